// Stand-in for the hearing-test SDK's generated view binding of its "estimate hearing from year of
// birth" card (not in the tree, not served by a registry): the year picker, the next button and
// the loading animation that covers it.
package io.mimi.sdk.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import androidx.viewbinding.ViewBinding;
import com.airbnb.lottie.LottieAnimationView;
import io.mimi.sdk.profile.R;

/**
 * Finds the card's picker, button and loader by id under a root, inflating the layout first for
 * inflate.
 */
public final class MimiFragmentEstimateHearingCardBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final NumberPicker estimateBirthYearPicker;
    public final Button estimateHearingCardNext;
    public final LottieAnimationView estimateHearingCardLoader;

    public MimiFragmentEstimateHearingCardBinding(LinearLayout rootView, NumberPicker estimateBirthYearPicker,
            Button estimateHearingCardNext, LottieAnimationView estimateHearingCardLoader) {
        this.rootView = rootView;
        this.estimateBirthYearPicker = estimateBirthYearPicker;
        this.estimateHearingCardNext = estimateHearingCardNext;
        this.estimateHearingCardLoader = estimateHearingCardLoader;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static MimiFragmentEstimateHearingCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.mimi_fragment_estimate_hearing_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MimiFragmentEstimateHearingCardBinding bind(View rootView) {
        NumberPicker picker = rootView.findViewById(R.id.estimate_birth_year_picker);
        Button next = rootView.findViewById(R.id.estimate_hearing_card_next);
        LottieAnimationView loader = rootView.findViewById(R.id.estimate_hearing_card_loader);
        // The message names the root's resource, where generated bindings name the missing view's
        // id.
        if (picker == null || next == null || loader == null) {
            throw new NullPointerException("Missing required view in " + rootView.getResources().getResourceName(rootView.getId()));
        }
        return new MimiFragmentEstimateHearingCardBinding((LinearLayout) rootView, picker, next, loader);
    }
}
