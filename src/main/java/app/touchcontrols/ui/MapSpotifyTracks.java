/*
 * Suspend lambda that takes a list of (LabeledItem, RemoteCommand) pairs, keeps those whose
 * command is SPOTIFY, turns each into a VoiceControlCommandViewState through the voice control
 * manager, and stores the result as the view model's command list. The other State fields are
 * copied from uiState as it was read before the mapping.
 */
package app.touchcontrols.ui;

import app.command.model.LabeledItem;
import app.command.model.RemoteCommand;

import app.voice.VoiceControlManager;

import app.command.VoiceControlCommandResources;

import kotlin.Pair;
import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import app.function.BiFunction;

import kotlin.ResultKt;

import kotlin.collections.CollectionsKt;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class MapSpotifyTracks extends SuspendLambda implements BiFunction<Object, Object, Object> {
    public Object any;
    public final FeatureViewModel viewModel;
    public final VoiceControlManager voiceControlManager;

    public MapSpotifyTracks(FeatureViewModel featureViewModel, VoiceControlManager voiceControlManager, Continuation continuation) {
        super(2, continuation);
        this.viewModel = featureViewModel;
        this.voiceControlManager = voiceControlManager;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        MapSpotifyTracks mapSpotifyTracks = new MapSpotifyTracks(this.viewModel, this.voiceControlManager, continuation);
        mapSpotifyTracks.any = obj;
        return mapSpotifyTracks;
    }

    @Override // app.function.BiFunction
    public final Object invoke(Object obj, Object obj2) {
        // Runs the body once, synchronously, on a fresh copy that holds the list; an argument that
        // is not a List fails the cast with ClassCastException.
        MapSpotifyTracks mapSpotifyTracks = (MapSpotifyTracks) create((List) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        mapSpotifyTracks.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        List list = (List) this.any;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ArrayList arrayList = new ArrayList();
        // keep only the pairs whose command is SPOTIFY
        for (Object obj2 : (Iterable) list) {
            // Matching uses equals against a one-element list; for [(a, SPOTIFY), (b, other), (c,
            // SPOTIFY)], the kept pairs are a and c, in input order.
            if (CollectionsKt.listOf(RemoteCommand.SPOTIFY).contains(((Pair) obj2).getSecond())) {
                arrayList.add(obj2);
            }
        }
        State state = (State) this.viewModel.uiState.getValue();
        // Presized to the filtered count; collectionSizeOrDefault returns a collection's own size,
        // so the 10 is not used here.
        ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            Pair pair2 = (Pair) it.next();
            LabeledItem labeledItem = (LabeledItem) pair2.getFirst();
            RemoteCommand remoteCommand = (RemoteCommand) pair2.getSecond();
            VoiceControlManager voiceControlManager = this.voiceControlManager;
            // dispatchCommand is called once for every kept pair and supplies the name and icon of
            // its view state.
            VoiceControlCommandResources commandResources = voiceControlManager.dispatchCommand(labeledItem, remoteCommand);
            arrayList2.add(new VoiceControlCommandViewState(commandResources.name, commandResources.icon));
        }
        // The command list is replaced, not merged: an input with no SPOTIFY pairs leaves an empty
        // list.
        this.viewModel.uiState.setValue(state.copy(state.getShowBridaNix(), state.getBridaNixFragment(), arrayList2, state.getShowShortcuts()));
        return Unit.INSTANCE;
    }
}
