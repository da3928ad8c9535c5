/*
 * Supplier that returns one core plugin chosen by kind: 0 gives the hearing-mode plugin, 1 the
 * bass plugin, and any other value the spatial plugin. Each branch looks up the Provider
 * registered in owner.plugins under that plugin's interface class, asks it for an instance on
 * every invoke, and throws IllegalStateException when no provider is registered or what it returns
 * is not of the expected type.
 */
package app.galvozo;

import app.function.Supplier;
import javax.inject.Provider;
import com.rentenia.sdk.android.api.external.plugin.CorePlugin;
import com.rentenia.sdk.android.api.external.plugin.CorePluginBass;
import com.rentenia.sdk.android.api.external.plugin.CorePluginHearingMode;
import com.rentenia.sdk.android.api.external.plugin.CorePluginSpatial;

public final class PluginLookup implements Supplier {

    public final int kind;
    public final KeywordInjector owner;

    public PluginLookup(KeywordInjector owner, int n) {
        kind = n;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        KeywordInjector injector = owner;
        // Only 0 and 1 are matched; kind 2, -1 or any other number falls to the spatial branch.
        switch (kind) {
            case 0:
                Provider hearingModeProvider = (Provider) injector.plugins.get(CorePluginHearingMode.class);
                // A missing map entry yields null here rather than an exception, so the instanceof
                // check below turns it into the not-found error, as it does for a provider that
                // returns null.
                CorePlugin hearingModePlugin = hearingModeProvider != null ? (CorePlugin) hearingModeProvider.get() : null;
                if (hearingModePlugin instanceof CorePluginHearingMode) {
                    return (CorePluginHearingMode) hearingModePlugin;
                } else {
                    throw new IllegalStateException("Hearing mode plugin not found");
                }
            case 1:
                Provider bassProvider = (Provider) injector.plugins.get(CorePluginBass.class);
                CorePlugin bassPlugin = bassProvider != null ? (CorePlugin) bassProvider.get() : null;
                if (bassPlugin instanceof CorePluginBass) {
                    return (CorePluginBass) bassPlugin;
                } else {
                    throw new IllegalStateException("Bass plugin not found");
                }
            default:
                Provider spatialProvider = (Provider) injector.plugins.get(CorePluginSpatial.class);
                CorePlugin spatialPlugin = spatialProvider != null ? (CorePlugin) spatialProvider.get() : null;
                if (spatialPlugin instanceof CorePluginSpatial) {
                    return (CorePluginSpatial) spatialPlugin;
                } else {
                    throw new IllegalStateException("Spatial plugin not found");
                }
        }
    }
}
