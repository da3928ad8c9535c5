/*
 * Supplier that updates a Boolean compose state and then runs a wrapped action. classId, fixed at
 * construction, chooses between hiding and toggling.
 */
package app.ui.actions;

import kotlin.Unit;

import app.function.Supplier;

import androidx.compose.runtime.MutableState;

public final class ToggleAction implements Supplier {
    public final Supplier $action;
    public final MutableState $safeShowSettingsPanel$delegate;
    public final int classId;

    public ToggleAction(Supplier supplier, MutableState composeStateHolder, int classId) {
        this.classId = classId;
        this.$action = supplier;
        this.$safeShowSettingsPanel$delegate = composeStateHolder;
    }

    @Override // app.function.Supplier
    public final Object invoke() {
        // 0 hides the panel, any other id toggles it; the action runs afterwards in both cases
        switch (this.classId) {
            case 0:
                MutableState composeStateHolder = this.$safeShowSettingsPanel$delegate;
                Boolean bool = Boolean.FALSE;
                // The state changes before the action runs, so the action sees the new value.
                composeStateHolder.setValue(bool);
                this.$action.invoke();
                return Unit.INSTANCE;
            default:
                MutableState composeStateHolder2 = this.$safeShowSettingsPanel$delegate;
                // Reads, negates and writes back, so true becomes false and false becomes true. A
                // null value fails the cast and unbox with NullPointerException.
                composeStateHolder2.setValue(Boolean.valueOf(!((Boolean) composeStateHolder2.getValue()).booleanValue()));
                this.$action.invoke();
                return Unit.INSTANCE;
        }
    }
}
