/*
 * Renders OptionListKt.OptionList with the two flags, the item list and the click callback
 * captured at construction, but only when the composer chooses to run this slot; otherwise it
 * skips to the end of its group so the earlier output stays.
 */
package app.language;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;

import app.function.BiFunction;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ContentSlotLambda implements BiFunction {
    public final boolean showHeader;
    public final boolean showFooter;
    public final List items;
    public final Function1 onItemClick;

    public ContentSlotLambda(boolean showHeader, boolean showFooter, List items, Function1 onItemClick) {
        this.showHeader = showHeader;
        this.showFooter = showFooter;
        this.items = items;
        this.onItemClick = onItemClick;
    }

    @Override // app.function.BiFunction
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // The low two bits of the changed mask equal 2 when the caller allows a skip. Mask 2 gives
        // 2 & 3 = 2, so the body may be skipped. Mask 3 gives 3, so the body runs. Bit 0 goes
        // along as the second argument.
        if (composerImpl.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            OptionListKt.OptionList(this.showHeader, this.showFooter, this.items, this.onItemClick, composerImpl, 0);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
