/*
 * Suspend lambda that takes a list of (LabeledItem, RemoteCommand) pairs and keeps those whose
 * command is ACCEPT or REJECT. For each kept pair it asks the VoiceControlManager for a name and
 * icon, and writes the resulting view states into the owner's state as its command list. create
 * puts the list into a fresh instance and invoke runs that instance with Unit. invokeSuspend then
 * does the work in one pass without suspending.
 */
package app.settings2;

import app.command.VoiceControlCommandResources;
import app.command.model.LabeledItem;
import app.command.model.RemoteCommand;
import app.voice.VoiceControlManager;
import app.voicecontrol.VoiceControlCommandViewState;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SyncAcceptedLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SettingsViewModel owner;
    public final VoiceControlManager source;
    /**
     * Holds the list given to create; invokeSuspend reads it as a List of Pair.
     */
    public Object items;

    public SyncAcceptedLambda(SettingsViewModel owner, VoiceControlManager source, Continuation completion) {
        super(2, completion);
        this.owner = owner;
        this.source = source;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        SyncAcceptedLambda next = new SyncAcceptedLambda(owner, source, completion);
        next.items = value;
        return next;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SyncAcceptedLambda) create((List) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        Iterable $this$filter$iv = (List) this.items;
        Object o = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the value passed in is a failed result.
        ResultKt.throwOnFailure(value);
        Iterable $this$filterTo$iv$iv = $this$filter$iv;
        Collection destination$iv$iv = new ArrayList();
        // Keep only the pairs whose command is ACCEPT or REJECT
        for (Object element$iv$iv : $this$filterTo$iv$iv) {
            // A new two-element set is built for each pair; for [(a, ACCEPT), (b, any other
            // command), (c, REJECT)] only a and c are kept, in that order.
            if (SetsKt.setOf(new RemoteCommand[]{RemoteCommand.ACCEPT, RemoteCommand.REJECT}).contains(((Pair) element$iv$iv).getSecond())) {
                destination$iv$iv.add(element$iv$iv);
            }
        }
        SettingsViewModel $this$update$iv = this.owner;
        // The state is read once here and written back after the loop, and every field except the
        // command list is copied from this read.
        State value2 = $this$update$iv.currentState();
        // The capacity equals the number of kept pairs, because the filtered result is a
        // Collection.
        ArrayList viewStates = new ArrayList(CollectionsKt.collectionSizeOrDefault(destination$iv$iv, 10));
        // Map each remaining pair to the view state of its command
        for (Object item$iv$iv : destination$iv$iv) {
            Pair pair = (Pair) item$iv$iv;
            LabeledItem item = (LabeledItem) pair.getFirst();
            RemoteCommand command = (RemoteCommand) pair.getSecond();
            VoiceControlCommandResources resources = this.source.dispatchCommand(item, command);
            viewStates.add(new VoiceControlCommandViewState(resources.name, resources.icon));
        }
        // The third copy argument is the new list; when no pair matched it is empty and replaces
        // any earlier list.
        $this$update$iv.updateState(value2.copy(value2.getShowShortcuts(), value2.getLoading(), viewStates, value2.getShowVoiceControlDisabledWarning(), value2.getShowVoiceControlDisabledDialog(), value2.isSideTonesSupported(), value2.getSideTonesEnabled(), value2.getSideTonesGain(), value2.getShowBridaNix(), value2.getBridaNixFragment()));
        return Unit.INSTANCE;
    }
}
