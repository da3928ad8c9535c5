package databinding;

import android.view.View;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of a content section with up to three controls, an auxiliary view and a
 * container (sign-up password, result and terms sections).
 */
public final class ContentBinding2 implements ViewBinding {
    private final View rootView;
    public final View primaryControl;
    public final View secondaryControl;
    public final View tertiaryControl;
    public final View auxiliaryView;
    public final View container;

    public ContentBinding2(View rootView, View primaryControl, View secondaryControl, View tertiaryControl,
            View auxiliaryView, View container) {
        this.rootView = rootView;
        this.primaryControl = primaryControl;
        this.secondaryControl = secondaryControl;
        this.tertiaryControl = tertiaryControl;
        this.auxiliaryView = auxiliaryView;
        this.container = container;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
