/*
 * Static state for the assistant: a volatile instance slot, a lock object, and an enabled flow
 * that starts false, plus per-instance store and settings references.
 */
package app.assistant;

import app.holder2.DeviceManager;

import assistant.AssistantCoordinator;

public final class SessionHolder {
    public static volatile SessionHolder instance;
    public static final Object lock = new Object();
    public static final kotlinx.coroutines.flow.MutableStateFlow enabled = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(Boolean.FALSE);
    public DeviceManager store;
    public AssistantCoordinator settings;
}
