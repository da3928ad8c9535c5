/*
 * Adapts static GaiaEqDataProvider helpers to Kotlin's one-argument Function1, so a provider call
 * can be passed where a lambda is expected. The mode fixed at construction picks which helper
 * invoke calls, and the single argument is cast to the type that helper takes: a List for mode 0,
 * a State for 1, an Integer for 2 and 3, and a List for any other mode.
 */
package app.eq.callback;

import com.rentenia.sdk.android.api.equalizer.data.protocol.gaia.GaiaEqDataProvider;
import com.rentenia.sdk.android.api.equalizer.domain.entity.State;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ProviderFunction implements Function1 {
    // Selects which provider function this instance applies
    public final int mode;
    public final GaiaEqDataProvider provider;

    public ProviderFunction(GaiaEqDataProvider gaiaEqDataProvider, int i) {
        this.mode = i;
        this.provider = gaiaEqDataProvider;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.mode;
        GaiaEqDataProvider gaiaEqDataProvider = this.provider;
        // If the argument does not match the type the mode expects, the cast throws
        // ClassCastException before the provider is reached.
        switch (i) {
            case 0:
                return GaiaEqDataProvider.selectActivePreset(gaiaEqDataProvider, (List) obj);
            case 1:
                return GaiaEqDataProvider.eqStateFlow(gaiaEqDataProvider, (State) obj);
            case 2:
                return GaiaEqDataProvider.fetchPresets(gaiaEqDataProvider, (Integer) obj);
            case 3:
                return GaiaEqDataProvider.fetchActivePreset(gaiaEqDataProvider, (Integer) obj);
            default:
                return GaiaEqDataProvider.fetchAllPresets(gaiaEqDataProvider, (List) obj);
        }
    }
}
