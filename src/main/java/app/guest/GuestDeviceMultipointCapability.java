package app.guest;

import app.state4.StateCallback;

import app.logging.Logger;

import app.lang.Unit;

import app.coroutines.Continuation;

public final class GuestDeviceMultipointCapability implements StateCallback {
    /**
     * Starts false. setState is the only writer, and awaitResult reads the value back.
     */
    public boolean enabled;

    @Override // app.state4.StateCallback
    public final Object awaitResult(Continuation continuation) {
        ai.onnxruntime.a_2.A("GuestDeviceMultipointCapability: isEnabled: ", this.enabled, Logger.instance);
        return Boolean.valueOf(this.enabled);
    }

    @Override // app.state4.StateCallback
    public final Object setState(boolean z4, Continuation continuation) {
        ai.onnxruntime.a_2.A("GuestDeviceMultipointCapability: setState: ", z4, Logger.instance);
        this.enabled = z4;
        return Unit.INSTANCE;
    }
}
