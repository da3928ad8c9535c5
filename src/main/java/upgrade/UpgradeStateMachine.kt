package upgrade

/**
 * The remote-selfie session: `kind` names the session type the device was set up with.
 */
class UpgradeStateMachine(val kind: Int)
