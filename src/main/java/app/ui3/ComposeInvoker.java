package app.ui3;

import widgets.ComposeHelper;

import battery.BatteryLevel;

import Zu.A_2;

import app.function.a_2;

import app.function.m_2;

import r0.p_2;

import levels.LevelState;

/**
 * index picks the renderer: 0 calls ComposeHelper.render, any other value BatteryLevel.render.
 * Both receive the same store, state holder and content.
 */
public final class ComposeInvoker implements m_2 {

    public final int flags;
    public final p_2 store;
    public final LevelState stateHolder;
    public final a_2 content;

    public final int index;

    public ComposeInvoker(
            p_2 store,
            LevelState stateHolder,
            a_2 content,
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
        // The unboxed argument is overwritten below. Only flags reach the call, with bit 0 forced
        // on, e.g. flags 4 gives arg 5.
        int value = ((Integer) b).intValue();
        int arg = flags | 0x1;

        switch (this.index) {

            case 0:

                e0.m_2 composer0 = (e0.m_2) a;

                // The result of e0.b_2.D(arg) is passed on, not arg itself.
                value = e0.b_2.D(arg);

                LevelState stateHolder0 = this.stateHolder;

                a_2 content0 = this.content;

                ComposeHelper.render(
                        store,
                        stateHolder0,
                        content0,
                        composer0,
                        value
                );

                return A_2.a;

            default:

                e0.m_2 composer1 = (e0.m_2) a;

                value = e0.b_2.D(arg);

                LevelState stateHolder1 = this.stateHolder;

                a_2 content1 = this.content;

                BatteryLevel.render(
                        store,
                        stateHolder1,
                        content1,
                        composer1,
                        value
                );

                return A_2.a;
        }
    }
}
