/*
 * Drives the no-internet screen's loading state from NoInternetViewModel.state. setViewModel marks
 * FLAG_VIEW_MODEL, a new state value marks FLAG_STATE through onFieldChange on slot 0, and
 * invalidateAll sets FLAG_ALL; each of these asks for a rebind. executeBindings takes and clears
 * the bits under the lock, re-registers the state LiveData, and shows the loader and disables
 * backIV whenever the current value's showLoading is true.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.lifecycle.LiveData;

import com.rentenia.earbuds.R;

import noInternet.ui.NoInternetViewModel;
import noInternet.ui.ViewState;

/**
 * Binding of layout/fragment_no_internet: shows the loading indicator while the view model's
 * state says a retry is running.
 */
public class FragmentNoInternetBinding extends FragmentNoInternetBindingBase {
    /** Bit of the view model variable in {@link #dirtyFlags}. */
    public static final int BR_VIEW_MODEL = 12;
    private static final long FLAG_STATE = 1L;
    private static final long FLAG_VIEW_MODEL = 4L;
    private static final long FLAG_ALL = 8L;

    /** Parts of the layout that need a rebind. */
    public long dirtyFlags = FLAG_ALL;

    FragmentNoInternetBinding(View root) {
        // One observed local field, slot 0, holds the state LiveData. The five views found here
        // fill the base class's final fields in constructor argument order.
        super(null, root, 1,
                root.findViewById(R.id.no_internet_retry),
                root.findViewById(R.id.no_internet_cancel),
                root.findViewById(R.id.no_internet_background),
                root.findViewById(R.id.no_internet_animation),
                root.findViewById(R.id.no_internet_loading));
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(NoInternetViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= FLAG_VIEW_MODEL;
        }
        notifyPropertyChanged(BR_VIEW_MODEL);
        requestRebind();
    }

    /** Schedules a rebind on the next frame (public so the screen can ask for it). */
    @Override
    public void requestRebind() {
        super.requestRebind();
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
        // The view model's id is 12. Other ids return false, and a value of another type throws
        // ClassCastException.
        if (variableId == BR_VIEW_MODEL) {
            setViewModel((NoInternetViewModel) variable);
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
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        // The field is read once, so the whole pass works on a single view model reference.
        NoInternetViewModel model = viewModel;
        boolean showLoading = false;
        if ((flags & (FLAG_STATE | FLAG_VIEW_MODEL | FLAG_ALL)) != 0) {
            LiveData<ViewState> state = model != null ? model.state : null;
            updateLiveDataRegistration(0, state);
            ViewState value = state != null ? state.getValue() : null;
            // For example, a value with showLoading true gives a visible loader and a disabled
            // backIV. A null model, state or value counts as false, which gives a gone loader and
            // an enabled backIV.
            showLoading = value != null && value.showLoading;
            loading.setVisibility(showLoading ? View.VISIBLE : View.GONE);
            backIV.setEnabled(!showLoading);
        }
    }
}
