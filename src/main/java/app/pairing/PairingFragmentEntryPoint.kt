package app.pairing

/** Hilt entry point of the pairing screen (the activity component implements it); it declares no methods of its own. */
interface PairingFragmentEntryPoint
