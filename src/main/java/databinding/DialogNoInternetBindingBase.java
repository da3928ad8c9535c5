/*
 * Abstract holder of the no-internet dialog's two buttons and their shared click listener. inflate
 * always builds the DialogFragmentNoInternetBinding subclass, which implements setClickListener
 * and the rebinding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import com.rentenia.earbuds.R;

/** Data binding of layout/dialog_no_internet: the cancel and try-again buttons. */
public abstract class DialogNoInternetBindingBase extends ViewDataBinding {
    public final Button btnCancel;
    public final Button btnTryAgain;

    /** Click listener of both buttons (variable "clickListener"). */
    public View.OnClickListener clickListener;

    protected DialogNoInternetBindingBase(Object bindingComponent, View root, int localFieldCount,
            Button btnCancel, Button btnTryAgain) {
        super(bindingComponent, root, localFieldCount);
        this.btnCancel = btnCancel;
        this.btnTryAgain = btnTryAgain;
    }

    /**
     * Use this setter rather than assigning clickListener directly. Only the setter marks the
     * listener dirty, so a direct assignment reaches the buttons only on a later full rebind.
     */
    public abstract void setClickListener(View.OnClickListener clickListener);

    public static DialogNoInternetBindingBase inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_no_internet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new DialogFragmentNoInternetBinding(root);
    }
}
