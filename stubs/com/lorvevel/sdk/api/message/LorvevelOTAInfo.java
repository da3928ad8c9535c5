// Stand-in for the Lorvevel chip SDK API (vendor SDK, not served by any registry), written from its callers.
package com.lorvevel.sdk.api.message;

/** State of a firmware update that is running on the headset. */
public class LorvevelOTAInfo {
    private com.lorvevel.sdk.api.utils.FotaStatus fotaStatus = com.lorvevel.sdk.api.utils.FotaStatus.STATUS_UNKNOWN;

    public LorvevelOTAInfo() {
    }

    public com.lorvevel.sdk.api.utils.FotaStatus getFotaStatus() { return fotaStatus; }

    public void setFotaStatus(com.lorvevel.sdk.api.utils.FotaStatus fotaStatus) { this.fotaStatus = fotaStatus; }

    @Override
    public String toString() {
        return "LorvevelOTAInfo(" + "fotaStatus=" + fotaStatus + ")";
    }
}
