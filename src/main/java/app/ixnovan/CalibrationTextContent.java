/*
 * Wraps showShortcutBar as a Compose content lambda: invoke passes the stored title, features,
 * selection callback, action, bitmap and spacing along with the composer, ignoring the caller's
 * change mask.
 */
package app.ixnovan;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.glance.action.Action;

import android.graphics.Bitmap;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CalibrationTextContent implements Function2 {
    public final String title;
    public final List features;
    public final Function1 onSelect;
    public final Action config;
    public final Bitmap bitmap;
    public final float spacing;
    public final int flags;

    public CalibrationTextContent(String title, List features, Function1 onSelect, Action config, Bitmap bitmap, float spacing, int flags) {
        this.title = title;
        this.features = features;
        this.onSelect = onSelect;
        this.config = config;
        this.bitmap = bitmap;
        this.spacing = spacing;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The stored flags get bit 0 forced before updateChangedFlags, so showShortcutBar runs its
        // body instead of skipping; the caller's mask is only unboxed, which throws if it is null.
        int changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        String title = this.title;
        Action config = this.config;
        Bitmap bitmap = this.bitmap;
        float spacing = this.spacing;
        IxnoVanComposablesKt.showShortcutBar(title, features, this.onSelect, config, bitmap, spacing, composer, changed);
        return Unit.INSTANCE;
    }
}
