/*
 * Applies one fling step to a scroll state. It refuses motion while the state reports disabled;
 * otherwise it routes velocity through the state's conversions and the drag scope.
 */
package app.misc;

import C.D0_2;
import C.a1_2;
import C.d1_2;
import androidx.compose.foundation.gestures.FlingCancellationException;

public final class FlingScrollScope implements D0_2 {
    public final d1_2 scrollState;
    public final a1_2 dragScope;

    public FlingScrollScope(d1_2 scrollState, a1_2 dragScope) {
        this.scrollState = scrollState;
        this.dragScope = dragScope;
    }

    @Override
    public final float a(float velocity) {
        d1_2 state = this.scrollState;
        boolean enabled = ((Boolean) state.h.invoke()).booleanValue();

        // Only nonzero velocity is refused: with the state disabled, 0 passes, while 3.5 throws
        // FlingCancellationException.
        if (Math.abs(velocity) != 0.0F && !enabled) {
            throw new FlingCancellationException();
        } else {
            long delta = state.e(state.h(velocity));
            // The drag scope's result, called with mode 2, is converted back through g and d to
            // give the float that is returned.
            float consumed = state.g(this.dragScope.a(2, delta));
            consumed = state.d(consumed);
            return consumed;
        }
    }






}
