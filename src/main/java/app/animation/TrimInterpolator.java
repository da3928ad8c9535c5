package app.animation;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

/**
 * The trim curve of ui.spinner.SpinnerDrawable (its TRIM_INTERPOLATOR, the only caller, with kind
 * 1): the Material fast-out-slow-in curve, by which the arc's end grows and its start catches up.
 * kind is the selector the merged holder was built with; no other kind is used.
 */
public final class TrimInterpolator extends FastOutSlowInInterpolator {
    public final int kind;

    public TrimInterpolator(int kind) {
        this.kind = kind;
    }
}
