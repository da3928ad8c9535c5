// Stand-in for the Lorvevel chip SDK API (vendor SDK, not served by any registry), written from its callers.
package com.lorvevel.sdk.api.ota;

/** Versions of the read-only file system (ROFS) on the agent and partner earbud. */
public class RofsInfo {
    private final String agentRofsVersion;
    private final String partnerRofsVersion;

    public RofsInfo(String agentRofsVersion, String partnerRofsVersion) {
        this.agentRofsVersion = agentRofsVersion;
        this.partnerRofsVersion = partnerRofsVersion;
    }

    public String getAgentRofsVersion() { return agentRofsVersion; }

    /** Null when only one earbud answered. */
    public String getPartnerRofsVersion() { return partnerRofsVersion; }

    @Override
    public String toString() {
        return "RofsInfo(agent=" + agentRofsVersion + ", partner=" + partnerRofsVersion + ")";
    }
}
