/*
 * Bundles the twelve collaborators passed to its constructor into public final fields, plus one
 * mutable test-results holder that is assigned separately after construction. Callers read
 * dependencies straight from the fields, so the object only carries references and has no
 * behaviour of its own.
 */
package app.auth3;

import app.device.session.DeviceWorker;
import app.device.session.TestResultsHolder;
import app.dispatch3.AuthBundle;
import kotlinx.coroutines.flow.FlowCollector;

public final class AppDependencies {
    public final DeviceWorker sessionStore;
    public final DeviceWorker tokenSource;
    public final DeviceWorker networkClient;
    public final DeviceWorker profileRepository;
    public final AuthBundle logger;
    public final DeviceWorker preferences;
    public final FlowCollector sessionSettingsCollector;
    public final DeviceWorker scheduler;
    public final DeviceWorker analytics;
    public final DeviceWorker clock;
    public final DeviceWorker backupStore;
    public final DeviceWorker backupSource;
    /**
     * The holder of the user's latest hearing-test results (AccountDeleteContinuation keeps it in
     * step with the tests repository). Set by whoever builds these dependencies.
     */
    public TestResultsHolder settingsRepository;

    /**
     * Ten of the twelve parameters share the DeviceWorker type, so the compiler cannot catch two
     * of them swapped and callers must keep this exact order. settingsRepository is not a
     * parameter and stays null until someone assigns it.
     */
    public AppDependencies(DeviceWorker sessionStore, DeviceWorker tokenSource, DeviceWorker networkClient,
                    DeviceWorker profileRepository, AuthBundle logger, DeviceWorker preferences,
                    FlowCollector sessionSettingsCollector, DeviceWorker scheduler, DeviceWorker analytics,
                    DeviceWorker clock, DeviceWorker backupStore, DeviceWorker backupSource) {
        this.sessionStore = sessionStore;
        this.tokenSource = tokenSource;
        this.networkClient = networkClient;
        this.profileRepository = profileRepository;
        this.logger = logger;
        this.preferences = preferences;
        this.sessionSettingsCollector = sessionSettingsCollector;
        this.scheduler = scheduler;
        this.analytics = analytics;
        this.clock = clock;
        this.backupStore = backupStore;
        this.backupSource = backupSource;
    }
}
