/*
 * A no-argument callback that, when run, hands a stored index and a pair to a stored two-argument
 * action and returns Unit. The pair holds the stored shortcut's experience first and its action
 * second. The kind fixed at construction picks one of two paths, which differ only in how a
 * missing shortcut is treated.
 */
package app.compose2;

import app.display.DisplayViewShortcut;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.Pair;
import kotlin.Unit;

public final class ActionInvoker implements Function0 {

    public final int kind;
    public final Function2 action;
    public final int index;
    public final DisplayViewShortcut payload;

    public ActionInvoker(Function2 action, int index, DisplayViewShortcut shortcut, int kind) {
        this.kind = kind;
        this.action = action;
        this.index = index;
        this.payload = shortcut;
    }

    @Override
    public final Object invoke() {
        Function2 callback;
        switch (kind) {
            case 0: {
                Integer num = index;
                DisplayViewShortcut shortcut = payload;
                // With kind 0, a null payload is passed on as a null pair. The action must
                // therefore accept null as its second argument.
                Pair pair2 = shortcut != null ? new Pair(shortcut.getExperience(), shortcut.getAction()) : null;
                callback = action;
                callback.invoke(num, pair2);
                return Unit.INSTANCE;
            }
            default: {
                Integer num = index;
                DisplayViewShortcut shortcut = payload;
                // Every kind other than 0 reads the payload with no null check, so for those kinds
                // the shortcut must be non-null at construction.
                Pair pair2 = new Pair(shortcut.getExperience(), shortcut.getAction());
                callback = action;
                callback.invoke(num, pair2);
                return Unit.INSTANCE;
            }
        }
    }
}
