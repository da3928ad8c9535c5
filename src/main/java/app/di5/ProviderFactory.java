/*
 * Builds one dependency per call, chosen by providerId, from the values held by a
 * VolumeInterruptionDialogs. Ids 0, 1 and 4 to 7 wrap the provider's view model in a calibration
 * use case or holder. Id 2 builds a coroutine scope, id 3 builds a SessionRepository, and any
 * other id falls through to GestureCalibrationStatusHolder. Each invoke creates a new object;
 * nothing is cached here.
 */
package app.di5;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlin.Lazy;
import app.di.VolumeInterruptionDialogs;
import app.flow4.ClearCalibrationUseCase;
import app.flow4.GestureCalibrationHolder;
import app.flow4.GestureCalibrationStatusHolder;
import app.flow4.GetCalibrationPreferenceUseCase;
import app.flow4.GetCalibrationStateUseCase;
import app.flow4.GetGestureCalibrationUseCase;
import app.flow4.SaveCalibrationUseCase;
import app.injection.StoreDependencies;
import dispatchers.CoroutineDispatchers;
import kotlin.jvm.functions.Function0;
import session.SessionRepository;
import settings.AppSettings;
import viewmodel.AppErrorHandler;

public final class ProviderFactory implements Function0<Object> {
    public final int providerId;
    public final VolumeInterruptionDialogs provider;

    public ProviderFactory(VolumeInterruptionDialogs provider, int providerId) {
        this.providerId = providerId;
        this.provider = provider;
    }

    @Override
    public final Object invoke() {
        switch (this.providerId) {
            case 0:
                return new GetCalibrationStateUseCase(this.provider.getViewModel());
            case 1:
                return new SaveCalibrationUseCase(this.provider.getViewModel());
            case 2: {
                Lazy inflater = (Lazy) this.provider.inflater;
                // The scope combines the dispatcher from StoreDependencies, a new SupervisorJob so
                // one failed child does not cancel the others, and the AppErrorHandler as a
                // context element.
                return CoroutineScopeKt.CoroutineScope(((StoreDependencies) inflater.getValue()).dispatcher.plus(kotlinx.coroutines.SupervisorKt.SupervisorJob(null)).plus((AppErrorHandler) this.provider.context));
            }
            case 3: {
                Lazy sheet = (Lazy) this.provider.sheet;
                Lazy inflater2 = (Lazy) this.provider.inflater;
                // Both Lazy values are resolved here, on first use, if nothing has resolved them
                // earlier.
                return new SessionRepository((AppSettings) sheet.getValue(), (CoroutineDispatchers) inflater2.getValue());
            }
            case 4:
                return new GetGestureCalibrationUseCase(this.provider.getViewModel());
            case 5:
                return new GestureCalibrationHolder(this.provider.getViewModel());
            case 6:
                return new ClearCalibrationUseCase(this.provider.getViewModel());
            case 7:
                return new GetCalibrationPreferenceUseCase(this.provider.getViewModel());
            // Ids outside 0 to 7, negative ones included, land here.
            default:
                return new GestureCalibrationStatusHolder(this.provider.getViewModel());
        }
    }
}
