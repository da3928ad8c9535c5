// Stand-in for the chip vendor's SDK: the listener of its MMI managers (control library; outside code
// that no registry serves). Members are the ones the tree's device controls override; written from
// those callers. A listener overrides what it needs; the rest do nothing.
package mmilistener;

import anc.AncUserTriggerData;
import role.FotaRole;

public interface AncNotifyListener {
    default void notifyUpdateDeviceStatus(int moduleId, int status) {}
    default void notifyUpdateDeviceData(int raceId, byte[] packet) {}
    default void notifyShareModeState(byte mode) {}
    default void notifyModuleValue(int value) {}
    default void notifyAgentIsRight(boolean agentIsRight) {}
    default void notifyPartnerIsExisting(boolean isPartnerExisting) {}
    default void notifyFwVersion(byte role, String version) {}
    default void notifyFwInfo(byte role, String vid, String pid) {}
    default void notifyDeviceName(byte role, boolean isDefaultName, String deviceName) {}
    default void notifyTouchStatus(byte status) {}
    default void notifyGameModeState(byte state) {}
    default void notifySetKeyMap() {}
    default void notifyGetKeyMap(byte role) {}
    default void notifyAncStatus(byte status, short gain) {}
    default void notifyAncStatus(byte status, short gain, byte mode) {}
    default void notifyAncStatusMode(byte status, short gain, byte mode) {}
    default void notifyAncSettingsReady() {}
    default void notifyGetAncSettings() {}
    default void notifySetAncPassThruGain() {}
    default void notifySetAncPassThruPureGainOnly(short gain) {}
    default void notifyGetPassThruGain(short gain) {}
    default void notifyAncData(byte[] data) {}
    default void notifyAncUserTriggerData(byte status, AncUserTriggerData data) {}
    default void notifyBatteryLevel(byte role, byte level) {}
    default void OnBattery(byte agentOrPartner, byte btLevel) {}
    default void notifyGameChatMixRatio(byte ratio) {}
    default void notifyGameMicVolume(byte level) {}
    default void notifyAdvancedPassthroughStatus(byte enable) {}
    default void notifyAutoPause(byte autoPause) {}
    default void notifyAutoPowerOffStatus(int autoPowerOff) {}
    default void notifySetAutoPowerOffStatus() {}
    default void notifySidetoneState(byte state) {}
    default void notifySidetoneLevel(short level) {}
    default void notifyGetVaIndex(byte role, byte vaIndex) {}
    default void notifySetVaIndex() {}
    default void notifyReloadNv(byte role, boolean status) {}
    default void notifyPairEvent(byte role, byte status) {}
    default void notifyPairStatus(byte role, byte status) {}
    default void notifyVersionPair(byte role, byte status) {}
    default void notifyHostFlagSetByteData(byte role, byte value) {}
    default void notifyRawStatus(byte status, byte[] state) {}
    default void notifyLeakageDetectionStatus(byte role, byte[] status) {}
    default void notifyRoleByte(FotaRole role, byte dataOne) {}
    default void notifyRoleEvent(FotaRole role, byte event) {}
    default void notifyCustomResponse(FotaRole role, byte op, byte[] param2) {}
    default void notifyCustomCommand(byte[] cmd) {}
    default void notifyCustomResp(byte[] response) {}
    default void notifySetShareModeStatus(byte status) {}
    default void notifyIrStatus(byte status) {}
    default void onGameModeStateChanged(boolean isGamingMode) {}
    default void onDataReady(byte[] data) {}
    default void onEvent(int eventType, Object param) {}
    default void onStarted() {}
    default void onRestart() {}
    default void onCleared() {}
    default void onComplete() {}
    default void OnRespSuccess(String stageName) {}
    default void onStopped(String stageName) {}
    default void onResponseTimeout() {}
}
