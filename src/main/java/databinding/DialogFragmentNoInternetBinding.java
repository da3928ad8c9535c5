/*
 * Concrete binding returned by DialogNoInternetBindingBase.inflate, where one click listener
 * drives both dialog buttons. setClickListener marks FLAG_CLICK_LISTENER and requests a rebind.
 * executeBindings clears the bits under the lock, and when that bit or FLAG_ALL was set it gives
 * both buttons the same listener.
 */
package databinding;

import android.view.View;

import com.rentenia.earbuds.R;

/** Binding of layout/dialog_no_internet: both buttons call the bound click listener. */
public class DialogFragmentNoInternetBinding extends DialogNoInternetBindingBase {
    /** Id of the click listener variable. */
    public static final int BR_CLICK_LISTENER = 7;
    private static final long FLAG_CLICK_LISTENER = 1L;
    private static final long FLAG_ALL = 2L;

    /** Parts of the layout that need a rebind. */
    public long dirtyFlags = FLAG_ALL;

    DialogFragmentNoInternetBinding(View root) {
        // There are no observed fields, so onFieldChange has nothing to report. The buttons found
        // here fill the base class's final fields; a missing button stays null and fails only when
        // executeBindings sets its listener.
        super(null, root, 0, root.findViewById(R.id.btnCancel), root.findViewById(R.id.btnTryAgain));
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            dirtyFlags |= FLAG_CLICK_LISTENER;
        }
        notifyPropertyChanged(BR_CLICK_LISTENER);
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
        // Only the click listener id is recognised. Any other id returns false, and a value that
        // is not a listener throws ClassCastException.
        if (variableId == BR_CLICK_LISTENER) {
            setClickListener((View.OnClickListener) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        if ((flags & (FLAG_CLICK_LISTENER | FLAG_ALL)) != 0) {
            btnCancel.setOnClickListener(clickListener);
            btnTryAgain.setOnClickListener(clickListener);
        }
    }
}
