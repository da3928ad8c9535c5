package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.ViewDataBinding;

import com.rentenia.earbuds.R;

import noInternet.ui.NoInternetViewModel;

/**
 * Data binding of layout/fragment_no_internet: the retry and cancel buttons, the animated
 * background and the loading indicator, bound to a {@link NoInternetViewModel}.
 */
public abstract class FragmentNoInternetBindingBase extends ViewDataBinding {
    /** Retry button (starts a new connection check). */
    public final Button backIV;
    /** Cancel button (closes the screen). */
    public final Button btnCancel;
    /** Animated background, tinted with the theme's accent. */
    public final View vAnimation2;
    public final MotionLayout animationLayout;
    /** Shown while a retry runs. */
    public final ProgressBar loading;

    /** The bound view model (variable "viewModel"). */
    public NoInternetViewModel viewModel;

    protected FragmentNoInternetBindingBase(Object bindingComponent, View root, int localFieldCount,
            Button backIV, Button btnCancel, View vAnimation2, MotionLayout animationLayout, ProgressBar loading) {
        super(bindingComponent, root, localFieldCount);
        this.backIV = backIV;
        this.btnCancel = btnCancel;
        this.vAnimation2 = vAnimation2;
        this.animationLayout = animationLayout;
        this.loading = loading;
    }

    public NoInternetViewModel getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(NoInternetViewModel viewModel);

    public static FragmentNoInternetBindingBase inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_no_internet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentNoInternetBindingBase bind(View root) {
        return new FragmentNoInternetBinding(root);
    }
}
