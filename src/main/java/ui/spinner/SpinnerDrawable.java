/*
 * Draws an animated loading arc. One ValueAnimator running from 0 to 1 and repeating without end
 * sends progress through an update listener into updateAnimationFrame. That method writes animated
 * trim and rotation values, in turns, into the shared SpinnerState, and draw converts them to
 * degrees. In each cycle the arc's end grows during the first half and its start catches up during
 * the second, while the whole canvas rotates. SpinnerAnimatorListener commits the values at each
 * repeat. start() picks either a half-length trim phase that shrinks an arc left from earlier, or
 * a fresh cycle from zero; stop() resets all values.
 */
package ui.spinner;

import app.animation.SpinnerUpdateListener;
import app.animation.TrimInterpolator;
import app.util4.Utils;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.animation.LinearInterpolator;

/**
 * 绘制旋转加载圆弧的 Drawable。
 */
public final class SpinnerDrawable extends Drawable implements Animatable {

    public static final LinearInterpolator LINEAR_INTERPOLATOR = new LinearInterpolator();
    public static final TrimInterpolator TRIM_INTERPOLATOR = new TrimInterpolator(1);
    /**
     * With one color, the color blend goes from black to black.
     */
    public static final int[] COLORS = new int[]{Color.BLACK};
    /**
     * 执行动画
     */
    public final ValueAnimator animator;
    public final SpinnerState state;
    /**
     * Counts finished cycles and is added to progress, so canvas rotation keeps advancing across
     * repeats instead of jumping back.
     */
    public float rotationOffset;
    /**
     * 绘制时的旋转角度
     */
    public float rotation;
    /**
     * 是否在 Trim 阶段
     */
    public boolean trimPhase;

    public SpinnerDrawable(Context context) {
        context.getResources();
        state = new SpinnerState();
        // The 2.5 stroke replaces SpinnerState's default of 5 and is also set on the paint, since
        // draw reads both.
        state.colors = COLORS;
        state.colorIndex = 0;
        state.currentColor = state.colors[0];
        state.strokeWidth = 2.5f;
        state.arcPaint.setStrokeWidth(state.strokeWidth);
        invalidateSelf();
        // Durations are not set here; start() chooses 666 or 1332 ms before each run.
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.addUpdateListener(new SpinnerUpdateListener(1, this, state));
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.setInterpolator(LINEAR_INTERPOLATOR);
        animator.addListener(new SpinnerAnimatorListener(this, state));
        this.animator = animator;
    }

    /**
     * 根据进度在颜色之间动态转换
     */
    public static void updateColor(float progress, SpinnerState state) {
        // Only the last quarter blends. For example, progress 0.875 gives progress2 0.5, so red
        // blending from 0 to 255 becomes 0 + (int)(255 * 0.5) = 127.
        if (progress > 0.75f) {
            // 75% ~ 100%
            float progress2 = (progress - 0.75f) / 0.25f;
            int[] colors = state.colors;
            int startColor = colors[state.colorIndex];
            int endColor = colors[(state.colorIndex + 1) % colors.length];
            // 颜色过度
            int alpha = (startColor >> 24) & 0xff;
            int red = (startColor >> 16) & 0xff;
            int green = (startColor >> 8) & 0xff;
            int blue = startColor & 0xff;
            alpha += (int) ((((endColor >> 24) & 0xff) - alpha) * progress2);
            red += (int) ((((endColor >> 16) & 0xff) - red) * progress2);
            green += (int) ((((endColor >> 8) & 0xff) - green) * progress2);
            blue += (int) (((endColor & 0xff) - blue) * progress2);
            state.currentColor = (alpha << 24) | (red << 16) | (green << 8) | blue;
        } else {
            // 0% ~ 75%
            state.currentColor = state.colors[state.colorIndex];
        }
    }

    /**
     * 将当前动画帧映射到微调阶段或旋转阶段
     */
    public void updateAnimationFrame(float progress, SpinnerState state, boolean force) {
        final float startTrimAnim, endTrimAnim, rotationAnim;
        // In the trim phase only the start moves, toward endTrim - 0.01. With startTrim 0.2,
        // endTrim 0.8 and progress 0.5, the start becomes 0.59 * 0.5 + 0.2 = 0.495. The canvas
        // rotation field is left unchanged.
        if (this.trimPhase) {
            // 收拢圆弧，同时过渡颜色
            updateColor(progress, state);
            // floor(rotation / 0.8) + 1; for example, rotation 0.5 gives floor(0.625) + 1 = 1.
            // Utils.mapRange then combines this value, the base rotation and progress.
            float targetRotation = (float) (Math.floor(state.rotation / 0.8f) + 1.0);
            float startTrim = state.startTrim;
            float endTrim = state.endTrim;
            state.startTrimAnim = (endTrim - 0.01f - startTrim) * progress + startTrim;
            state.endTrimAnim = endTrim;
            float stateRotation = state.rotation;
            state.rotationAnim = Utils.mapRange(targetRotation, stateRotation, progress, stateRotation);
        } else if (progress != 1f || force) {
            float stateRotation = state.rotation;
            if (progress < 0.5f) {
                // 前半段：圆弧尾端向前伸长
                startTrimAnim = state.startTrim;
                // First half: the arc is 0.01 of a turn plus 0.79 times the interpolated value of
                // progress * 2, measured from a fixed start.
                endTrimAnim = TRIM_INTERPOLATOR.getInterpolation(progress / 0.5f) * 0.79f + 0.01f + startTrimAnim;
            } else {
                // 后半段：圆弧起点追赶尾端
                endTrimAnim = state.startTrim + 0.79f;
                // Second half: the end is held at startTrim + 0.79, and the start trails it by
                // 0.01 + 0.79 * (1 - interpolated value).
                startTrimAnim = endTrimAnim
                        - ((1f - TRIM_INTERPOLATOR.getInterpolation((progress - 0.5f) / 0.5f)) * 0.79f + 0.01f);
            }
            // The arc advances 0.21 of a turn (about 75.6°) per cycle on top of the base rotation.
            rotationAnim = 0.20999998f * progress + stateRotation;
            // The canvas turns 216° per cycle; for example, progress 0.5 with offset 2 gives 540°.
            float rotation = (progress + rotationOffset) * 216f;
            state.startTrimAnim = startTrimAnim;
            state.endTrimAnim = endTrimAnim;
            state.rotationAnim = rotationAnim;
            this.rotation = rotation;
        }
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        canvas.save();
        canvas.rotate(rotation, bounds.exactCenterX(), bounds.exactCenterY());
        final SpinnerState state = this.state;
        RectF arcBounds = state.bounds;
        final float arcWidth = state.arcOffset + state.strokeWidth / 2f;
        final float strokeScale = state.strokeScale;
        float halfWidth;
        // A positive arcOffset sets the radius directly to arcOffset plus half the stroke,
        // whatever the bounds are.
        if (state.arcOffset > 0f) {
            float halfWidth1 = arcWidth;
            arcBounds.set(bounds.centerX() - halfWidth1, bounds.centerY() - halfWidth1, bounds.centerX() + halfWidth1, bounds.centerY() + halfWidth1);
        } else {
            // 精确中心
            halfWidth = Math.min(bounds.width(), bounds.height()) / 2f - Math.max((0 * strokeScale) / 2f, state.strokeWidth / 2f);
            // Otherwise the radius is half the smaller side minus half the stroke; for example,
            // 48×40 bounds with a 2.5 stroke give 20 - 1.25 = 18.75.
            arcBounds.set(bounds.centerX() - halfWidth, bounds.centerY() - halfWidth, bounds.centerX() + halfWidth, bounds.centerY() + halfWidth);
        }
        // Trim and rotation values are in turns, so multiplying by 360 gives degrees for drawArc.
        final float sAngle = (state.startTrimAnim + state.rotationAnim) * 360f;
        final float eAngle = (state.endTrimAnim + state.rotationAnim) * 360f;
        final float sweep = eAngle - sAngle;
        final Paint arcPaint = state.arcPaint;
        arcPaint.setColor(state.currentColor);
        // This comes after setColor, so state.alpha replaces whatever alpha the color carried.
        arcPaint.setAlpha(state.alpha);
        // The rectangle is shrunk by half the stroke for the circle, then grown back, so the arc
        // uses the full radius.
        arcBounds.inset(halfWidth = state.strokeWidth / 2f, halfWidth);
        canvas.drawCircle(arcBounds.centerX(), arcBounds.centerY(), arcBounds.width() / 2f, state.circlePaint);
        float inset = -halfWidth;
        arcBounds.inset(inset, inset);
        // useCenter false draws an open arc with no wedge lines.
        canvas.drawArc(arcBounds, sAngle, sweep, false, arcPaint);
        canvas.restore();
    }

    @Override
    public int getAlpha() {
        return this.state.alpha;
    }

    @Override
    public void setAlpha(int alpha) {
        this.state.alpha = alpha;
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        state.arcPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    /**
     * The animated values are committed as the new base first. If the committed start and end
     * differ, an arc is still showing and a 666 ms trim phase shrinks it; otherwise everything is
     * reset and a full 1332 ms cycle runs.
     */
    @Override
    public void start() {
        animator.cancel();
        final SpinnerState state = this.state;
        float rotation = state.rotationAnim;
        float endTrimAnim = state.startTrim = state.startTrimAnim;
        float startTrimAnim = state.endTrim = state.endTrimAnim;
        state.rotation = rotation;
        if (endTrimAnim != startTrimAnim) {
            trimPhase = true;
            animator.setDuration(1332L / 2L);
            animator.start();
        } else {
            // 转轮已经停止
            state.colorIndex = 0;
            state.currentColor = state.colors[0];
            // 重置所有的动画/状态值
            state.startTrim = 0f;
            state.endTrim = 0f;
            state.rotation = 0f;
            state.startTrimAnim = 0f;
            state.endTrimAnim = 0f;
            state.rotationAnim = 0f;
            animator.setDuration(1332L);
            animator.start();
        }
    }

    @Override
    public void stop() {
        // The reset sets start and end trims equal, so a later start() begins a fresh cycle
        // instead of a trim phase.
        animator.cancel();
        rotation = 0.0f;
        final SpinnerState state = this.state;
        state.colorIndex = 0;
        state.currentColor = state.colors[0];
        state.startTrim = 0f;
        state.endTrim = 0f;
        state.rotation = 0f;
        state.startTrimAnim = 0f;
        state.endTrimAnim = 0f;
        state.rotationAnim = 0f;
        // Redraws at once, so the zero-length arc replaces the last frame.
        invalidateSelf();
    }

    @Override
    public boolean isRunning() {
        return animator.isRunning();
    }

}
