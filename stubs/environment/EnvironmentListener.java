// Stand-in for the chip vendor's SDK: the listener of its environment-detection / ANC user-trigger
// manager (control library; outside code that no registry serves). Written from the tree's callers.
package environment;

import anc.AncUserTriggerInfo;
import anc.EnvironmentInfo;

public interface EnvironmentListener {
    default void notifyAncUserTrigger(AncUserTriggerInfo info) {}
    default void notifyEnvironmentDetectionInfo(EnvironmentInfo environmentInfo) {}
    default void notifyEnvironmentDetectionStatus(byte status, byte enable) {}
    default void notifyEarCanalCompensationStatus(byte state, byte filter1, byte filter2) {}
    default void OnRespSuccess(String stageName) {}
    default void onStopped(String stageName) {}
    default void onResponseTimeout() {}
}
