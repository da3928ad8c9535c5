/*
 * A no-argument callback that passes the first element of a stored pair to a stored one-argument
 * callback and returns Unit. Kind 0 and every other kind run the same steps.
 */
package app.compose2;

import kotlin.jvm.functions.Function0;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CallbackInvoker implements Function0 {

    public final int kind;
    public final Function1 callback;
    public final Pair value;

    public CallbackInvoker(Function1 function1, Pair pair2, int kind) {
        this.kind = kind;
        this.callback = function1;
        this.value = pair2;
    }

    @Override
    public final Object invoke() {
        Object item;
        switch (kind) {
            case 0: {
                // Only the pair's first element is read; the second element is never used here.
                item = value.getFirst();
                callback.invoke(item);
                return Unit.INSTANCE;
            }
            default: {
                item = value.getFirst();
                callback.invoke(item);
                return Unit.INSTANCE;
            }
        }
    }
}
