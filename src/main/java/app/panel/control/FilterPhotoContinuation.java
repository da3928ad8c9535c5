/*
 * Coroutine block that turns a list of (item, command) pairs into the voice-control rows of the
 * panel state. invokeSuspend keeps only the pairs whose command is TAKE_PHOTO and asks
 * VoiceControlRegistry.manager for each one's name and icon. It then writes the resulting list
 * into a copy of the current PanelViewModel state. invoke creates a fresh instance and runs it at
 * once, with no suspension.
 */
package app.panel.control;


import kotlin.Pair;
import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import kotlin.coroutines.Continuation;

import app.function.BiFunction;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.voice.VoiceControlRegistry;

import app.command.model.LabeledItem;
import app.command.model.RemoteCommand;

import app.command.VoiceControlCommandResources;
import app.voicecontrol.VoiceControlCommandViewState;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class FilterPhotoContinuation extends SuspendLambda implements BiFunction<Object, Object, Object> {

    public Object items;
    public final PanelViewModel viewModel;

    public FilterPhotoContinuation(PanelViewModel panelViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = panelViewModel;
    }

    public final Continuation create(Object obj, Continuation continuation) {
        FilterPhotoContinuation created = new FilterPhotoContinuation(this.viewModel, continuation);
        created.items = obj;
        return created;
    }

    public final Object invoke(Object obj, Object obj2) {
        FilterPhotoContinuation continuation = (FilterPhotoContinuation) create((List) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }

    public final Object invokeSuspend(Object obj) {
        List items = (List) this.items;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        Iterable iterable = (Iterable) items;
        ArrayList list = new ArrayList();
        // Example: [(a, TAKE_PHOTO), (b, another command), (c, TAKE_PHOTO)] keeps a and c and
        // produces two view states in that order.
        for (Object next : iterable) {
            Object candidate = next;
            // Every element must be a Pair, and second is compared by reference with TAKE_PHOTO.
            // The input order is kept.
            if (((Pair) candidate).getSecond() == RemoteCommand.TAKE_PHOTO) {
                list.add(candidate);
            }
        }
        PanelViewModel viewModel = this.viewModel;
        // The state is read before the mapping loop and written back after it, so the result is a
        // copy of the state as it was at this point.
        ShortcutsState current = viewModel.currentState();
        // collectionSizeOrDefault returns the filtered list's size here because it is a
        // collection, so list2 starts with exactly the needed capacity.
        ArrayList list2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        Iterator it = list.iterator();
        while (it.hasNext()) {
            Pair pair = (Pair) it.next();
            VoiceControlCommandResources commandResources = VoiceControlRegistry.manager.dispatchCommand((LabeledItem) pair.getFirst(), (RemoteCommand) pair.getSecond());
            list2.add(new VoiceControlCommandViewState(commandResources.name, commandResources.icon));
        }
        // An empty input, or one with no TAKE_PHOTO pair, still writes an empty list. Mask 31 is
        // 0b011111, and its only clear bit, bit 5, lines up with the fifth value argument, list2.
        viewModel.setState(ShortcutsState.copy(current, false, null, false, false, list2, 31));
        return Unit.INSTANCE;
    }
}
