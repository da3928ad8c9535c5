/*
 * Adapts a shortcut avatar call to the two-argument Compose content-lambda shape: invoke casts the
 * composer, only unboxes the incoming change mask, and calls showAvatarImage with the bitmap,
 * text, color and action fixed at construction.
 */
package app.ixnovan;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.glance.action.Action;

import android.graphics.Bitmap;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CalibrationBitmapContent implements Function2 {
    public final Bitmap bitmap;
    public final String text;
    public final long color;
    public final Action config;
    public final int flags;

    public CalibrationBitmapContent(Bitmap bitmap, String text, long color, Action config, int flags) {
        this.bitmap = bitmap;
        this.text = text;
        this.color = color;
        this.config = config;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Bit 0 is forced on before updateChangedFlags, so the stored flags ask showAvatarImage to
        // run its body rather than skip it.
        int changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        String text = this.text;
        Action config = this.config;
        IxnoVanComposablesKt.showAvatarImage(bitmap, text, this.color, config, composer, changed);
        return Unit.INSTANCE;
    }
}
