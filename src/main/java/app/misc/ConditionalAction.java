/*
 * A no-argument action whose behaviour is fixed by kind: 0 sends r_2.a to the owner's y sink, and
 * any other value returns the negation of owner.Y0().
 */
package app.misc;

import C.Q_2;
import C.r_2;

public final class ConditionalAction implements kotlin.jvm.functions.Function0<Object> {
    public final int kind;
    public final Q_2 owner;

    public ConditionalAction(Q_2 owner, int i) {
        this.kind = i;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        int i = this.kind;
        Q_2 node = this.owner;
        switch (i) {
            case 0:
                final Ow.y_2 sink = node.y;
                // y may be null; then nothing is sent, and Unit is still returned.
                if (sink != null) {
                    sink.k(r_2.a);
                }
                return unit;
            default:
                // Boxed so the result fits Function0's Object type; for example, Y0() returning
                // true yields FALSE.
                return Boolean.valueOf(!node.Y0());
        }
    }
}
