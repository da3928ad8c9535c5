/*
 * A Paint whose setAlpha and setTextLocales behave according to a variant fixed when it is built.
 * With variant 0, alpha is clamped to 0..255, and on releases before Android R it is written
 * straight into the top byte of the color; text locale lists go to a private handler instead of
 * Paint. Any other variant passes both calls unchanged to Paint.
 */
package compat.paint;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.os.LocaleList;

public final class CompatPaint extends Paint {
    // 0 clamps alpha and ignores text locales; any other value defers to Paint
    public final int variant;

    public CompatPaint(int flags, int variant) {
        super(flags);
        this.variant = variant;
    }

    public CompatPaint(PorterDuff.Mode mode) {
        // Flag value 1 is Paint.ANTI_ALIAS_FLAG.
        super(1);
        this.variant = 0;
        setXfermode(new PorterDuffXfermode(mode));
    }

    public CompatPaint() {
        super();
        this.variant = 0;
    }

    private void handleLocales(LocaleList list) {
    }

    @Override
    public void setAlpha(int alpha) {
        switch (this.variant) {
            case 0: {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                    int current = getColor();
                    alpha = Math.max(0, Math.min(0xFF, alpha));
                    // Clamping first keeps the shift inside the top byte; for example, alpha 300
                    // becomes 255, so color 0x80112233 turns into 0xFF112233 while RGB stays as it
                    // was.
                    setColor((current & 0xFFFFFF) | (alpha << 24));
                }
                else super.setAlpha(Math.max(0, Math.min(0xFF, alpha)));
                break;
            }
            default: {
                super.setAlpha(alpha);
                break;
            }
        }
    }

    @Override
    public void setTextLocales(LocaleList list) {
        switch (this.variant) {
            case 0:
                handleLocales(list);
                break;
            default: {
                super.setTextLocales(list);
                break;
            }
        }
    }
}
