package app.appstate;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.FlowKt;

import kotlin.Unit;

import styles.ThemeConfigurator;
import app.device.DeviceRepositoryHolder;
import app.device.DeviceStateProvider;
import rentenia.device.EventBus;
import app.voicecontrol.experience.UnbindExperienceLibraryCallback;

import java.util.List;

import session.SessionController;
import headphone.playback.AppStateSnapshot;

/**
 * Observes the device state within the given scope and reacts to it.
 */
public final class AppStateInitializer implements SuspendAction {

    public final DeviceStateProvider provider;

    public final EventBus eventBus;
    public final List pending;

    /**
     * Items are cast to UnbindExperienceLibraryCallback in stopAll, so only that type may be
     * added.
     */
    public final List listeners;
    public final DeviceRepositoryHolder store;

    public boolean paused;
    public Job job;

    public boolean started;

    /** Re-entrancy latch of {@link #stopAll}. */
    public boolean running;

    public AppStateInitializer(
            DeviceStateProvider provider,
            ThemeConfigurator themeInitializer,
            EventBus eventBus,
            List pending,
            List listeners,
            DeviceRepositoryHolder store) {
        this.provider = provider;
        this.eventBus = eventBus;
        this.pending = pending;
        this.listeners = listeners;
        this.store = store;
    }

    /**
     * Calls every listener once and posts the matching event; calls made while this runs are ignored.
     */
    public static final void stopAll(AppStateInitializer appStateInitializer) {
        // Locks on the instance, so the latch is checked and reset under one monitor. A listener
        // on the same thread that calls back in re-enters the monitor, sees running set, and
        // returns at once.
        synchronized (appStateInitializer) {
            if (!appStateInitializer.running) {
                appStateInitializer.running = true;
                for (UnbindExperienceLibraryCallback unbindExperienceLibraryCallback : (List<UnbindExperienceLibraryCallback>) appStateInitializer.listeners) {
                    unbindExperienceLibraryCallback.unbindDevice();
                }
                // Posted only after every listener has run, still under the lock.
                appStateInitializer.eventBus.post(new SessionController(14));
                appStateInitializer.running = false;
            }
        }
    }

    /** Same as {@link #stopAll(AppStateInitializer)}, for this instance. */
    public final void stopAll() {
        stopAll(this);
    }

    /**
     * The connected headset's interactor reported whether it is connected. When it is not, the
     * disconnect is posted and the watch of the interactor is cancelled (the step of
     * {@link DisconnectHandler}).
     */
    public final void onInteractorConnectionChanged(boolean connected) {
        if (!connected) {
            app.logging.Logger2.instance.error("AppStateInitializer | device disconnected.");
            eventBus.post(new SessionController(20));
            if (job != null) {
                job.cancel((java.util.concurrent.CancellationException) null);
            }
        }
    }

    /**
     * The experience repository has a new state: it goes into the app state (the step of
     * {@link StateCollector}).
     */
    public final void onRepositoryStateChanged(headphone.playback.AppState state) {
        eventBus.post(new RepositoryStateUpdate(state));
    }

    @Override
	public final Object execute(final CoroutineScope coroutineScope, kotlin.coroutines.Continuation resumeState) {
        // Never suspends. It returns Unit right after wiring the reactor to the repository state
        // in the caller's scope.
        StateFlow repositoryState = this.provider.getRepositoryState();
        AppStateReactor appStateReactor = new AppStateReactor(this, coroutineScope);
        FlowKt.launchIn(FlowKt.onEach(repositoryState, (state, continuation) -> { appStateReactor.onState((AppStateSnapshot) state); return Unit.INSTANCE; }), coroutineScope);
        return Unit.INSTANCE;
    }
}
