/*
 * Provider for the objects ServiceContainer wires together: each instance is bound to one kind
 * number, and invoke builds the matching object anew on every call, reading shared dependencies
 * such as dispatchers, the event manager and the application scope from the container's Lazy
 * holders. Kind 0 yields the application coroutine scope, 1 a DeviceController, 9 and 10 wrap the
 * event manager, and the other listed numbers build use cases over the hearing modes repository.
 */
package app.wiring;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Lazy;

import app.anc.ShortcutController;
import dispatchers.CoroutineDispatchers;
import dispatcherimpl.DefaultCoroutineDispatchers;
import app.events.EventManager;
import app.events.EventManagerProvider;
import app.hearing.DeviceEventsUseCase;
import app.hearing.EventManagerHolder;
import app.hearing.HearingModeEnabledUseCase;
import app.hearing.HearingModeListUseCase;
import app.hearing.HearingModeResetUseCase;
import app.hearing.HearingModeSelectionUseCase;
import app.hearing.HearingModeStateUseCase;
import app.hearing.HearingModeSupportUseCase;
import app.hearing.HearingModeUpdateUseCase;
import app.hearing.HearingModesUseCase;
import app.hearing.HearingVolumeFromListUseCase;
import app.hearing.HearingVolumeUseCase;
import app.hearing.data.DeviceController;
import viewmodel.AppErrorHandler;

public final class ServiceFactory implements kotlin.jvm.functions.Function0 {
    /**
     * kind selects the branch in invoke and is fixed at construction, so one factory always yields
     * the same type.
     */
    public final int kind;
    public final ServiceContainer container;

    public ServiceFactory(ServiceContainer container, int kind) {
        this.kind = kind;
        this.container = container;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // The SupervisorJob keeps one failed child coroutine from cancelling its siblings
                // or the scope itself.
                ServiceContainer c0 = container;
                // The main dispatcher, a SupervisorJob and the app error handler are combined into one
                // context before it is passed to CoroutineScope.
                return CoroutineScopeKt.CoroutineScope(((DefaultCoroutineDispatchers) (CoroutineDispatchers) ((Lazy) c0.getDispatchers()).getValue()).main.plus(kotlinx.coroutines.SupervisorKt.SupervisorJob(null)).plus((AppErrorHandler) c0.getAppErrorHandler()));
            case 1:
                ServiceContainer c1 = container;
                // Each getValue on a kotlin.Lazy initializes it on first access, so building this
                // controller may also create the event manager provider and the dispatchers.
                return new DeviceController((EventManagerProvider) ((Lazy) c1.eventManagerProvider).getValue(), (CoroutineDispatchers) ((Lazy) c1.getDispatchers()).getValue());
            case 2:
                // Cases 2 to 8 and 11 to 13 differ only in the use case class; each asks the
                // container for the repository again on every build.
                return new HearingVolumeUseCase(container.hearingModesRepository());
            case 3:
                return new HearingModeStateUseCase(container.hearingModesRepository());
            case 4:
                return new HearingVolumeFromListUseCase(container.hearingModesRepository());
            case 5:
                return new HearingModesUseCase(container.hearingModesRepository());
            case 6:
                return new HearingModeSelectionUseCase(container.hearingModesRepository());
            case 7:
                return new HearingModeUpdateUseCase(container.hearingModesRepository());
            case 8:
                return new HearingModeResetUseCase(container.hearingModesRepository());
            case 9:
                return new EventManagerHolder((EventManager) ((Lazy) container.getEventManager()).getValue());
            case 10:
                return new DeviceEventsUseCase((EventManager) ((Lazy) container.getEventManager()).getValue());
            case 11:
                return new HearingModeListUseCase(container.hearingModesRepository());
            case 12:
                return new HearingModeEnabledUseCase(container.hearingModesRepository());
            case 13:
                return new HearingModeSupportUseCase(container.hearingModesRepository());
            default:
                // Kinds outside 0 to 13 land here too and yield a ShortcutController rather than
                // an error.
                ServiceContainer c2 = container;
                return new ShortcutController((CoroutineScope) ((Lazy) c2.getApplicationScope()).getValue(), c2.hearingModesRepository());
        }
    }
}
