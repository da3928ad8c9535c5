/*
 * Paints a gradient band that slides across the drawable. A bounds change copies the size into an
 * origin-based rect, rebuilds the linear or radial shader and then tries to start the animator.
 * draw rotates that shader by the tilt and shifts it by the animator's fraction along the
 * configured direction. The config and animator are public fields set from outside, and nothing is
 * painted until a config and a shader exist.
 */
package app.ui.shimmer;

import app.ui.listeners.DrawableUpdateListener;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import app.util4.Utils;

public final class ShimmerDrawable extends Drawable {
    public ValueAnimator animator;
    public ShimmerConfig config;
    public final Rect bounds = new Rect();
    public final Matrix matrix = new Matrix();
    public final Paint paint = new Paint();
    public final DrawableUpdateListener updater = new DrawableUpdateListener(this, 3);

    public ShimmerDrawable() {
        paint.setAntiAlias(true);
    }

    public final void startAnimation() {
        // Starts only when there is an animator not yet started, a config asking for autoStart and
        // a callback set on the drawable.
        if (this.animator != null && !this.animator.isStarted()) {
            ShimmerConfig shimmerConfig = this.config;
            if (shimmerConfig != null && shimmerConfig.autoStart && getCallback() != null) {
                this.animator.start();
            }
        }
    }

    public final void updateShader() {
        Rect bounds = getBounds();
        int width = bounds.width();
        int height = bounds.height();
        // A zero width or height leaves the previous shader in place.
        if (width != 0 && height != 0) {
            ShimmerConfig shimmerConfig = this.config;
            if (shimmerConfig != null) {
                int gradientWidth = shimmerConfig.fixedWidth;
                // A positive fixed size wins; otherwise the ratio scales the bounds, so width 200
                // with widthRatio 0.5 gives 100.
                if (gradientWidth <= 0) {
                    gradientWidth = Math.round(shimmerConfig.widthRatio * width);
                }
                int gradientHeight = shimmerConfig.fixedHeight;
                if (gradientHeight <= 0) {
                    gradientHeight = Math.round(shimmerConfig.heightRatio * height);
                }
                ShimmerConfig shimmerConfig2 = this.config;
                Shader linearGradient;
                if (shimmerConfig2.gradientType == 1) {
                    float centerX = (float) gradientWidth / 2.0f;
                    float centerY = (float) gradientHeight / 2.0f;
                    // The radius is the larger side over √2, so a 100×40 gradient gets about 70.7.
                    float max = (float) (Math.max(gradientWidth, gradientHeight) / Math.sqrt(2.0d));
                    ShimmerConfig shimmerConfig3 = this.config;
                    linearGradient = new RadialGradient(centerX, centerY, max, shimmerConfig3.startColor, shimmerConfig3.endColor, Shader.TileMode.CLAMP);
                } else {
                    int direction = shimmerConfig2.direction;
                    boolean vertical = true;
                    // Directions 1 and 3 run the gradient down the height; all others run it
                    // across the width.
                    if (direction != 1) {
                        if (direction != 3) {
                            vertical = false;
                        }
                    }
                    linearGradient = new LinearGradient(0.0f, 0.0f, vertical ? 0 : gradientWidth, vertical ? gradientHeight : 0, shimmerConfig2.startColor, shimmerConfig2.endColor, Shader.TileMode.CLAMP);
                }
                this.paint.setShader(linearGradient);
            }
        }
    }

    @Override
    public final void draw(Canvas canvas) {
        if (this.config != null) {
            Paint paint = this.paint;
            if (paint.getShader() != null) {
                float tan = (float) Math.tan(Math.toRadians((double) this.config.tiltDegrees));
                Rect rect = this.bounds;
                float height = rect.height();
                // For example, a 200×100 rect tilted 20° (tan ≈ 0.364) gives a horizontal travel
                // of 100·0.364+200 ≈ 236.4.
                float verticalTravel = rect.width() * tan + height;
                float width = rect.width();
                float horizontalTravel = tan * rect.height() + width;
                ValueAnimator valueAnimator = this.animator;
                float translateX = 0.0f;
                float animatedFraction = valueAnimator != null ? valueAnimator.getAnimatedFraction() : 0.0f;
                float translateY;
                int direction = this.config.direction;
                // The direction picks the axis and the bound order passed to Utils.mapRange with
                // the fraction. Direction 1 goes vertical from verticalTravel to its negative and
                // 3 the reverse. Direction 2 goes horizontal from −horizontalTravel to +, and any
                // other value horizontal from + to −; the unused axis stays 0.
                if (direction != 1) {
                    if (direction != 2) {
                        if (direction == 3) {
                            translateY = Utils.mapRange(-verticalTravel, verticalTravel, animatedFraction, verticalTravel);
                        } else {
                            float end = -horizontalTravel;
                            translateX = Utils.mapRange(horizontalTravel, end, animatedFraction, end);
                            translateY = 0.0f;
                        }
                    } else {
                        translateX = Utils.mapRange(-horizontalTravel, horizontalTravel, animatedFraction, horizontalTravel);
                        translateY = 0.0f;
                    }
                } else {
                    float end = -verticalTravel;
                    translateY = Utils.mapRange(verticalTravel, end, animatedFraction, end);
                }
                Matrix matrix = this.matrix;
                // Resetting gives each frame a fresh matrix; the rotation is about the rect's
                // center, and postTranslate applies the shift after it.
                matrix.reset();
                matrix.setRotate(this.config.tiltDegrees, rect.width() / 2.0f, rect.height() / 2.0f);
                matrix.postTranslate(translateX, translateY);
                // Only the shader's local matrix moves; the rect itself is drawn in place.
                paint.getShader().setLocalMatrix(matrix);
                canvas.drawRect(rect, paint);
            }
        }
    }

    @Override
    public final int getOpacity() {
        ShimmerConfig shimmerConfig = this.config;
        // −1 and −3 are PixelFormat.OPAQUE and TRANSLUCENT.
        return (shimmerConfig == null || !(shimmerConfig.translucent || shimmerConfig.fillCanvas)) ? -1 : -3;
    }

    @Override
    public final void onBoundsChange(Rect rect) {
        super.onBoundsChange(rect);
        int width = rect.width();
        int height = rect.height();
        Rect rect2 = this.bounds;
        // Because the copy sits at the origin, draw fills from (0,0); the shader is rebuilt before
        // the animation starts, so the first frame has one.
        rect2.set(0, 0, width, height);
        updateShader();
        startAnimation();
    }

    @Override
    public final void setAlpha(int alpha) {
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
    }
}
