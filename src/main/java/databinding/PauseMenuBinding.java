package databinding;

import android.widget.Button;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of the test pause menu; variant tells which pause menu layout it binds. */
public final class PauseMenuBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final Button troubleshootButton;
    public final int variant;

    public PauseMenuBinding(LinearLayout rootView, Button troubleshootButton, int variant) {
        this.rootView = rootView;
        this.troubleshootButton = troubleshootButton;
        this.variant = variant;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
