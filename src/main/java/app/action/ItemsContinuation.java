/*
 * Turns a list of (LabeledItem, RemoteCommand) pairs into the command list shown by the voice
 * control UI. It keeps only the pairs whose command is one of the four transparency and ANC on/off
 * commands. It asks VoiceControlManager for the name and icon of each kept pair and writes the
 * resulting view states into the view model's UI state in input order. StateFlowMapper attaches it
 * to the manager's state flow.
 */
package app.action;

import kotlin.ResultKt;
import app.command.VoiceControlCommandResources;
import app.command.model.LabeledItem;
import app.command.model.RemoteCommand;
import app.voice.VoiceControlManager;
import kotlin.collections.CollectionsKt;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.collections.SetsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ItemsContinuation extends SuspendLambda implements Function2<List<? extends Pair<? extends LabeledItem, ? extends RemoteCommand>>, Continuation<? super Unit>, Object> {
    /**
     * The list passed to create; invokeSuspend casts it back to a List.
     */
    public Object items;
    public final VoiceControlViewModel viewModel;
    public final VoiceControlManager voiceControlManager;

    public ItemsContinuation(VoiceControlViewModel voiceControlViewModel, VoiceControlManager voiceControlManager, Continuation continuation) {
        super(2, continuation);
        this.viewModel = voiceControlViewModel;
        this.voiceControlManager = voiceControlManager;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        ItemsContinuation itemsContinuation = new ItemsContinuation(this.viewModel, this.voiceControlManager, continuation);
        itemsContinuation.items = obj;
        return itemsContinuation;
    }

    @Override
    public final Object invoke(List<? extends Pair<? extends LabeledItem, ? extends RemoteCommand>> list, Continuation<? super Unit> continuation) {
        return ((ItemsContinuation) create(list, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        VoiceControlViewModel voiceControlViewModel = this.viewModel;
        List list = (List) this.items;
        Iterable<Pair> iterable = list;
        List<Pair> list2 = new ArrayList<>();
        // Keep only the hearing mode commands
        for (Pair pair : iterable) {
            // The four-command set is rebuilt for every pair. Example: [(a, ANC_ON), (b, some
            // other command), (c, TRANSPARENCY_OFF)] keeps only a and c, in that order.
            if (SetsKt.setOf(new RemoteCommand[]{RemoteCommand.TRANSPARENCY_ON, RemoteCommand.TRANSPARENCY_OFF, RemoteCommand.ANC_ON, RemoteCommand.ANC_OFF}).contains(pair.getSecond())) {
                list2.add(pair);
            }
        }
        // The state is read once here, before the manager is called, and the copy below is built
        // from this snapshot.
        HearingModeState uiState = voiceControlViewModel.getUiState();
        Iterable<Pair> iterable2 = list2;
        // list2 is a collection, so the starting capacity is its size rather than the fallback of
        // 10.
        List arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable2, 10));
        Iterator it = iterable2.iterator();
        while (it.hasNext()) {
            Pair pair2 = (Pair) it.next();
            VoiceControlCommandResources resources = this.voiceControlManager.dispatchCommand((LabeledItem) pair2.getFirst(), (RemoteCommand) pair2.getSecond());
            arrayList.add(new VoiceControlCommandViewState(resources.name, resources.icon));
        }
        // Only the tenth slot, the command list, changes. An empty input, or one where every pair
        // is filtered out, writes an empty list.
        voiceControlViewModel.setUiState(uiState.copy(uiState.getSupportMode(), uiState.getShowBridaNix(), uiState.getBridaNixFragment(), uiState.getShouldShowGain(), uiState.isLoading(), uiState.getHearingMode(), uiState.getGainProgress(), uiState.getShowVoiceControlDisabledWarning(), uiState.getShowVoiceControlDisabledDialog(), arrayList, uiState.getShowHiFiModeWarning(), uiState.getShowHiFiDisabledDialog()));
        return Unit.INSTANCE;
    }
}
