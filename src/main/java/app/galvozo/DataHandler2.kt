package app.galvozo

/**
 * The optional status provider slot of app.luna2.CloudSyncContext. Nothing in the tree reads it
 * (it stays null); the type only marks what may be handed in there.
 */
interface DataHandler2
