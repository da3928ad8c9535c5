package app.purchase2;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import app.holder2.DeviceManager;

import app.ThemeInitializer;

public final class PurchaseStateHolder {

    public static final ThemeInitializer queue = new ThemeInitializer(25);

    public static final MutableStateFlow flag = StateFlowKt.MutableStateFlow(Boolean.FALSE);

    public DeviceManager service;

    /**
     * Volatile so a published instance is seen by all threads.
     */
    public static volatile PurchaseStateHolder instance;

}
