/*
 * Captures two booleans, a list, a callback and a change mask, and replays one of two list
 * composables when invoked with a Composer. kind 0 calls LanguageLists.LanguageList and every
 * other kind calls ItemLists.renderItems. Both take the same argument order, so the same fields
 * feed either call. The list reference is stored and passed on exactly as the constructor received
 * it.
 */
package compose.wrappers;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import app.function.BiFunction;

import app.ui6.UiHelpers;

import kotlin.jvm.functions.Function1;

import java.util.List;

import maps.MapUtils;

import kotlin.Unit;

// Re-invokes one of two list composables with the captured arguments, selected by kind
public final class ListComposableInvoker implements BiFunction {
    public final boolean enabled;
    public final boolean selected;
    public final List items;
    public final Function1 callback;
    public final int flags;
    public final int kind;

    /**
     * kind is not validated; anything except 0 selects renderItems.
     */
    public ListComposableInvoker(boolean enabled, boolean selected, List items, Function1 callback, int flags, int kind) {
        this.kind = kind;
        this.enabled = enabled;
        this.selected = selected;
        this.items = items;
        this.callback = callback;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        int _changed = ((Integer) p1).intValue();
        switch (kind) {
            case 0: {
                // The incoming mask is discarded in favour of the captured flags with bit 1 set,
                // normalised by updateChangedFlags.
                _changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                app.ui6.LanguageLists.LanguageList(this.enabled, this.selected, this.items, this.callback, composer, _changed);
                return Unit.INSTANCE;
            }
            default: {
                _changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                maps.ItemLists.renderItems(this.enabled, this.selected, this.items, this.callback, composer, _changed);
                return Unit.INSTANCE;
            }
        }
    }
}
