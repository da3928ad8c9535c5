package app.legal

/** Hilt entry point of the legal screen (the activity component implements it); it declares no methods of its own. */
interface LegalFragmentEntryPoint
