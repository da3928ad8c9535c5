/*
 * Routes uncaught coroutine failures from ten view model types to per-type handling. Each
 * constructor stores the owning view model and a kind tag, and registers the element under
 * CoroutineExceptionHandler.Key, so adding it to a context replaces any handler already there.
 * handleException switches on the tag and casts the owner back to its type. Depending on the case,
 * it then reports the error to the app event bus, logs it, hands it to the view model, or also
 * resets screen state. The tag and owner are final, so one instance always handles errors the same
 * way.
 */
package bridanix;

import kotlinx.coroutines.CoroutineExceptionHandler;

import app.core2.CommonHelpers;

import app.logging.Logger2;

import app.appkit2.ErrorOccurred;

import androidx.lifecycle.ViewModel;

import androidx.compose.runtime.MutableState;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import app.onboarding.privacy.PrivacyViewModel;

import app.crosssell6.ScreenViewModel;

import app.paywall.PeldeVexViewModel;

import app.shortcuts.ShortcutViewModel;

import app.audio.shortcuts.BravonixViewModel;

import app.tormelor.FeedViewModel;

import app.settings.ui2.AssignCommandViewModel;
import app.settings.ui2.CommandsState;
import app.settings.ui2.GestureViewModel;
import app.settings.ui2.HeadsetViewModel;

import app.di12.AppContainer;

/**
 * Coroutine exception handler shared by several view models; reports and logs uncaught errors.
 */
public final class TileExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    /**
     * View model whose coroutines this handler serves; handleException casts it back to the type
     * that matches kind.
     */
    public final ViewModel owner;
    /**
     * Selects the branch in handleException; each constructor sets a fixed value, as listed on the
     * first constructor.
     */
    public final int kind;

    /**
     * Kind values: 0 TileViewModel, 1 PrivacyViewModel, 2 QuaroRenViewModel, 3
     * PeldeVexViewModel, 4 ShortcutsViewModel, 5 BravonixViewModel, 6 FeedViewModel, 7
     * AssignCommandViewModel, 8 TouchControlsScreenViewModel, 9 GestureViewModel. A new owner type
     * needs both a new kind and a new case.
     */
    public TileExceptionHandler(TileViewModel viewModel) {
        super(CoroutineExceptionHandler.Key);
        kind = 0;
        this.owner = viewModel;
    }

    /**
     * Each remaining constructor follows the same pattern: the parameter type fixes the kind, so
     * the casts in handleException cannot fail for an instance built here.
     */
    public TileExceptionHandler(ScreenViewModel quaroRenViewModel) {
        super(CoroutineExceptionHandler.Key);
        kind = 2;
        this.owner = quaroRenViewModel;
    }

    public TileExceptionHandler(PeldeVexViewModel peldeVexViewModel) {
        super(CoroutineExceptionHandler.Key);
        kind = 3;
        this.owner = peldeVexViewModel;
    }

    public TileExceptionHandler(ShortcutViewModel shortcutsViewModel) {
        super(CoroutineExceptionHandler.Key);
        kind = 4;
        this.owner = shortcutsViewModel;
    }

    public TileExceptionHandler(BravonixViewModel bravonixViewModel) {
        super(CoroutineExceptionHandler.Key);
        kind = 5;
        this.owner = bravonixViewModel;
    }

    public TileExceptionHandler(FeedViewModel feedViewModel) {
        super(CoroutineExceptionHandler.Key);
        kind = 6;
        this.owner = feedViewModel;
    }

    public TileExceptionHandler(PrivacyViewModel privacyViewModel) {
        super(CoroutineExceptionHandler.Key);
        kind = 1;
        this.owner = privacyViewModel;
    }

    public TileExceptionHandler(AssignCommandViewModel assignCommandViewModel) {
        super(CoroutineExceptionHandler.Key);
        kind = 7;
        this.owner = assignCommandViewModel;
    }

    public TileExceptionHandler(HeadsetViewModel touchControlsScreenViewModel) {
        super(CoroutineExceptionHandler.Key);
        kind = 8;
        this.owner = touchControlsScreenViewModel;
    }

    public TileExceptionHandler(GestureViewModel gestureViewModel) {
        super(CoroutineExceptionHandler.Key);
        kind = 9;
        this.owner = gestureViewModel;
    }

    /**
     * kotlinx.coroutines calls this for uncaught failures of coroutines whose context holds this
     * element. Apart from case 4, every branch returns normally, so the error goes no further from
     * here.
     */
    @Override
    public final void handleException(CoroutineContext context, Throwable exception) {
        // Any kind outside 0 to 8 takes the default branch, and only the GestureViewModel
        // constructor produces such a value, namely 9.
        switch (kind) {
            case 0: {
                TileViewModel tileViewModel = (TileViewModel) owner;
                // Kinds 0 to 3, 7, 8 and 9 all report the error to the app event bus through
                // CommonHelpers before logging it under a message naming the view model.
                CommonHelpers.reportThrowable(exception, AppContainer.eventBus);
                Logger2.logger.errorWithCause("Error in TileViewModel", exception);
                return;
            }
            case 1: {
                PrivacyViewModel privacyViewModel = (PrivacyViewModel) owner;
                CommonHelpers.reportThrowable(exception, AppContainer.eventBus);
                Logger2.logger.errorWithCause("Error in PrivacyViewModel", exception);
                return;
            }
            case 2: {
                ScreenViewModel quaroRenViewModel = (ScreenViewModel) owner;
                CommonHelpers.reportThrowable(exception, AppContainer.eventBus);
                Logger2.logger.errorWithCause("Error in QuaroRenViewModel", exception);
                return;
            }
            case 3: {
                PeldeVexViewModel peldeVexViewModel = (PeldeVexViewModel) owner;
                CommonHelpers.reportThrowable(exception, AppContainer.eventBus);
                Logger2.logger.errorWithCause("Error in PeldeVexViewModel", exception);
                return;
            }
            case 4: {
                ShortcutViewModel shortcutsViewModel = (ShortcutViewModel) owner;
                // Case 4 posts an ErrorOccurred event itself instead of calling CommonHelpers. If
                // posting throws an Exception, that failure is logged and the original error is
                // still logged below. If it throws any other Throwable, the original error is
                // logged and the Throwable is rethrown out of the handler.
                try {
                    try {
                        AppContainer.eventBus.post(new ErrorOccurred(exception));
                    } catch (Exception e) {
                        Logger2.logger.errorWithCause("Error in ShortcutsViewModel", e);
                    }
                } catch (Throwable throwable) {
                    Logger2.logger.errorWithCause("Error in ShortcutsViewModel", exception);
                    throw throwable;
                }
                Logger2.logger.errorWithCause("Error in ShortcutsViewModel", exception);
                return;
            }
            case 5: {
                BravonixViewModel bravonixViewModel = (BravonixViewModel) owner;
                // The Bravonix view model handles its own errors. Nothing is reported or logged
                // here.
                bravonixViewModel.handleError(exception);
                return;
            }
            case 6: {
                FeedViewModel feedViewModel = (FeedViewModel) owner;
                // Kind 6 only logs; nothing is posted to the event bus.
                Logger2.logger.errorWithCause("Offering list error.", exception);
                return;
            }
            case 7: {
                int version = AssignCommandViewModel.$stable;
                AssignCommandViewModel assignCommandViewModel = (AssignCommandViewModel) owner;
                CommonHelpers.reportThrowable(exception, AppContainer.eventBus);
                Logger2 logger = Logger2.logger;
                logger.errorWithCause("Error in TouchControlsViewModel", exception);
                return;
            }
            case 8: {
                int initialIndex = HeadsetViewModel.$stable;
                HeadsetViewModel touchControlsScreenViewModel = (HeadsetViewModel) owner;
                CommonHelpers.reportThrowable(exception, AppContainer.eventBus);
                Logger2 logger = Logger2.logger;
                logger.errorWithCause("Error in TouchControlsScreenViewModel", exception);
                return;
            }
            default: {
                int zero = GestureViewModel.$stable;
                GestureViewModel gestureViewModel = (GestureViewModel) owner;
                CommonHelpers.reportThrowable(exception, AppContainer.eventBus);
                Logger2 logger = Logger2.logger;
                logger.errorWithCause("Error in TouchControlsViewModel", exception);
                // After reporting and logging, the GestureViewModel state is replaced with a copy
                // whose first argument is false and whose other seven values come unchanged from
                // the current state. The read and the write are separate calls, so a change made
                // between them is overwritten.
                MutableState mutableState = gestureViewModel.state;
                CommandsState commandsState = (CommandsState) mutableState.getValue();
                mutableState.setValue(new CommandsState(false, commandsState.getDestinations(), commandsState.getSelectedDestination(), commandsState.getCommands(), commandsState.getDefaultCommands(), commandsState.getSelectedCommands(), commandsState.getDisabledCommands(), commandsState.getUpgradableCommands()));
                return;
            }
        }
    }
}
