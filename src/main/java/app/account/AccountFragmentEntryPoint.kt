package app.account

/** Hilt entry point of the account screen; it declares no methods of its own. */
interface AccountFragmentEntryPoint
