package app.lazy

/**
 * The holder that app.lazy.LazyInstance touches before it reads app.data.DataHandler2's lazy, so
 * that the holder is initialized first. Nothing shows a member of it.
 */
object LazyHolder
