package app.details

/** Hilt entry point of the details screen (the activity component implements it); it declares no methods of its own. */
interface DetailsFragmentEntryPoint
