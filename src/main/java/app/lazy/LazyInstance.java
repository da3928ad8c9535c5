package app.lazy;

import app.data.DataHandler2;
import app.function.Supplier;

public final class LazyInstance implements Supplier {

    public static final LazyInstance INSTANCE;

    @Override
    public Object invoke() {
        // touching the holder makes sure it is initialized first
        LazyHolder handler = LazyHolder.INSTANCE;
        // The instance is stateless, so one shared INSTANCE serves every caller.
        return DataHandler2.lazy.getValue();
    }

    static {
        INSTANCE = new LazyInstance();
    }
}
