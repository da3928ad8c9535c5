// Stand-in for the hearing-test SDK's generated view binding of its year-of-birth row
// (not in the tree, not served by a registry): the views the callers read, found under the root or
// built into it (BindingViews).
package io.mimi.sdk.profile.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

public final class MimiYearOfBirthBinding implements ViewBinding {
    private final View rootView;
    public final TextView yearOfBirthText;
    public final View yearOfBirthGroup;

    public MimiYearOfBirthBinding(View rootView, TextView yearOfBirthText, View yearOfBirthGroup) {
        this.rootView = rootView;
        this.yearOfBirthText = yearOfBirthText;
        this.yearOfBirthGroup = yearOfBirthGroup;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static MimiYearOfBirthBinding bind(View rootView) {
        return new MimiYearOfBirthBinding(rootView,
                BindingViews.child(rootView, "yearOfBirthText", TextView::new),
                BindingViews.child(rootView, "yearOfBirthGroup", LinearLayout::new));
    }
}
