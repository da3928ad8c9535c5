/*
 * Closes a NoiseControlFragment. With actionId 0 it first confirms the selection and records a
 * confirmation event; any other id only dismisses.
 */
package app.action;

import app.di12.AppContainer;
import events.NoiseControlConfirmedEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissAction implements Function0<Unit> {
    public final int actionId;
    public final NoiseControlFragment fragment;

    public DismissAction(NoiseControlFragment fragment, int actionId) {
        this.actionId = actionId;
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke() {
        switch (this.actionId) {
            case 0: {
                NoiseControlFragment noiseControlFragment = this.fragment;
                // Confirm and track run before dismiss, so the selection is applied while the
                // fragment is still open.
                noiseControlFragment.confirmSelection();
                AppContainer.rentaNex.track(NoiseControlConfirmedEvent.INSTANCE);
                noiseControlFragment.dismiss();
                return Unit.INSTANCE;
            }
            default:
                this.fragment.dismiss();
                return Unit.INSTANCE;
        }
    }
}
