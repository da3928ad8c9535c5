// Stand-in for the hearing-test SDK's generated view binding of its scan-code screen (not in the
// tree, not served by a registry): toolbar, scan frame, animation, barcode scanner, container, hint.
package io.mimi.sdk.authflow.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

public final class MimiFragmentConnectdeviceScanCodeBinding implements ViewBinding {
    private final RelativeLayout rootView;
    public final View toolbar;
    public final View scanFrame;
    public final LottieAnimationView animation;
    public final DecoratedBarcodeView barcodeScanner;
    public final ConstraintLayout container;
    public final TextView hint;

    public MimiFragmentConnectdeviceScanCodeBinding(RelativeLayout rootView, View toolbar, View scanFrame,
            LottieAnimationView animation, DecoratedBarcodeView barcodeScanner, ConstraintLayout container,
            TextView hint) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.scanFrame = scanFrame;
        this.animation = animation;
        this.barcodeScanner = barcodeScanner;
        this.container = container;
        this.hint = hint;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
