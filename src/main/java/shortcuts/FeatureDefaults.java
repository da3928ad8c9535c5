/*
 * Supplies the default entry-point feature id, FeatureId.SHORTCUTS.
 */
package shortcuts;

import app.appkit2.FeatureId;

public abstract class FeatureDefaults {
    public static final FeatureId defaultEntryPoint = FeatureId.SHORTCUTS;
}
