/*
 * View model for the touch controls screen. It holds a Compose MutableState of SectionsState, a
 * one-slot event flow, and a sections flow shared from the event manager reached through
 * ShortcutManager. The constructor launches TouchControlsLoader after these fields are set.
 * Coroutines run in viewModelScope's context with a ViewModelErrorReporter added, so they are tied
 * to this view model's lifetime.
 */
package app.settings.ui2;

import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlin.collections.EmptyList;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import bridanix.ViewModelErrorReporter;
import app.events.EventManager;
import flags.ConfigFlags;
import app.flow2.EventChannel;
import app.flow2.FlowCollectorRef;
import app.flow2.FlowUtils;
import app.flow.SharingPolicy;
import app.shortcut2.ShortcutManager;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.MutableState;
import touchcontrols.EventForwarder;

public final class HeadsetViewModel extends ViewModel implements CoroutineScope {
    public static final int $stable;
    /**
     * Tagged with the name "TouchControlsScreenViewModel".
     */
    public final ViewModelErrorReporter exceptionHandler = new ViewModelErrorReporter(this, "TouchControlsScreenViewModel");
    public final MutableState state;
    public final EventChannel events;
    public final FlowCollectorRef sections;

    static {
        $stable = 0;
        int flag = ConfigFlags.flag;
    }

    public HeadsetViewModel() {
        EmptyList empty = EmptyList.INSTANCE;
        int flag = ConfigFlags.flag;
        // Starts with no sections, the restore dialog and upgrade button off, the fourth flag (the
        // one SetEnabledLambda writes) on, and no BridaNix arguments.
        this.state = SnapshotStateKt.mutableStateOf(new SectionsState(empty, false, false, true, null), SnapshotStateKt.structuralEqualityPolicy());
        // BufferOverflow.DROP_LATEST is the kotlinx policy that discards a new emission when the
        // buffer is already full.
        this.events = FlowUtils.sharedFlowOf(0, 1, BufferOverflow.DROP_LATEST, 1);
        // Follows the event manager's events and shares them in this view model's scope, under the
        // policy built by SharingPolicy.create.
        this.sections = FlowUtils.stateIn(((EventManager) ((EventForwarder) ShortcutManager.lock.getSharingStarted().eventForwarder.getValue()).getEventManager()).getEvents(), this, SharingPolicy.create(3, 0L));
        // Launched last, once state, events and sections all exist.
        BuildersKt.launch(this, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new TouchControlsLoader(this, null));
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        CoroutineScope scope = ViewModelKt.getViewModelScope(this);
        ViewModelErrorReporter handler = this.exceptionHandler;
        return scope.getCoroutineContext().plus(handler);
    }
}
