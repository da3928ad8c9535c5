package app.compose2;

import app.display.DisplayViewShortcut;
import app.function.BiFunction;
import app.function.Supplier;
import app.lang.Pair2;
import app.lang.Unit;

public final class ActionInvoker implements Supplier {

    public final int kind;
    public final BiFunction action;
    public final int index;
    public final DisplayViewShortcut payload;

    public ActionInvoker(BiFunction action, int index, DisplayViewShortcut shortcut, int kind) {
        this.kind = kind;
        this.action = action;
        this.index = index;
        this.payload = shortcut;
    }

    @Override
    public final Object invoke() {
        BiFunction callback;
        switch (kind) {
            case 0: {
                // index is boxed and sent as the first callback argument.
                Integer num = index;
                DisplayViewShortcut shortcut = payload;
                // Kind 0 passes null for a missing payload; any other kind needs a payload and
                // throws without one.
                Pair2 pair2 = shortcut != null ? new Pair2(shortcut.first, shortcut.second) : null;
                callback = action;
                callback.invoke(num, pair2);
                return Unit.INSTANCE;
            }
            default: {
                Integer num = index;
                DisplayViewShortcut shortcut = payload;
                Pair2 pair2 = new Pair2(shortcut.first, shortcut.second);
                callback = action;
                callback.invoke(num, pair2);
                return Unit.INSTANCE;
            }
        }
    }
}
