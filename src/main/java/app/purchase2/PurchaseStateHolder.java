/*
 * Holds music-sharing state. The shared MusicSharingStore and a Boolean flow that starts false are
 * static, while the DeviceManager and the component belong to each instance.
 */
package app.purchase2;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import app.holder2.DeviceManager;

public final class PurchaseStateHolder {

    public static final MusicSharingStore queue = new MusicSharingStore();

    public static final MutableStateFlow flag = StateFlowKt.MutableStateFlow(Boolean.FALSE);

    public DeviceManager service;

    /** The music-sharing component that {@link MusicSharingStore#store()} builds on first use. */
    public MusicSharingComponent component;

    /**
     * volatile, so a write to instance on one thread is seen by reads on other threads.
     */
    public static volatile PurchaseStateHolder instance;

}
