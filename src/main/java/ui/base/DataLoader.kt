package ui.base

/** A view model that starts loading its data as soon as it is built. */
interface DataLoader
