package fotarole;

/** Which earbud a relayed firmware update currently targets. */
public enum FotaRole {
    AGENT,
    PARTNER
}
