/*
 * Lays out the feature list inside a padded column: when the composer decides to run, it builds
 * the modifier and hands a remembered CalibrationFeatureItems block, carrying the features,
 * config, spacing and selection callback, to Columns.column; otherwise it skips its group.
 */
package app.ixnovan;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import app.lambdas.ComposableBlocks;
import app.layout.Columns;
import app.layout.Sizing;
import app.modifier.ModifierRoot;
import app.modifier.UiModifier;
import app.padding.ModifierExt;
import app.startup.StartupConfig;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CalibrationFeaturesContent implements Function2 {
    public final List features;
    public final StartupConfig config;
    public final float spacing;
    public final Function1 onSelect;

    public CalibrationFeaturesContent(List features, StartupConfig config, float spacing, Function1 onSelect) {
        this.features = features;
        this.config = config;
        this.spacing = spacing;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // Low bits equal to 2 let shouldExecute skip; any other pattern makes notSkippable true.
        boolean notSkippable = (changed & 3) != 2;
        int forceFlag = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(notSkippable, forceFlag)) {
            UiModifier modifier = ModifierExt.pad(Sizing.fillMax(ModifierRoot.INSTANCE), 8, 0.0F, 2);
            StartupConfig config = this.config;
            float spacing = this.spacing;
            Function1 onSelect = this.onSelect;
            List features = this.features;
            // ComposableBlocks.remember with a fixed key keeps the same item block across
            // recompositions, so that key must stay distinct within this scope.
            Columns.column(modifier, 0, 1,
                    ComposableBlocks.remember(1672882659, new CalibrationFeatureItems(features, config, spacing, onSelect), composerImpl),
                    composerImpl, 3072, 2);
        } else {
            // Skipping keeps the column from the previous composition.
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
