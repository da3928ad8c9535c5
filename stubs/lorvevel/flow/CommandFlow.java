// Stand-in for the chip vendor's SDK: one (role, status) entry of the partner list that its MMI
// manager parses from the get-partner answer (control library; outside code no registry serves).
package lorvevel.flow;

public final class CommandFlow {
    /** Device role byte; 5 marks the partner earbud. */
    public byte role;
    /** The entry's second byte (the partner's id/status in the list). */
    public byte status;
}
