package app.about

/** Hilt entry point of the about screen; it declares no methods of its own. */
interface AboutFragmentEntryPoint
