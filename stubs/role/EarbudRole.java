// Stand-in for the earbud FOTA library's agent/partner role enum (vendor library, not served by a registry).
package role;

/** Which earbud of a pair a command or update step addresses: the agent (connected) or its partner. */
public enum EarbudRole {
    AGENT((byte) 0),
    PARTNER((byte) 1);

    private final byte id;

    EarbudRole(byte id) {
        this.id = id;
    }

    /** The role's id in the protocol. */
    public byte getId() {
        return id;
    }
}
