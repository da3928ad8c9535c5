package meter;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the room-noise meter sheet (layout content2): title, status text, the meter row
 * and the continue button.
 */
public final class ContentBinding2 implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView continueTestButton;
    public final MeterRowBinding meterContainer;
    public final TextView statusText;
    public final TextView primaryText;

    public ContentBinding2(ConstraintLayout rootView, TextView continueTestButton, MeterRowBinding meterContainer,
            TextView statusText, TextView primaryText) {
        this.rootView = rootView;
        this.continueTestButton = continueTestButton;
        this.meterContainer = meterContainer;
        this.statusText = statusText;
        this.primaryText = primaryText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
