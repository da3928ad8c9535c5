/*
 * Delivery states for a packet's sendState field, which Packet initialises to NotSend.
 */
package bluetooth.packet;

public enum SendState {
    NotSend,
    Sent,
    Success,
    Error
}
