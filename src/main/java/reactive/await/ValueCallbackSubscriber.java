package reactive.await;

import Mw.a_2;

import app.util2.j0_2;

import java.util.concurrent.atomic.AtomicReference;

public final class ValueCallbackSubscriber extends a_2 {

    public final AtomicReference<?> callback;
    /**
     * Mode 0 expects callback to be an Fu.b_2; any other mode expects a Ku.a_2, or the casts
     * throw.
     */
    public final int mode;

    public ValueCallbackSubscriber(ev.h_2 context, AtomicReference<?> callback, int mode) {
        super(context, false, true);
        this.mode = mode;
        this.callback = callback;
    }

    @Override
    public final void h0(Throwable cause, boolean handled) {
        switch (this.mode) {
            case 0:
                try {
                    // If the callback accepts the error, nothing more happens; otherwise j0_2.D
                    // receives it.
                    if (((Fu.b_2) this.callback).c(cause)) {
                        return;
                    }
                } catch (Throwable suppressed) {
                    // A failure inside the callback is passed to Qn.a_2.q with the original cause.
                    Qn.a_2.q(cause, suppressed);
                }
                j0_2.D(c, cause);
                break;
            default:
                try {
                    if (((Ku.a_2) this.callback).d(cause)) {
                        return;
                    }
                } catch (Throwable suppressed) {
                    Qn.a_2.q(cause, suppressed);
                }
                j0_2.D(c, cause);
                break;
        }
    }

    @Override
    public final void i0(Object value) {
        // Mode 0 drops the value; exceptions from either callback go to j0_2.D and are not
        // rethrown.
        switch (this.mode) {
            case 0:
                try {
                    ((Fu.b_2) this.callback).a();
                    break;
                } catch (Throwable error) {
                    j0_2.D(c, error);
                    break;
                }
            default:
                try {
                    ((Ku.a_2) this.callback).b(value);
                    break;
                } catch (Throwable error) {
                    j0_2.D(c, error);
                    break;
                }
        }
    }
}
