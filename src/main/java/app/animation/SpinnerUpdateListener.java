package app.animation;

import android.animation.ValueAnimator;

import ui.spinner.SpinnerDrawable;
import ui.spinner.SpinnerState;

/**
 * The frame listener of ui.spinner.SpinnerDrawable's animator (its only caller, with kind 1): each
 * animated value (progress 0 to 1) sets the arc colour, then the trim and rotation of the frame,
 * and redraws. The phase switch on each repeat is SpinnerAnimatorListener's.
 */
public final class SpinnerUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final SpinnerDrawable drawable;
    public final SpinnerState state;

    public SpinnerUpdateListener(int kind, SpinnerDrawable drawable, SpinnerState state) {
        this.kind = kind;
        this.drawable = drawable;
        this.state = state;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float progress = (Float) animation.getAnimatedValue();
        SpinnerDrawable.updateColor(progress, state);
        drawable.updateAnimationFrame(progress, state, false);
        drawable.invalidateSelf();
    }
}
