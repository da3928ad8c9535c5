// Stand-in for the Lorvevel chip SDK API (vendor SDK, not served by any registry), written from its callers.
package com.lorvevel.sdk.api.control;

import com.lorvevel.sdk.api.message.*;

import java.util.List;

/**
 * Requests a connected headset understands. Each request answers through its listener (onRead for
 * a get, onChanged for a set) and through the global listeners.
 */
public interface LorvevelDeviceControl extends LorvevelBaseControl {
    /** The MMI manager the control sends its requests through (its type depends on the chip). */
    Object getLorvevelMmiMgr();

    void checkGroupChatCapability(LorvevelDeviceListener listener);
    void createGroupChatInfo(int groupContextSize, LorvevelGroupChatContextInfo contextInfo, LorvevelDeviceListener listener);
    void deleteGroupChatInfo(int groupId, LorvevelDeviceListener listener);
    void getAdaptiveEqDetectionRuntimeStatus(LorvevelDeviceListener listener);
    void getAdaptiveEqDetectionStatus(LorvevelDeviceListener listener);
    void getAdaptiveEqInfo(LorvevelDeviceListener listener);
    void getAdaptiveEqOutOfEarDetectionStatus(LorvevelDeviceListener listener);
    void getAdaptiveEqSuspendUpdateStatus(LorvevelDeviceListener listener);
    void getAdvancedPassthroughStatus(LorvevelDeviceListener listener);
    void getAncSetting(LorvevelDeviceListener listener);
    void getAudioFeatureCapability(LorvevelDeviceListener listener);
    void getAutoPlayPauseStatus(LorvevelDeviceListener listener);
    void getAutoPowerOffStatus(LorvevelDeviceListener listener);
    void getBatteryInfo(LorvevelDeviceListener listener);
    void getConversationDenoisingSetting(LorvevelDeviceListener listener);
    void getDeviceInfo(LorvevelDeviceListener listener);
    void getDlHearingCompensationDrcLevelSetting(LorvevelDeviceListener listener);
    void getDlHearingCompensationDrcSwitchSetting(LorvevelDeviceListener listener);
    void getDlHearingCompensationSwitchOnOff(LorvevelDeviceListener listener);
    void getDynamicLRGestureStatus(int gestureId, LorvevelDeviceListener listener);
    void getDynamicLRStatus(LorvevelDeviceListener listener);
    void getEarCanalCompensationStatus(LorvevelDeviceListener listener);
    void getEnvironmentDetectionInfo(LorvevelDeviceListener listener);
    void getEnvironmentDetectionStatus(LorvevelDeviceListener listener);
    void getFindMyBuds(LorvevelDeviceListener listener);
    void getFullAdaptiveAncPerformance(int performance, LorvevelDeviceListener listener);
    void getFullAdaptiveAncStatus(LorvevelDeviceListener listener);
    void getGameChatMixRatio(LorvevelDeviceListener listener);
    void getGameMicVolume(LorvevelDeviceListener listener);
    void getGestureStatus(int gestureId, LorvevelDeviceListener listener);
    void getGroupChatContextInfo(int groupId, LorvevelDeviceListener listener);
    void getGroupChatListInfo(LorvevelDeviceListener listener);
    void getGroupChatSwitchStatus(LorvevelDeviceListener listener);
    void getGroupChatVolumeControlSetting(LorvevelDeviceListener listener);
    void getLeAudioBisState(LorvevelDeviceListener listener);
    void getLinkHistory(LorvevelDeviceListener listener);
    void getMultiAIStatus(LorvevelDeviceListener listener);
    void getNvkeyInfo(boolean isHeadset, short nvKey, LorvevelDeviceListener listener);
    void getPairingModeState(LorvevelDeviceListener listener);
    void getRunningOTAInfo(LorvevelDeviceListener listener);
    void getSealingStatus(LorvevelDeviceListener listener);
    void getSealingStatusWithMusic(String filePath, LorvevelDeviceListener listener);
    void getShareModeState(LorvevelDeviceListener listener);
    void getSidetoneState(LorvevelDeviceListener listener);
    void getSmartSwitchStatus(LorvevelDeviceListener listener);
    void getSoundEventDetectionStatus(LorvevelDeviceListener listener);
    void getSoundEventInfo(LorvevelDeviceListener listener);
    void getTouchStatus(LorvevelDeviceListener listener);
    void getTwsConnectStatus(LorvevelDeviceListener listener);
    void getWindDetectionStatus(LorvevelDeviceListener listener);
    void getWindInfo(LorvevelDeviceListener listener);
    void joinGroupChatInfo(int groupId, LorvevelGroupChatContextInfoEncryptedData groupChatInfo, byte[] sessionKey, LorvevelDeviceListener listener);
    void playLeAudioBisSubGroup(LorvevelLeAudioSubGroup subGroup, LorvevelDeviceListener listener);
    void playLeAudioBisSubGroup(int index, LorvevelDeviceListener listener);
    void resetGestureStatus(int gestureId, LorvevelDeviceListener listener);
    void resetLeAudioBis(LorvevelDeviceListener listener);
    void restoreAncUserTriggerCoef(LorvevelDeviceListener listener);
    void resumeDsp(boolean deviceMode, LorvevelDeviceListener listener);
    void scanLeAudioBroadcastSource(int scanMode, LorvevelDeviceListener listener);
    void selectLeAudioBroadcastSource(LorvevelLeAudioBroadcastSource source, LorvevelDeviceListener listener);
    void sendCustomCommand(LorvevelCmdSettings cmd, LorvevelDeviceListener listener);
    void setAdaptiveEqDetectionStatus(int option, LorvevelDeviceListener listener);
    void setAdaptiveEqOutOfEarDetectionStatus(int option, LorvevelDeviceListener listener);
    void setAdaptiveEqSuspendedUpdateStatus(int option, LorvevelDeviceListener listener);
    void setAdvancedPassthroughStatus(int status, LorvevelDeviceListener listener);
    void setAncPtInEarDetection(int status, LorvevelDeviceListener listener);
    void setAncSetting(LorvevelAncSettings ancSettings, boolean save, LorvevelDeviceListener listener);
    void setAutoPlayPauseStatus(boolean enable, LorvevelDeviceListener listener);
    void setAutoPowerOffStatus(int status, LorvevelDeviceListener listener);
    void setConversationDenoisingEqMode(int mode, LorvevelDeviceListener listener);
    void setConversationDenoisingNrOffset(int offset, LorvevelDeviceListener listener);
    void setConversationDenoisingPtGainLevel(int level, LorvevelDeviceListener listener);
    void setConversationDenoisingSwitchOn(LorvevelDeviceListener listener);
    void setDeviceLink(byte[] address, int operation, LorvevelDeviceListener listener);
    void setDeviceName(String deviceName, LorvevelDeviceListener listener);
    void setDlHearingCompensationDrcLevelSetting(LorvevelDlhcDrcLevelSetting setting, LorvevelDeviceListener listener);
    void setDlHearingCompensationDrcSwitchSetting(LorvevelDlhcDrcSwitchSetting setting, LorvevelDeviceListener listener);
    void setDynamicLRGestureStatus(List<LorvevelGestureSettings> gestures, LorvevelDeviceListener listener);
    void setDynamicLRStatus(int status, LorvevelDeviceListener listener);
    void setEarCanalCompensationStatus(LorvevelEarCanalCompensationInfo info, LorvevelDeviceListener listener);
    void setEnvironmentDetectionStatus(int status, LorvevelDeviceListener listener);
    void setFindMyBuds(int deviceChannel, int behavior, LorvevelDeviceListener listener);
    void setFullAdaptiveAncStatus(int status, LorvevelFullAdaptiveAncInfo info, LorvevelDeviceListener listener);
    void setGameChatMixRatio(int ratio, LorvevelDeviceListener listener);
    void setGameMicVolume(int volume, LorvevelDeviceListener listener);
    void setGestureStatus(List<LorvevelGestureSettings> gestures, LorvevelDeviceListener listener);
    void setGroupChatInfoActiveSwitchStatus(int groupId, int onOrOff, LorvevelDeviceListener listener);
    void setGroupChatSwitchStatus(int onOrOff, LorvevelDeviceListener listener);
    void setGroupChatVolumeControlSetting(List<LorvevelGroupChatVolumeSetting> settings, LorvevelDeviceListener listener);
    void setLeAudioBroadcastCode(byte[] broadcastCode, LorvevelDeviceListener listener);
    void setMultiAIStatus(int index, LorvevelDeviceListener listener);
    void setNvkeyInfo(LorvevelNvkeyInfo nvkeyInfo, LorvevelDeviceListener listener);
    void setPairingModeState(int mode, LorvevelDeviceListener listener);
    void setPureAncGain(double gain, LorvevelDeviceListener listener);
    void setShareMode(byte mode, LorvevelDeviceListener listener);
    void setSidetoneState(LorvevelSidetoneInfo info, LorvevelDeviceListener listener);
    void setSmartSwitchStatus(int status, LorvevelDeviceListener listener);
    void setSoundEventDetectionStatus(int status, LorvevelDeviceListener listener);
    void setTouchStatus(int status, LorvevelDeviceListener listener);
    void setWindDetectionStatus(int status, LorvevelDeviceListener listener);
    void startAncUserTrigger(LorvevelAncUserTriggerSettings settings, LorvevelDeviceListener listener);
    void stopAncUserTrigger(LorvevelDeviceListener listener);
    void stopLeAudioBis(LorvevelDeviceListener listener);
    void suspendDsp(boolean deviceMode, LorvevelDeviceListener listener);
    void updateAncUserTriggerCoef(LorvevelAncUserTriggerSettings settings, LorvevelDeviceListener listener);
}
