/*
 * Holds direct references to the four views of an inflated meter row. bind looks up each child by
 * id once, and the constructor only stores what it is given, so later code reads the fields
 * without more lookups.
 */
package meter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import io.mimi.sdk.testflow.R;

/** View binding of the room-noise meter row (layout meter_row): the bar and its three labels. */
public final class MeterRowBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final LinearProgressIndicator meterProgress;
    public final TextView quietLabel;
    public final TextView moderateLabel;
    public final TextView loudLabel;

    public MeterRowBinding(LinearLayout rootView, LinearProgressIndicator meterProgress, TextView quietLabel,
            TextView moderateLabel, TextView loudLabel) {
        this.rootView = rootView;
        this.meterProgress = meterProgress;
        this.quietLabel = quietLabel;
        this.moderateLabel = moderateLabel;
        this.loudLabel = loudLabel;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /** Binds an inflated meter_row; a missing view fails with its resource name. */
    public static MeterRowBinding bind(View rootView) {
        LinearProgressIndicator meterProgress = rootView.findViewById(R.id.meter_progress);
        TextView quietLabel = rootView.findViewById(R.id.quiet_label);
        TextView moderateLabel = rootView.findViewById(R.id.moderate_label);
        TextView loudLabel = rootView.findViewById(R.id.loud_label);
        // Picks the first missing view in declaration order, and 0 means all four were found; if
        // both the bar and the quiet label are absent, only the bar's id is reported.
        int missing = meterProgress == null ? R.id.meter_progress
                : quietLabel == null ? R.id.quiet_label
                : moderateLabel == null ? R.id.moderate_label
                : loudLabel == null ? R.id.loud_label : 0;
        if (missing != 0) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(missing));
        }
        // The root itself is cast rather than looked up, so a row whose root is not a LinearLayout
        // fails here with ClassCastException.
        return new MeterRowBinding((LinearLayout) rootView, meterProgress, quietLabel, moderateLabel, loudLabel);
    }
}
