/*
 * A supplier that applies the stored Function1 to the stored PromotionUi and returns Unit,
 * dropping the action's own return value. Every kind runs that same call.
 */
package app.tormelor;

import app.function.Supplier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import ui2.PromotionUi;

public final class ActionRunner implements Supplier {
    public final int kind;
    public final Function1 action;
    public final PromotionUi target;

    public ActionRunner(Function1 function1, PromotionUi promotionUi, int i) {
        this.kind = i;
        this.action = function1;
        this.target = promotionUi;
    }

    @Override
    public final Object invoke() {
        Unit unit;
        switch (this.kind) {
            case 0:
                // An exception thrown by the action passes straight out of invoke, and no Unit is
                // returned.
                this.action.invoke(this.target);
                unit = Unit.INSTANCE;
                break;
            default:
                this.action.invoke(this.target);
                unit = Unit.INSTANCE;
                break;
        }
        return unit;
    }
}
