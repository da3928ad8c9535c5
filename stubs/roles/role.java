// Stand-in for the earbud FOTA library's agent/partner role enum (vendor library, not served by a registry).
package roles;

/** Which earbud of a pair a command or update step addresses: the agent (connected) or its partner. */
public enum role {
    AGENT((byte) 0),
    PARTNER((byte) 1);

    private final byte id;

    role(byte id) {
        this.id = id;
    }

    /** The role's id in the protocol. */
    public byte getId() {
        return id;
    }
}
