package receivers

/**
 * The source of ACL-connected devices that registered an app.constants.BluetoothEventReceiver
 * (kind 3); once its subscriber is gone, the receiver asks it to unregister.
 */
interface AclConnectionSource {
    fun unregister()
}
