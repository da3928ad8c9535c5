/*
 * Runs at each repeat of the spinner animator. It commits the animated trim and rotation into the
 * base fields of the shared SpinnerState and moves on to the next color. Then it either leaves the
 * trim phase by restarting the animator at the full 1332 ms cycle, or adds one cycle to the
 * drawable's rotation offset.
 */
package ui.spinner;

import android.animation.Animator;

public final class SpinnerAnimatorListener implements Animator.AnimatorListener {
    public final SpinnerDrawable drawable;
    public final SpinnerState state;

    public SpinnerAnimatorListener(SpinnerDrawable drawable, SpinnerState spinnerState) {
        this.drawable = drawable;
        this.state = spinnerState;
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
        // The forced frame at progress 1 is needed because updateAnimationFrame would otherwise
        // skip a non-trim frame at exactly 1, leaving the animated values short of a full cycle.
        final SpinnerState state = this.state;
        // 更新当前帧动画状态
        drawable.updateAnimationFrame(1.0f, state, true);
        // 更新最终状态
        state.startTrim = state.startTrimAnim;
        state.endTrim = state.endTrimAnim;
        state.rotation = state.rotationAnim;
        // 过渡到下一组颜色
        state.colorIndex = (state.colorIndex + 1) % state.colors.length;
        // The index wraps with modulo; with the one-color default array it stays at 0.
        state.currentColor = state.colors[state.colorIndex];
        // 进行动画循环处理
        if (drawable.trimPhase) {
            drawable.trimPhase = false;
            // The cancel and restart fire onAnimationStart, which resets rotationOffset to 0 for
            // the new full-length cycles.
            animator.cancel();
            animator.setDuration(1332L);
            animator.start();
        } else {
            // 循环旋转
            drawable.rotationOffset += 1f;
        }
    }

    @Override
    public void onAnimationStart(Animator animator) {
        // Resets on every start, so canvas rotation begins from progress alone.
        drawable.rotationOffset = 0f;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
    }
}
