/*
 * Wraps releaseApi, onActionCompleted or onApiInitialized on a captured PluginDeviceInteractor as
 * an RxJava Action with no input, so each step can be passed where RxJava expects one. The kind,
 * fixed at construction, picks the step.
 */
package com.rentenia.sdk.android.devices.interactor;

import io.reactivex.rxjava3.functions.Action;

public final class PluginInteractorTask implements Action {
    public final int kind;
    public final PluginDeviceInteractor interactor;

    public PluginInteractorTask(PluginDeviceInteractor pluginDeviceInteractor, int i) {
        this.kind = i;
        this.interactor = pluginDeviceInteractor;
    }

    @Override // functions.Task
    public final void run() {
        int i = this.kind;
        PluginDeviceInteractor pluginDeviceInteractor = this.interactor;
        switch (i) {
            case 0:
                PluginDeviceInteractor.releaseApi(pluginDeviceInteractor);
                return;
            case 1:
                PluginDeviceInteractor.onActionCompleted(pluginDeviceInteractor);
                return;
            // Any kind other than 0 or 1 runs onApiInitialized rather than failing.
            default:
                PluginDeviceInteractor.onApiInitialized(pluginDeviceInteractor);
                return;
        }
    }
}
