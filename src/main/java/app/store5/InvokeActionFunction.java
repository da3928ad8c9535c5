/*
 * Wraps a one-argument action and a promotion into a no-argument function: invoking it passes the
 * stored promotion to the action and returns Unit.
 */
package app.store5;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import ui2.PromotionUi;

public final class InvokeActionFunction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Function1 action;
    public final PromotionUi promotion;

    public InvokeActionFunction(Function1 action, PromotionUi promotion, int kind) {
        this.kind = kind;
        this.action = action;
        this.promotion = promotion;
    }

    @Override
    public final Object invoke() {
        // Both branches make the same call, so kind never changes the outcome and any int value
        // behaves alike.
        switch (kind) {
            case 0:
                {
                    action.invoke(promotion);
                    return Unit.INSTANCE;
                }
            default:
                {
                    action.invoke(promotion);
                    return Unit.INSTANCE;
                }
        }
    }
}
