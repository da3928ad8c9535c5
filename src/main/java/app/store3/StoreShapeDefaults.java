package app.store3;

import app.devices.di.ServiceFactory;

import e0.W0_2;

public abstract class StoreShapeDefaults {
    public final static W0_2 defaults;

    static {
        // Built once at class load, alongside the dimens and spacing defaults.
        defaults = new W0_2(new ServiceFactory(8));
    }
}
