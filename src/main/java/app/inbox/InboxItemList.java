package app.inbox;

import app.broadcast.ui.BroadcastScreensKt;
import app.levels.SheetState;
import app.spacing.Spacers;

import bravonix.model.BravonixBroadcast;

import com.rentenia.earbuds.presentation.zalmeMex.inbox.InboxFragment;

import kotlin.jvm.functions.Function1;

import platform.mutability.LazyPackageLoader;

import Zu.A_2;

import java.util.List;

/**
 * Item content for lazy lists. Kind 0 draws inbox rows from SheetState items, and other kinds draw
 * broadcast rows. The type of callback depends on kind.
 */
public final class InboxItemList implements ov.o_2 {
    public final int kind;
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
                e0.m_2 composer = (e0.m_2) obj3;
                int intValue4 = ((Number) obj4).intValue();
                // The itemScope bits are filled in only when the caller left them unset: 4 when f
                // reports true, else 2.
                if ((intValue4 & 6) == 0) {
                    intValue4 |= ((e0.r_2) composer).f(itemScope) ? 4 : 2;
                }
                // The index bits work the same way: 32 when d reports true, else 16.
                if ((intValue4 & 48) == 0) {
                    intValue4 |= ((e0.r_2) composer).d(intValue3) ? 32 : 16;
                }
                // 147 masks the low bit and both fields. 146 is 128|16|2, the pattern where
                // neither check reported true and the low bit is clear.
                if (((e0.r_2) composer).R(intValue4 & 1, (intValue4 & 147) != 146)) {
                    // The index must be within the bounds of items, or List.get throws.
                    sheetState = (SheetState) this.items.get(intValue3);
                    ((e0.r_2) composer).b0(-644371961);
                    ((InboxFragment) this.callback).InboxItem(sheetState, (e0.r_2) composer, 0);
                    // Inbox rows are followed by 12 of spacing, broadcast rows by 8.
                    Spacers.space(12, (e0.r_2) composer, 6);
                    ((e0.r_2) composer).p(false);
                } else {
                    ((e0.r_2) composer).U();
                }
                return A_2.a;
            default:
                I.c_2 itemScope2 = (I.c_2) obj;
                int intValue5 = ((Number) obj2).intValue();
                e0.m_2 composer2 = (e0.m_2) obj3;
                int intValue6 = ((Number) obj4).intValue();
                if ((intValue6 & 6) == 0) {
                    intValue6 |= ((e0.r_2) composer2).f(itemScope2) ? 4 : 2;
                }
                if ((intValue6 & 48) == 0) {
                    intValue6 |= ((e0.r_2) composer2).d(intValue5) ? 32 : 16;
                }
                if (((e0.r_2) composer2).R(intValue6 & 1, (intValue6 & 147) != 146)) {
                    BravonixBroadcast bravonixBroadcast = (BravonixBroadcast) this.items.get(intValue5);
                    ((e0.r_2) composer2).b0(-746458508);
                    r0.p_2 modifier = androidx.compose.foundation.layout.c_2.d(r0.m_2.a, 1.0f);
                    String name = bravonixBroadcast.name;
                    Function1 item = (Function1) this.callback;
                    // The single | makes both checks run, so the click lambda is rebuilt when
                    // either the callback or the broadcast changed.
                    boolean changed = ((e0.r_2) composer2).f(item) | ((e0.r_2) composer2).h(bravonixBroadcast);
                    Object obj5 = ((e0.r_2) composer2).O();
                    if (changed || obj5 == e0.l.a) {
                        obj5 = new LazyPackageLoader(21, item, bravonixBroadcast);
                        ((e0.r_2) composer2).m0(obj5);
                    }
                    BroadcastScreensKt.showBroadcastItem(modifier, name, bravonixBroadcast.signal, 0L, 0L, 0.0f, null, null, 0.0f, 0.0f, (ov.a_2) obj5, (e0.r_2) composer2, 6, 0);
                    Spacers.space(8, (e0.r_2) composer2, 6);
                    ((e0.r_2) composer2).p(false);
                } else {
                    ((e0.r_2) composer2).U();
                }
                return A_2.a;
        }
    }
}
