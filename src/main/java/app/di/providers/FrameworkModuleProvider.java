/*
 * Resolves equalizer dependencies from one FrameworkModule, choosing the FrameworkModule.provide
 * method by the index given at construction. Each invoke passes the stored module to that method
 * and returns what it gives.
 */
package app.di.providers;

import com.rentenia.feature.equalizer.data.di.FrameworkModule;
import kotlin.jvm.functions.Function0;

public final class FrameworkModuleProvider implements Function0 {
    public final FrameworkModule module;

    public FrameworkModuleProvider(FrameworkModule frameworkModule, int i) {
        this.index = i;
        this.module = frameworkModule;
    }

    public final int index;

    @Override
    public final Object invoke() {
        // Indexes 0 to 9 each pick one method in turn, from the repository through the shortcuts
        // manager. Every other index, including negative ones, falls to provideScope, so 10 and 42
        // give the same kind of result.
        switch (this.index) {
            case 0:
                return FrameworkModule.provideRepository(this.module);
            case 1:
                return FrameworkModule.provideDispatchEqualizerEventUseCase(this.module);
            case 2:
                return FrameworkModule.provideObserveEqualizerEventsUseCase(this.module);
            case 3:
                return FrameworkModule.provideEnableEqualizerFeatureUseCase(this.module);
            case 4:
                return FrameworkModule.provideGetBandStepsUseCase(this.module);
            case 5:
                return FrameworkModule.provideObservePresetsUseCase(this.module);
            case 6:
                return FrameworkModule.provideSelectPresetUseCase(this.module);
            case 7:
                return FrameworkModule.provideSavePresetUseCase(this.module);
            case 8:
                return FrameworkModule.provideIsAudioStreamRequiredUseCase(this.module);
            case 9:
                return FrameworkModule.provideEqualizerShortcutsManager(this.module);
            default:
                return FrameworkModule.provideScope(this.module);
        }
    }
}
