/*
 * Holds the resumption state for SavedShortcutRepository.updateShortcut, with two
 * SavedShortcutEntity slots, existing and shortcut; invokeSuspend saves the delivered result,
 * flags resumption and calls updateShortcut again with null in place of the entity and this
 * continuation.
 */
package app.quaridex.cache;

import com.rentenia.feature.quaridex.data.database.SavedShortcutEntity;

public final class ShortcutSaveContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public SavedShortcutEntity existing;
    public SavedShortcutEntity shortcut;
    public Object result;
    public int labelBits;
    public final SavedShortcutRepository owner;

    public ShortcutSaveContinuation(SavedShortcutRepository owner, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // marks the call as a resumption of the suspended method
        this.labelBits |= Integer.MIN_VALUE;
        return owner.updateShortcut(null, this);
    }
}
