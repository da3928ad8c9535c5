/*
 * Builds a gradient screen layout: a remembered ImageHeaderContent shows the bitmap and title as
 * the header, and a remembered CalibrationFeaturesContent fills the body with the feature list.
 * Both blocks and the gradient are created only when the composer runs this body; on a skip the
 * previous layout stays.
 */
package app.ixnovan;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import app.gradient.GradientColors;
import app.lambdas.ComposableBlock;
import app.lambdas.ComposableBlocks;
import app.layout.Sizing;
import app.misc.ImageHeaderContent;
import app.modifier.ModifierRoot;
import app.modifier.UiModifier;
import app.coroutines.mf.ImageComposablesKt;
import app.startup.StartupConfig;
import app.theme.ExceptionEvent;

import android.graphics.Bitmap;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CalibrationImageContent implements Function2 {
    public final Bitmap bitmap;
    public final String title;
    public final StartupConfig config;
    public final List features;
    public final float spacing;
    public final Function1 onSelect;

    public CalibrationImageContent(Bitmap bitmap, String title, StartupConfig config, List features, float spacing, Function1 onSelect) {
        this.bitmap = bitmap;
        this.title = title;
        this.config = config;
        this.features = features;
        this.spacing = spacing;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // skip unless the arguments changed or bit 0 forces a run
        boolean notSkippable = (changed & 3) != 2;
        int forceFlag = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // shouldExecute combines notSkippable with the force bit to decide whether this body runs
        // at all.
        if (composerImpl.shouldExecute(notSkippable, forceFlag)) {
            UiModifier modifier = Sizing.fillMax(ModifierRoot.INSTANCE);
            String title = this.title;
            StartupConfig config = this.config;
            Bitmap bitmap = this.bitmap;
            // Each remembered block has its own fixed key, so the header and the body are stored
            // separately across recompositions.
            ComposableBlock header = ComposableBlocks.remember(-1905631876, new ImageHeaderContent(bitmap, title, config, 3), composerImpl);
            // Both ends come from surface.gradient, so the resulting gradient has equal start and
            // end colors.
            long gradientStart = ExceptionEvent.getColors(composerImpl).surface.gradient;
            long gradientEnd = ExceptionEvent.getColors(composerImpl).surface.gradient;
            GradientColors gradient = new GradientColors(gradientStart, gradientEnd);
            float spacing = this.spacing;
            Function1 onSelect = this.onSelect;
            List features = this.features;
            // config is handed to both the header and the body, so they render from the same
            // StartupConfig.
            ImageComposablesKt.gradientScreen(modifier, header, gradient, 0.0F,
                    ComposableBlocks.remember(-722014311, new CalibrationFeaturesContent(features, config, spacing, onSelect), composerImpl),
                    composerImpl, 24624);
        } else {
            // Taken when the mask allows a skip, for example changed 2, leaving the earlier screen
            // as it was.
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
