/*
 * Wraps a composable call in the (Composer, Int) shape Compose uses to restart it. Kind 0 shows an
 * info item and any other kind shows a header text, both given the two stored strings.
 */
package calibration;

import app.audio.shortcuts.ShortcutScreens;

import kotlin.Unit;

public final class DelegateLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int kind;
    public final String first;
    public final String second;
    public final int flags;

    /**
     * The first int is the flags and the second is the kind, which is the reverse of the field
     * order.
     */
    public DelegateLambda(int i, int i2, String str, String str2) {
        this.kind = i2;
        this.first = str;
        this.second = str2;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                Object obj3 = Unit.INSTANCE;
                // The stored flags are passed on with bit 0 set, after updateChangedFlags.
                int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                CalibrationContentKt.showInfoItem(this.first, this.second, composer, changed);
                return obj3;
            default:
                Object obj4 = Unit.INSTANCE;
                int changed2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                ShortcutScreens.headerText(this.first, this.second, composer, changed2);
                return obj4;
        }
    }
}
