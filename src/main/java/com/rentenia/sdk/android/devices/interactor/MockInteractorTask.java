/*
 * Wraps connect, disconnect or forget on a captured MockDeviceInteractor as an RxJava Action with
 * no input. The kind, fixed at construction, decides which static helper run calls.
 */
package com.rentenia.sdk.android.devices.interactor;

import io.reactivex.rxjava3.functions.Action;

public final class MockInteractorTask implements Action {
    public final int kind;
    public final MockDeviceInteractor interactor;

    public MockInteractorTask(MockDeviceInteractor mockDeviceInteractor, int i) {
        this.kind = i;
        this.interactor = mockDeviceInteractor;
    }

    @Override // functions.Task
    public final void run() {
        int i = this.kind;
        MockDeviceInteractor mockDeviceInteractor = this.interactor;
        switch (i) {
            case 0:
                MockDeviceInteractor.runConnect(mockDeviceInteractor);
                return;
            case 1:
                MockDeviceInteractor.runDisconnect(mockDeviceInteractor);
                return;
            // Kinds other than 0 and 1 all run forget, so an unexpected kind is not rejected.
            default:
                MockDeviceInteractor.runForget(mockDeviceInteractor);
                return;
        }
    }
}
