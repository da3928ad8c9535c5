/*
 * A two-argument composable callback that renders one of two components with the stored modifier,
 * LevelItem and content lambda: index 0 calls ComposeHelper.render, and any other index calls
 * BatteryLevel.render. Each call takes the Composer from its first argument and a flags value
 * derived from the stored flags.
 */
package app.ui3;

import widgets.ComposeHelper;

import battery.BatteryLevel;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import app.levels.LevelItem;

public final class ComposeInvoker implements Function2 {

    /**
     * Captured at construction; invoke sets bit 0 on a local copy, so this field never changes.
     */
    public final int flags;
    public final Modifier store;
    public final LevelItem stateHolder;
    public final Function0 content;

    public final int index;

    public ComposeInvoker(
            Modifier store,
            LevelItem stateHolder,
            Function0 content,
            int flags,
            int index
    ) {
        this.index = index;
        this.store = store;
        this.stateHolder = stateHolder;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(
            Object a,
            Object b
    ) {
        // b must be a boxed Integer or the cast throws; both branches replace this value before
        // use.
        int value = ((Integer) b).intValue();
        // For example, stored flags of 6 give arg 7, which then goes through updateChangedFlags.
        int arg = flags | 0x1;

        switch (this.index) {

            case 0:

                // a must be a Composer, or the cast throws ClassCastException.
                androidx.compose.runtime.Composer composer0 = (androidx.compose.runtime.Composer) a;

                // The result of updateChangedFlags(arg) is passed on, not arg itself.
                value = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(arg);

                LevelItem stateHolder0 = this.stateHolder;

                Function0 content0 = this.content;

                ComposeHelper.render(
                        store,
                        stateHolder0,
                        content0,
                        composer0,
                        value
                );

                return Unit.INSTANCE;

            default:

                androidx.compose.runtime.Composer composer1 = (androidx.compose.runtime.Composer) a;

                value = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(arg);

                LevelItem stateHolder1 = this.stateHolder;

                Function0 content1 = this.content;

                BatteryLevel.render(
                        store,
                        stateHolder1,
                        content1,
                        composer1,
                        value
                );

                return Unit.INSTANCE;
        }
    }
}
