// Stand-in for the Lorvevel chip SDK common-request library (vendor SDK, not served by any registry), written from its callers.
package com.lorvevel.libcommon;

/** Answers of the common requests (chip name, device role, device type, NVDM version). */
public interface LorvevelCommonListener {
    /** A request was answered with success (before the matching onNotify call). */
    void OnRespSuccess(String messageName);

    /** The headset did not answer a request in time. */
    void onResponseTimeout();

    /** A request failed and the manager stopped. */
    void onStopped(String reason);

    void onNotifyReadChipName(boolean success, String chipName);

    void onNotifyReadDeviceRole(boolean success, byte role);

    void onNotifyReadDeviceType(byte mode, byte typeCode);

    void onNotifyReadNvdmVersion(boolean success, byte version);

    void onNotifyAvailableDstId(byte result, byte dstId);
}
