package app.store3;

import app.devices.di.ServiceFactory;

import e0.W0_2;

public abstract class StoreDimensDefaults {
    public final static W0_2 defaults;

    static {
        // Built once at class load; the shape and spacing defaults use ServiceFactory 8 and 9.
        defaults = new W0_2(new ServiceFactory(7));
    }
}
