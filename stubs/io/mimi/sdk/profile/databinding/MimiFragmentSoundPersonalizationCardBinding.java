// Stand-in for the hearing-test SDK's generated view binding of its sound-personalization card (not
// in the tree, not served by a registry): the card root (the snackbar's anchor), the sound sample
// view (PersonalizationSoundView), the three personalization choices, and personal sound's on/off switch and
// intensity slider, found under the root or built into it (BindingViews).
package io.mimi.sdk.profile.databinding;

import android.view.View;
import android.widget.ImageButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import io.mimi.sdk.profile.personalized.PersonalizationSoundView;
import io.mimi.sdk.testflow.shared.ThumbColorableSeekBar;

public final class MimiFragmentSoundPersonalizationCardBinding implements ViewBinding {
    private final View rootView;
    public final View rootLayout;
    public final PersonalizationSoundView soundView;
    public final ImageButton lightedWorldPersonalization;
    public final ImageButton opaquePersonalization;
    public final ImageButton sharedPersonalization;
    public final SwitchCompat flatCardSwitch;
    public final ThumbColorableSeekBar flatCardSlider;

    public MimiFragmentSoundPersonalizationCardBinding(View rootView, PersonalizationSoundView soundView,
            ImageButton lightedWorldPersonalization, ImageButton opaquePersonalization,
            ImageButton sharedPersonalization, SwitchCompat flatCardSwitch, ThumbColorableSeekBar flatCardSlider) {
        this.rootView = rootView;
        this.rootLayout = rootView;
        this.soundView = soundView;
        this.lightedWorldPersonalization = lightedWorldPersonalization;
        this.opaquePersonalization = opaquePersonalization;
        this.sharedPersonalization = sharedPersonalization;
        this.flatCardSwitch = flatCardSwitch;
        this.flatCardSlider = flatCardSlider;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static MimiFragmentSoundPersonalizationCardBinding bind(View rootView) {
        return new MimiFragmentSoundPersonalizationCardBinding(rootView,
                BindingViews.child(rootView, "soundView", PersonalizationSoundView::new),
                BindingViews.child(rootView, "lightedWorldPersonalization", ImageButton::new),
                BindingViews.child(rootView, "opaquePersonalization", ImageButton::new),
                BindingViews.child(rootView, "sharedPersonalization", ImageButton::new),
                BindingViews.child(rootView, "flatCardSwitch", SwitchCompat::new),
                BindingViews.child(rootView, "flatCardSlider", context -> new ThumbColorableSeekBar(context, null)));
    }
}
