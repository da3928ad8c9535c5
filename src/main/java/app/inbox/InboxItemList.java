/*
 * Item-content callback that gets an item scope, an index, a composer and changed bits, in one
 * class with two roles picked by kind. Kind 0 reads items as SheetState values and callback as an
 * InboxFragment, and draws each item through InboxItem followed by a spacer of 12. Kind 1 reads
 * items as BravonixBroadcast values and callback as a Function1, and draws each as a broadcast row
 * with a remembered action followed by a spacer of 8. Both roles first fold the scope and index
 * into the changed bits, then skip when allowed.
 */
package app.inbox;

import app.broadcast.ui.BroadcastScreensKt;
import app.levels.SheetState;
import app.spacing.Spacers;

import bravonix.model.BravonixBroadcast;

import com.rentenia.earbuds.presentation.zalmeMex.inbox.InboxFragment;

import kotlin.jvm.functions.Function1;

import platform.mutability.LazyPackageLoader;

import kotlin.Unit;

import java.util.List;

public final class InboxItemList implements ov.o_2 {
    public final int kind;
    /**
     * Its type depends on kind: an InboxFragment for kind 0 and a Function1 for kind 1; any other
     * type fails the cast.
     */
    public final Object callback;
    public final List items;

    public InboxItemList(List list, Object obj, int i) {
        this.kind = i;
        this.items = list;
        this.callback = obj;
    }

    @Override
    public final Object c(Object obj, Object obj2, Object obj3, Object obj4) {
        SheetState sheetState;
        switch (this.kind) {
            case 0:
                I.c_2 itemScope = (I.c_2) obj;
                int intValue3 = ((Number) obj2).intValue();
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj3;
                int intValue4 = ((Number) obj4).intValue();
                // When the bits under mask 6 are still zero, the caller left the scope's state
                // unknown, so it is checked here: 4 means changed and 2 means unchanged.
                if ((intValue4 & 6) == 0) {
                    intValue4 |= ((androidx.compose.runtime.Composer) composer).changed(itemScope) ? 4 : 2;
                }
                // Does the same for the index under mask 48: 32 means changed and 16 means
                // unchanged.
                if ((intValue4 & 48) == 0) {
                    intValue4 |= ((androidx.compose.runtime.Composer) composer).changed(intValue3) ? 32 : 16;
                }
                // Mask 147 covers bits 1, 2, 16 and 128. The body is skipped only when the masked
                // value is exactly 146. For example, scope and index both unchanged give 2 | 16 =
                // 18, which also needs bit 128 set and the force bit clear.
                if (((androidx.compose.runtime.Composer) composer).shouldExecute((intValue4 & 147) != 146, intValue4 & 1)) {
                    // The index must be within items, or get throws.
                    sheetState = (SheetState) this.items.get(intValue3);
                    ((androidx.compose.runtime.Composer) composer).startReplaceGroup(-644371961);
                    ((InboxFragment) this.callback).InboxItem(sheetState, (androidx.compose.runtime.Composer) composer, 0);
                    // Spacer of 12 after each inbox item, placed inside the same group so it is
                    // skipped along with the item.
                    Spacers.space(12, (androidx.compose.runtime.Composer) composer, 6);
                    ((androidx.compose.runtime.Composer) composer).endReplaceGroup();
                } else {
                    ((androidx.compose.runtime.Composer) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                I.c_2 itemScope2 = (I.c_2) obj;
                int intValue5 = ((Number) obj2).intValue();
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj3;
                int intValue6 = ((Number) obj4).intValue();
                if ((intValue6 & 6) == 0) {
                    intValue6 |= ((androidx.compose.runtime.Composer) composer2).changed(itemScope2) ? 4 : 2;
                }
                if ((intValue6 & 48) == 0) {
                    intValue6 |= ((androidx.compose.runtime.Composer) composer2).changed(intValue5) ? 32 : 16;
                }
                if (((androidx.compose.runtime.Composer) composer2).shouldExecute((intValue6 & 147) != 146, intValue6 & 1)) {
                    // For kind 1 the items are broadcasts, and the index must again be within
                    // range.
                    BravonixBroadcast bravonixBroadcast = (BravonixBroadcast) this.items.get(intValue5);
                    ((androidx.compose.runtime.Composer) composer2).startReplaceGroup(-746458508);
                    androidx.compose.ui.Modifier modifier = androidx.compose.foundation.layout.c_2.d(r0.m_2.a, 1.0f);
                    String name = bravonixBroadcast.getName();
                    Function1 item = (Function1) this.callback;
                    // Uses a non-short-circuit | so both checks run and record their slots. The
                    // action is rebuilt when the callback or the broadcast changed, or on first
                    // composition.
                    boolean changed = ((androidx.compose.runtime.Composer) composer2).changed(item) | ((androidx.compose.runtime.Composer) composer2).changedInstance(bravonixBroadcast);
                    Object obj5 = ((androidx.compose.runtime.Composer) composer2).rememberedValue();
                    if (changed || obj5 == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        // LazyPackageLoader with kind 21 captures the callback and this broadcast,
                        // and becomes the Function0 argument of showBroadcastItem.
                        obj5 = new LazyPackageLoader(21, item, bravonixBroadcast);
                        ((androidx.compose.runtime.Composer) composer2).updateRememberedValue(obj5);
                    }
                    BroadcastScreensKt.showBroadcastItem(modifier, name, bravonixBroadcast.getSignal(), 0L, 0L, 0.0f, null, null, 0.0f, 0.0f, (kotlin.jvm.functions.Function0) obj5, (androidx.compose.runtime.Composer) composer2, 6, 0);
                    // Spacer of 8 after each broadcast row, inside the replace group.
                    Spacers.space(8, (androidx.compose.runtime.Composer) composer2, 6);
                    ((androidx.compose.runtime.Composer) composer2).endReplaceGroup();
                } else {
                    ((androidx.compose.runtime.Composer) composer2).skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
