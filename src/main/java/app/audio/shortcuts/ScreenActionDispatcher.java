/*
 * Zero-argument callback that turns one integer action code into work on the fragment's
 * BravonixViewModel. Each instance captures a BroadcastFragment and a code fixed at construction.
 * invoke then does one of three things: it launches a coroutine in the view model's scope,
 * rewrites one or two fields of the view model's uiState through a compare-and-set loop, or calls
 * the fragment's applyState. Every branch returns Unit without waiting, so any launched work
 * finishes on its own later.
 */
package app.audio.shortcuts;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ScreenActionDispatcher implements kotlin.jvm.functions.Function0 {
    /**
     * Selects the branch in invoke. Codes 0 to 8 each have their own case, and any other value,
     * including a negative one, falls through to the default launch.
     */
    public final int actionId;
    public final BroadcastFragment controller;

    public ScreenActionDispatcher(BroadcastFragment broadcastFragment, int actionId) {
        this.actionId = actionId;
        this.controller = broadcastFragment;
    }

    @Override
    public final Object invoke() {
        BroadcastFragment broadcastFragment = this.controller;
        switch (this.actionId) {
            case 0:
                // The view model is passed as the CoroutineScope receiver, so the launched
                // ScreenTask belongs to that scope, with an empty extra context and default start.
                BuildersKt.launch(broadcastFragment.getViewModel(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ScreenTask(2, null));
                return Unit.INSTANCE;
            // The state copy clears the ninth and eleventh arguments, the selectedStream and
            // pendingStreamPassword slots, to null and keeps every other field as read.
            case 1: {
                BravonixViewModel viewModel = broadcastFragment.getViewModel();
                MutableStateFlow mutableStateFlow;
                Object value;
                // Read-copy-compare loop. It reads the current value and builds a copy, and
                // compareAndSet stores the copy only if the flow still holds the value that was
                // read. If another writer changed the state in between, the loop retries with the
                // fresh value, so that writer's change is not overwritten.
                do {
                    mutableStateFlow = viewModel.getUiState();
                } while (!mutableStateFlow.compareAndSet(value = mutableStateFlow.getValue(), ((BravonixViewState) value).copy(((BravonixViewState) value).isLoading(), ((BravonixViewState) value).isRefreshing(), ((BravonixViewState) value).getShowRefreshConfirmationDialog(), ((BravonixViewState) value).getSelectedTab(), ((BravonixViewState) value).getAvailableBroadcasts(), ((BravonixViewState) value).getFavoriteStreams(), ((BravonixViewState) value).getStreamsAssignedInShortcuts(), ((BravonixViewState) value).getSelectedBroadcast(), null, ((BravonixViewState) value).getActiveStream(), null, ((BravonixViewState) value).getShowStreamingErrorDialog(), ((BravonixViewState) value).getShowStreamDisconnectedDialog())));
                return Unit.INSTANCE;
            }
            case 2: {
                BravonixViewModel viewModel2 = broadcastFragment.getViewModel();
                // Launches Coil3CoroutineLoader with the view model serving both as its scope and
                // as its constructor argument.
                BuildersKt.launch(viewModel2, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new Coil3CoroutineLoader(viewModel2, null));
                return Unit.INSTANCE;
            }
            // Only the third copy argument, showRefreshConfirmationDialog, is set to false.
            // Example: if the flag is true and no other writer interferes, one pass stores the
            // state with the flag false. A concurrent change makes compareAndSet fail, and the
            // copy is rebuilt from the new value.
            case 3: {
                BravonixViewModel viewModel3 = broadcastFragment.getViewModel();
                MutableStateFlow mutableStateFlow2;
                Object value;
                do {
                    mutableStateFlow2 = viewModel3.getUiState();
                } while (!mutableStateFlow2.compareAndSet(value = mutableStateFlow2.getValue(), ((BravonixViewState) value).copy(((BravonixViewState) value).isLoading(), ((BravonixViewState) value).isRefreshing(), false, ((BravonixViewState) value).getSelectedTab(), ((BravonixViewState) value).getAvailableBroadcasts(), ((BravonixViewState) value).getFavoriteStreams(), ((BravonixViewState) value).getStreamsAssignedInShortcuts(), ((BravonixViewState) value).getSelectedBroadcast(), ((BravonixViewState) value).getSelectedStream(), ((BravonixViewState) value).getActiveStream(), ((BravonixViewState) value).getPendingStreamPassword(), ((BravonixViewState) value).getShowStreamingErrorDialog(), ((BravonixViewState) value).getShowStreamDisconnectedDialog())));
                return Unit.INSTANCE;
            }
            // Same loop, setting only the twelfth argument, showStreamingErrorDialog, to false.
            case 4: {
                BravonixViewModel viewModel4 = broadcastFragment.getViewModel();
                MutableStateFlow mutableStateFlow3;
                Object value;
                do {
                    mutableStateFlow3 = viewModel4.getUiState();
                } while (!mutableStateFlow3.compareAndSet(value = mutableStateFlow3.getValue(), ((BravonixViewState) value).copy(((BravonixViewState) value).isLoading(), ((BravonixViewState) value).isRefreshing(), ((BravonixViewState) value).getShowRefreshConfirmationDialog(), ((BravonixViewState) value).getSelectedTab(), ((BravonixViewState) value).getAvailableBroadcasts(), ((BravonixViewState) value).getFavoriteStreams(), ((BravonixViewState) value).getStreamsAssignedInShortcuts(), ((BravonixViewState) value).getSelectedBroadcast(), ((BravonixViewState) value).getSelectedStream(), ((BravonixViewState) value).getActiveStream(), ((BravonixViewState) value).getPendingStreamPassword(), false, ((BravonixViewState) value).getShowStreamDisconnectedDialog())));
                return Unit.INSTANCE;
            }
            // Same loop, setting only the last argument, showStreamDisconnectedDialog, to false.
            case 5: {
                BravonixViewModel viewModel5 = broadcastFragment.getViewModel();
                MutableStateFlow mutableStateFlow4;
                Object value;
                do {
                    mutableStateFlow4 = viewModel5.getUiState();
                } while (!mutableStateFlow4.compareAndSet(value = mutableStateFlow4.getValue(), ((BravonixViewState) value).copy(((BravonixViewState) value).isLoading(), ((BravonixViewState) value).isRefreshing(), ((BravonixViewState) value).getShowRefreshConfirmationDialog(), ((BravonixViewState) value).getSelectedTab(), ((BravonixViewState) value).getAvailableBroadcasts(), ((BravonixViewState) value).getFavoriteStreams(), ((BravonixViewState) value).getStreamsAssignedInShortcuts(), ((BravonixViewState) value).getSelectedBroadcast(), ((BravonixViewState) value).getSelectedStream(), ((BravonixViewState) value).getActiveStream(), ((BravonixViewState) value).getPendingStreamPassword(), ((BravonixViewState) value).getShowStreamingErrorDialog(), false)));
                return Unit.INSTANCE;
            }
            // Calls the fragment's applyState directly with all three flags false; nothing is
            // launched or compared here.
            case 6:
                broadcastFragment.applyState(false, false, false);
                return Unit.INSTANCE;
            // Launches ViewModelTask in the view model's scope; invoke does not wait for it to
            // finish.
            case 7: {
                BravonixViewModel viewModel6 = broadcastFragment.getViewModel();
                BuildersKt.launch(viewModel6, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ViewModelTask(viewModel6, null));
                return Unit.INSTANCE;
            }
            // Same loop, clearing only the eighth argument, the selectedBroadcast slot, to null.
            case 8: {
                BravonixViewModel viewModel7 = broadcastFragment.getViewModel();
                MutableStateFlow mutableStateFlow5;
                Object value;
                do {
                    mutableStateFlow5 = viewModel7.getUiState();
                } while (!mutableStateFlow5.compareAndSet(value = mutableStateFlow5.getValue(), ((BravonixViewState) value).copy(((BravonixViewState) value).isLoading(), ((BravonixViewState) value).isRefreshing(), ((BravonixViewState) value).getShowRefreshConfirmationDialog(), ((BravonixViewState) value).getSelectedTab(), ((BravonixViewState) value).getAvailableBroadcasts(), ((BravonixViewState) value).getFavoriteStreams(), ((BravonixViewState) value).getStreamsAssignedInShortcuts(), null, ((BravonixViewState) value).getSelectedStream(), ((BravonixViewState) value).getActiveStream(), ((BravonixViewState) value).getPendingStreamPassword(), ((BravonixViewState) value).getShowStreamingErrorDialog(), ((BravonixViewState) value).getShowStreamDisconnectedDialog())));
                return Unit.INSTANCE;
            }
            // Every code outside 0 to 8 launches ViewModelRequestTask in the view model's scope.
            default: {
                BravonixViewModel viewModel8 = broadcastFragment.getViewModel();
                BuildersKt.launch(viewModel8, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ViewModelRequestTask(viewModel8, null));
                return Unit.INSTANCE;
            }
        }
    }
}
