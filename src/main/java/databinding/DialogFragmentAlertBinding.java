/*
 * Keeps an alert dialog's title, message and OK button in step with a bound click listener and
 * UiStateViewModel. Each setter sets a bit in dirtyFlags and asks for a rebind. executeBindings
 * later takes and clears those bits under the lock and updates only the views whose bits are set.
 * The state LiveData sits in local field slot 0, so a new state value comes back through
 * onFieldChange as FLAG_STATE and refreshes both texts on the next pass.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.rentenia.earbuds.R;

import ui.state.UiState;
import ui.state.UiStateViewModel;

/**
 * Data binding of layout/dialog_fragment_alert: the title and message of the view model's state
 * and an OK button that calls the bound click listener.
 */
public class DialogFragmentAlertBinding extends ViewDataBinding {
    /**
     * These are the variable ids: setVariable routes 7 to the click listener and 12 to the view
     * model, and the setters pass the same ids to notifyPropertyChanged.
     */
    private static final int BR_CLICK_LISTENER = 7;
    private static final int BR_VIEW_MODEL = 12;
    /**
     * FLAG_ALL stands for everything, so every test in executeBindings includes it. For example,
     * after the first pass setClickListener leaves 2, which matches the button test (2 | 8) but
     * not the text test (1 | 4 | 8), so only the button is rebound.
     */
    private static final long FLAG_STATE = 1L;
    private static final long FLAG_CLICK_LISTENER = 2L;
    private static final long FLAG_VIEW_MODEL = 4L;
    private static final long FLAG_ALL = 8L;

    public final TextView button;
    public final TextView messageText;
    public final TextView titleText;

    private View.OnClickListener clickListener;
    private UiStateViewModel viewModel;
    private long dirtyFlags = FLAG_ALL;

    protected DialogFragmentAlertBinding(View root) {
        // There is no binding component and one observed local field, which is the slot used for
        // the state LiveData.
        super((Object) null, root, 1);
        this.button = root.findViewById(R.id.tv_alert_dialog_fragment_ok);
        this.messageText = root.findViewById(R.id.tv_alert_dialog_fragment_message);
        this.titleText = root.findViewById(R.id.tv_alert_dialog_fragment_title);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static DialogFragmentAlertBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached so the parent still supplies its layout params; with
        // attachToParent true, a null parent fails at addView.
        View root = inflater.inflate(R.layout.dialog_fragment_alert, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new DialogFragmentAlertBinding(root);
    }

    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            dirtyFlags |= FLAG_CLICK_LISTENER;
        }
        notifyPropertyChanged(BR_CLICK_LISTENER);
        requestRebind();
    }

    public UiStateViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(UiStateViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= FLAG_VIEW_MODEL;
        }
        notifyPropertyChanged(BR_VIEW_MODEL);
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = FLAG_ALL;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == BR_CLICK_LISTENER) {
            setClickListener((View.OnClickListener) variable);
            return true;
        }
        if (variableId == BR_VIEW_MODEL) {
            setViewModel((UiStateViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                dirtyFlags |= FLAG_STATE;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            // The snapshot and the reset share one lock, so a setter that runs during binding sets
            // a fresh bit for the next pass instead of being lost.
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        if ((flags & (FLAG_CLICK_LISTENER | FLAG_ALL)) != 0) {
            button.setOnClickListener(clickListener);
        }
        if ((flags & (FLAG_STATE | FLAG_VIEW_MODEL | FLAG_ALL)) != 0) {
            // A null view model or state unregisters slot 0 and sets both texts to null.
            LiveData<UiState> state = viewModel != null ? viewModel.getUiState() : null;
            updateLiveDataRegistration(0, state);
            UiState value = state != null ? state.getValue() : null;
            titleText.setText(value != null ? value.getTitle() : null);
            messageText.setText(value != null ? value.getMessage() : null);
        }
    }
}
