/*
 * Caches a delegate supplier's first result without locking, so concurrent first calls may each
 * run the delegate. of returns SingleCheck and DoubleCheck suppliers unwrapped.
 */
package di.core;

public final class SingleCheck implements Supplier {
    public static final Object UNINITIALIZED = new Object();
    public volatile Supplier delegate;
    public volatile Object value;

    public SingleCheck() {
    }

    public static Supplier of(Supplier supplier) {
        if (!(supplier instanceof SingleCheck) && !(supplier instanceof DoubleCheck)) {
            SingleCheck singleCheck = new SingleCheck();
            singleCheck.value = UNINITIALIZED;
            singleCheck.delegate = supplier;
            return singleCheck;
        }
        return supplier;
    }

    @Override
    public final Object get() {
        Object obj = this.value;
        Object obj2 = UNINITIALIZED;
        if (obj == obj2) {
            Supplier supplier = this.delegate;
            // A null delegate while the sentinel was seen means another thread has stored the
            // value and cleared it, so the field is read again.
            if (supplier == null) {
                return this.value;
            }
            Object obj3 = supplier.get();
            this.value = obj3;
            this.delegate = null;
            return obj3;
        }
        return obj;
    }
}
