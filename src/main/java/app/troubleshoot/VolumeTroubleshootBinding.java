/*
 * Holds the views of the volume troubleshooting layout for direct access. inflate parses the
 * layout and hands its root to bind, which finds the five child views by ID and builds the
 * binding, or throws if any of them is absent. The root is kept twice, as the private root that
 * getRoot returns and as the public container, and both are the same LinearLayout.
 */
package app.troubleshoot;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import io.mimi.sdk.testflow.R;

/**
 * View binding of the hearing-test troubleshooting sheet (layout volume_troubleshoot): an icon, a
 * title, a message, the volume seek bar and one action button, stacked in one container.
 */
public final class VolumeTroubleshootBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final LinearLayout container;
    public final ImageView icon;
    public final TextView titleText;
    public final TextView messageText;
    public final SeekBar seekBar;
    public final Button actionButton;

    public VolumeTroubleshootBinding(LinearLayout rootView, ImageView icon, TextView titleText, TextView messageText,
            SeekBar seekBar, Button actionButton) {
        this.rootView = rootView;
        // container is the same object as the root, not a separate child view.
        this.container = rootView;
        this.icon = icon;
        this.titleText = titleText;
        this.messageText = messageText;
        this.seekBar = seekBar;
        this.actionButton = actionButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static VolumeTroubleshootBinding inflate(LayoutInflater inflater) {
        // With no parent and attachToRoot false, the inflated tree stays detached, so the caller
        // adds getRoot to its own hierarchy.
        return bind(inflater.inflate(R.layout.volume_troubleshoot, null, false));
    }

    /** Binds an inflated volume_troubleshoot; a missing view fails with its resource name. */
    public static VolumeTroubleshootBinding bind(View rootView) {
        ImageView icon = rootView.findViewById(R.id.troubleshoot_icon);
        TextView titleText = rootView.findViewById(R.id.troubleshoot_title);
        TextView messageText = rootView.findViewById(R.id.troubleshoot_message);
        SeekBar seekBar = rootView.findViewById(R.id.troubleshoot_seek_bar);
        Button actionButton = rootView.findViewById(R.id.troubleshoot_action_button);
        // Picks the first missing view in declaration order, so if both the title and the seek bar
        // are absent, the error names the title. 0 means nothing is missing, since no valid
        // resource ID is 0.
        int missing = icon == null ? R.id.troubleshoot_icon
                : titleText == null ? R.id.troubleshoot_title
                : messageText == null ? R.id.troubleshoot_message
                : seekBar == null ? R.id.troubleshoot_seek_bar
                : actionButton == null ? R.id.troubleshoot_action_button : 0;
        if (missing != 0) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(missing));
        }
        // The cast requires the layout's root to be a LinearLayout; any other root type fails
        // here.
        return new VolumeTroubleshootBinding((LinearLayout) rootView, icon, titleText, messageText, seekBar, actionButton);
    }
}
