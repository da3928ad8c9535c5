// Stand-in for the chip vendor's SDK: the listener of its legacy MMI manager and module notifier
// (control library; outside code that no registry serves). Written from the tree's callers.
package notify;

import mmilistener.AncNotifyListener;

public interface DeviceEventListener extends AncNotifyListener {
    default void notifyAgentChannelChanged(boolean agentOnChannelOne) {}
    default void notifyPartnerExisting(boolean existing) {}
    default void notifyNoFlowState() {}
    default void onModuleNotify(int moduleId, int detail) {}
    default void onModuleData(int moduleId, Object param) {}
    default void onAncTurnOn() {}
}
