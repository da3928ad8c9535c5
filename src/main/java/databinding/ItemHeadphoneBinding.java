/*
 * Binds one headphone list row: a ConstraintLayout root with a row view, icon, manufacturer and
 * name views, and a radio button. Both inflate overloads go through bind, which rejects a layout
 * missing any of the five views and casts the root to ConstraintLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.rentenia.earbuds.R;

/** View binding of layout/item_headphone: one selectable headphone row. */
public final class ItemHeadphoneBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    /**
     * The icon, manufacturer and name are typed as plain View, so callers must cast them before
     * setting images or text.
     */
    public final View view;
    public final View iconImage;
    public final View manufacturerText;
    public final View nameText;
    public final RadioButton radioButton;

    public ItemHeadphoneBinding(ConstraintLayout rootView, View view, View iconImage, View manufacturerText, View nameText, RadioButton radioButton) {
        this.rootView = rootView;
        this.view = view;
        this.iconImage = iconImage;
        this.manufacturerText = manufacturerText;
        this.nameText = nameText;
        this.radioButton = radioButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemHeadphoneBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemHeadphoneBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached so the parent's layout params still apply; with
        // attachToParent true and a null parent, addView fails.
        View root = inflater.inflate(R.layout.item_headphone, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemHeadphoneBinding bind(View rootView) {
        View view = rootView.findViewById(R.id.headphone_row);
        View iconImage = rootView.findViewById(R.id.headphone_icon);
        View manufacturerText = rootView.findViewById(R.id.headphone_manufacturer);
        View nameText = rootView.findViewById(R.id.headphone_name);
        RadioButton radioButton = rootView.findViewById(R.id.headphone_radio);
        if (view == null || iconImage == null || manufacturerText == null || nameText == null || radioButton == null) {
            // Any missing view throws. The message uses the root's id, and getResourceName throws
            // Resources.NotFoundException if the root has none.
            throw new NullPointerException("Missing required view in " + rootView.getResources().getResourceName(rootView.getId()));
        }
        // A root that is not a ConstraintLayout throws ClassCastException here.
        return new ItemHeadphoneBinding((ConstraintLayout) rootView, view, iconImage, manufacturerText, nameText, radioButton);
    }
}
