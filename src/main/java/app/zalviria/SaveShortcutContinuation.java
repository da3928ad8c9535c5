/*
 * Suspension state for the static QuariDexManager.runShortcut. It has slots for a name, two flags
 * and a saved-shortcut entity. On resume it records the result, sets the label's sign bit, and
 * calls runShortcut with the owner, null and itself.
 */
package app.zalviria;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import com.rentenia.feature.quaridex.data.database.SavedShortcutEntity;

public final class SaveShortcutContinuation extends ContinuationImpl {

    public final QuariDexManager owner;
    public String name;
    public boolean isFavorite;
    public boolean isPinned;
    public int label;
    public Object result;
    public SavedShortcutEntity entity;

    public SaveShortcutContinuation(QuariDexManager owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return QuariDexManager.runShortcut(this.owner, null, this);
    }
}
