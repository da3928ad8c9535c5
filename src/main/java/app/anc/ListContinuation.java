/*
 * Holds the suspended state of ShortcutController.refreshShortcuts: the item list built so far,
 * the resumed result and the state label.
 */
package app.anc;

import java.util.List;

public final class ListContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public List items;
    public Object result;
    public int label;
    public final ShortcutController owner;

    public ListContinuation(ShortcutController shortcutController, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = shortcutController;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks this as a resume, so refreshShortcuts reuses this object and its
        // saved list.
        this.label |= Integer.MIN_VALUE;
        return this.owner.refreshShortcuts(this);
    }
}
