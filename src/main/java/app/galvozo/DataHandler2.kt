package app.galvozo

/**
 * The optional status provider slot of app.luna2.CloudSyncContext. voice2.ServiceFactory hands in
 * the MessageUuidRefresher; nothing in the tree reads the slot.
 */
interface DataHandler2
