/*
 * Shortcuts feature adapter that plugs into the experience framework and routes each lifecycle
 * call to the shared ShortcutsHost in ExperienceHolder. init creates the session and raises the
 * initialized flag. loadExperience and prepareExperience then run host work, close sends a close
 * event, and release lowers the flag and tears down cached data and running work. Suspending
 * methods pass COROUTINE_SUSPENDED back to the caller unchanged and otherwise finish with Unit.
 */
package shortcuts;

import android.content.Context;
import android.graphics.Color;
import app.appkit2.FeatureId;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import app.experience.ExperienceLifecycle;
import app.experience.ExperienceProvider;
import kotlinx.coroutines.flow.MutableStateFlow;
import app.injection.StoreDependencies;
import java.util.List;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import shortcutactions.CloseEvent;
import app.events.EventManager;
import app.rentenia.sync.InMemoryShortcutsDataSource;
import theme.ClockConfig;
import theme.ShortcutsStyle;
import app.shortcuts.ShortcutsDialogFragment;
import app.flow8.ShortcutDispatcherHolder;
import app.flow8.ShortcutEventHolder;
import app.flow8.ShortcutSyncContinuation;

public final class ExperienceFeature extends ExperienceProvider implements ExperienceLifecycle {
    @Override
    public final void close() {
        ShortcutsHost fragmentLaunchScope = ExperienceHolder.repository;
        // The view model's eventHolder value is cast to ShortcutEventHolder, and its EventManager
        // receives the CloseEvent singleton.
        ShortcutEventHolder destinationViewModel = (ShortcutEventHolder) fragmentLaunchScope.requireViewModel().eventHolder.getValue();
        CloseEvent closeEvent = CloseEvent.INSTANCE;
        EventManager dataHandler = destinationViewModel.getEventManager();
        dataHandler.dispatch(closeEvent);
    }

    @Override
    public final List getBackgroundColor() {
        ClockConfig clockConfig = ShortcutsStyle.colors;
        // The list holds two colors, background start first and background end second, so callers
        // that draw a gradient get them in that order.
        Color[] colorArr = new Color[2];
        colorArr[0] = Color.valueOf(ShortcutsStyle.colors.backgroundStart);
        colorArr[1] = Color.valueOf(ShortcutsStyle.colors.backgroundEnd);
        return CollectionsKt.listOf(colorArr);
    }

    @Override
    public final List getDependencies() {
        // The feature declares touch control and voice control as dependencies, by their string
        // ids.
        return CollectionsKt.listOf(new String[]{FeatureId.TOUCH_CONTROL.getId(), FeatureId.VOICE_CONTROL.getId()});
    }

    @Override
    public final String getId() {
        FeatureId defaultEntryPoint2 = FeatureDefaults.defaultEntryPoint;
        // The id comes from FeatureDefaults, so changing that default changes the id this feature
        // reports.
        return defaultEntryPoint2.getId();
    }

    @Override
    public final int getImage() {
        ClockConfig clockConfig = ShortcutsStyle.colors;
        int i = ShortcutsStyle.image.resId;
        return i;
    }

    @Override
    public final List getSubFeatures() {
        return EmptyList.INSTANCE;
    }

    @Override
    public final int getTitle() {
        // Fixed int value, returned unchanged on every call.
        return 2132019235;
    }

    @Override
    public final Object getUI(Continuation continuation) {
        ShortcutsHost fragmentLaunchScope = ExperienceHolder.repository;
        // A new dialog fragment is built on each call and returned at once, without suspending.
        ShortcutsDialogFragment shortcutsDialogFragment = new ShortcutsDialogFragment();
        return shortcutsDialogFragment;
    }

    @Override
    public final Object init(Context context, Continuation continuation) {
        ShortcutsHost fragmentLaunchScope = ExperienceHolder.repository;
        // ExperienceInitializer runs inside coroutineScope. If that suspends, the marker is
        // returned so the caller waits; otherwise init finishes with Unit.
        Object coroutineSingletons = CoroutineScopeKt.coroutineScope(new ExperienceInitializer(context, null), continuation);
        if (coroutineSingletons == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return coroutineSingletons;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final boolean isInitialized() {
        // Reads the shared flag that ExperienceInitializer sets to true and release sets to false.
        return ((Boolean) ExperienceHolder.initialized.getValue()).booleanValue();
    }

    @Override
    public final Object isSupported(Continuation continuation) {
        ShortcutsHost fragmentLaunchScope = ExperienceHolder.repository;
        // Always reports support, boxed as Boolean because the result comes back through a suspend
        // call.
        return Boolean.TRUE;
    }

    @Override
    public final Object loadExperience(Continuation continuation) {
        ShortcutsHost fragmentLaunchScope = ExperienceHolder.repository;
        // The caller's continuation must be a ContinuationImpl, or this cast throws
        // ClassCastException.
        Object coroutineSingletons = fragmentLaunchScope.startSession((ContinuationImpl) continuation);
        if (coroutineSingletons == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return coroutineSingletons;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object prepareExperience(Continuation continuation) {
        ShortcutsHost fragmentLaunchScope = ExperienceHolder.repository;
        ShortcutDispatcherHolder sourceHandler = (ShortcutDispatcherHolder) fragmentLaunchScope.requireViewModel().dispatcherHolder.getValue();
        ContinuationImpl continuationImpl = (ContinuationImpl) continuation;
        StoreDependencies storeDependencies = (StoreDependencies) sourceHandler.dependencies;
        // ShortcutSyncContinuation runs on the dispatcher taken from the holder's
        // StoreDependencies, and withContext switches to it. The method returns the suspension
        // marker when that switch suspends, and otherwise Unit.
        Object coroutineSingletons = BuildersKt.withContext(storeDependencies.dispatcher, new ShortcutSyncContinuation(sourceHandler, null), continuationImpl);
        if (coroutineSingletons == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return coroutineSingletons;
        }
        if (coroutineSingletons != CoroutineSingletons.COROUTINE_SUSPENDED) {
            coroutineSingletons = Unit.INSTANCE;
        }
        if (coroutineSingletons == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return coroutineSingletons;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final void release() {
        ShortcutsHost fragmentLaunchScope = ExperienceHolder.repository;
        MutableStateFlow initialized = ExperienceHolder.initialized;
        Boolean boolB = Boolean.FALSE;
        // The flag drops to false before the null check, so isInitialized reads false after any
        // release, even when there was nothing to tear down.
        initialized.setValue(boolB);
        // Clears the cached shortcuts and cancels pending work only if a holder exists.
        if (ExperienceHolder.instance != null) {
            InMemoryShortcutsDataSource inMemoryShortcutsDataSource = (InMemoryShortcutsDataSource) fragmentLaunchScope.requireViewModel().getRemoteDataSource().getValue();
            MutableStateFlow state = inMemoryShortcutsDataSource.getState();
            EmptyList emptyList = EmptyList.INSTANCE;
            // The data source's state and its shortcuts both become the empty list, and current
            // becomes null, so no stale shortcuts survive into the next session.
            state.setValue(emptyList);
            inMemoryShortcutsDataSource.getShortcuts().setValue(emptyList);
            inMemoryShortcutsDataSource.setCurrent(null);
            // Cancels the job of the feature scope's coroutine context, stopping coroutines
            // launched in that scope.
            kotlinx.coroutines.JobKt.cancel(fragmentLaunchScope.requireViewModel().featureScope().getCoroutineContext(), (java.util.concurrent.CancellationException) null);
            ExperienceHolder holder = ExperienceHolder.instance;
            if (holder != null) {
                holder.session = null;
            }
            // The session is cleared on the old holder before the static reference is dropped, so
            // code still holding that holder sees no session.
            ExperienceHolder.instance = null;
        }
    }
}
