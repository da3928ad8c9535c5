// Stand-in for the Lorvevel chip SDK API (vendor SDK, not served by any registry), written from its callers.
package com.lorvevel.sdk.api.ota;

/** Firmware versions on the headset (agent and partner earbud) before an update. */
public class FotaInfo {
    /** Flash size of the chip. */
    public enum FlashSizeEnum {
        FLASH_2M,
        FLASH_4M,
        UNKNOWN
    }

    private final String agentFwVersion;
    private final String partnerFwVersion;
    private final FlashSizeEnum flashSize;
    private final boolean fileSystemUpdate;

    public FotaInfo(String agentFwVersion, String partnerFwVersion) {
        this(agentFwVersion, partnerFwVersion, FlashSizeEnum.UNKNOWN, false);
    }

    public FotaInfo(String agentFwVersion, String partnerFwVersion, FlashSizeEnum flashSize, boolean fileSystemUpdate) {
        this.agentFwVersion = agentFwVersion;
        this.partnerFwVersion = partnerFwVersion;
        this.flashSize = flashSize;
        this.fileSystemUpdate = fileSystemUpdate;
    }

    public String getAgentFwVersion() { return agentFwVersion; }

    /** Null when only one earbud answered (single target). */
    public String getPartnerFwVersion() { return partnerFwVersion; }

    public FlashSizeEnum getFlashSize() { return flashSize; }

    /** Whether the update also rewrites the file system (ROFS). */
    public boolean isFileSystemUpdate() { return fileSystemUpdate; }

    @Override
    public String toString() {
        return "FotaInfo(agent=" + agentFwVersion + ", partner=" + partnerFwVersion + ", flash=" + flashSize + ", fs=" + fileSystemUpdate + ")";
    }
}
