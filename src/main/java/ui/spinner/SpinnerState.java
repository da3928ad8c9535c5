/*
 * Mutable state shared by SpinnerDrawable and its listeners. It holds the color cycle, the base
 * and animated trim and rotation values in turns, the stroke and arc geometry, the alpha, and two
 * paints. The constructor sets arcPaint to an anti-aliased, square-capped stroke and gives
 * circlePaint a transparent color.
 */
package ui.spinner;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * 定义菊花状态，描述圆环的绘制。
 * 设置默认属性：方形线帽、描边样式和抗锯齿处理。
 */
public final class SpinnerState {

    /**
     * 圆环当前颜色
     */
    public int currentColor;
    /**
     * 圆弧绘制区域边界
     */
    public final RectF bounds = new RectF();
    public final Paint arcPaint;
    public final Paint circlePaint;
    public int[] colors;
    public int colorIndex;
    public float rotation;

    /**
     * The Anim fields change every frame; the base fields change only on repeat, start and stop.
     */
    public float startTrim, endTrim, startTrimAnim, endTrimAnim, rotationAnim;
    public float strokeWidth;
    public final float strokeScale;
    /**
     * 圆弧偏移量
     */
    public float arcOffset;

    /**
     * Ranges 0..255; draw applies it to arcPaint after the color.
     */
    public int alpha;


    public SpinnerState() {
        arcPaint = new Paint();
        Paint fillPaint = new Paint();
        this.circlePaint = new Paint();
        startTrimAnim = endTrimAnim = rotationAnim = 0f;
        strokeWidth = 5f;
        strokeScale = 1f;
        alpha = 0xff;

        Paint _circlePaint = this.arcPaint;
        _circlePaint.setStrokeCap(Paint.Cap.SQUARE);
        _circlePaint.setAntiAlias(true);
        _circlePaint.setStyle(Paint.Style.STROKE);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setAntiAlias(true);
        circlePaint.setColor(Color.TRANSPARENT);
    }
}
