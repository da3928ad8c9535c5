/*
 * Holds nine three-argument suspend lambdas in one class, with caseId choosing which one runs.
 * They filter battery readings, pair values, join lists and compute a dashboard flag. Others are
 * completion handlers that log errors, unregister a receiver, cancel an OTA update or report a
 * paywall error. invoke never reuses its own instance: it builds a copy with the same caseId,
 * copies the arguments into p1 and p2 and runs invokeSuspend at once, which returns a value
 * without suspending. Cases 2, 3, 6 and 7 read a captured object from p2.
 */
package app.device;

import android.content.Context;

import app.assistant3.AssistantRequest;
import app.assistant3.ProcessingState;
import app.dashboard.DashboardUiState;
import app.dashboard.DeviceViewState;
import app.device6.FotaPlugin;
import app.levels.BatteryLevel;
import app.levels.DualLevel;
import app.logging.Logger2;
import app.paywall.detail.PaywallDetailViewModel;
import app.receiver.EventReceiver;
import app.reporting.Reporter;
import app.store.StoreItem;

import com.rentenia.sdk.android.api.model.device.EarbudsStatus;
import com.rentenia.sdk.android.logger.SdkLog;

import app.receiver.ReceiverRegistration;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.CancellationException;

import ui2.SheetViewModel;

import kotlin.ResultKt;

import kotlin.Unit;

// Three-argument suspend lambda; caseId selects which flow combination it implements.
public final class StatusFlowLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {

    /**
     * Picks the branch in both invoke and invokeSuspend; values 0 to 7 have their own branch and
     * any other value falls to the default.
     */
    public final int caseId;

    /**
     * Used by invoke for the value-taking cases; param is the arity passed to the base lambda, 3
     * in every shown call, and p2 is set afterwards.
     */
    public StatusFlowLambda(int param, kotlin.coroutines.Continuation completion, int caseId) {
        super(param, completion);

        this.caseId = caseId;
    }

    /**
     * For handlers that close over one object: arity is fixed at 3 and the captured object goes to
     * p2, so invoke can hand it on to each copy.
     */
    public StatusFlowLambda(Object arg, kotlin.coroutines.Continuation completion, int caseId) {
        super(3, completion);

        this.caseId = caseId;
        this.p2 = arg;
    }

    /**
     * First per-call input, a value, a list or the Throwable cause, set by invoke before
     * invokeSuspend runs.
     */
    public Object p1;
    /**
     * Second per-call input, or the captured object for cases 2, 3, 6 and 7; those cases never
     * overwrite it with an argument.
     */
    public Object p2;

    /**
     * The third argument is always the continuation; the first two are cast to the types the
     * chosen case expects, so a wrong type fails with ClassCastException.
     */
    @Override
    public final Object invoke(Object first, Object second, Object third) {
        switch (this.caseId) {

            // Battery and status go into a fresh copy so each call has its own p1 and p2.
            case 0:

                BatteryLevel battery = (BatteryLevel) first;
                EarbudsStatus status = (EarbudsStatus) second;
                kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) third;

                StatusFlowLambda batteryLambda = new StatusFlowLambda(3, continuation, 0);
                batteryLambda.p1 = battery;
                batteryLambda.p2 = status;


                return batteryLambda.invokeSuspend(Unit.INSTANCE);

            case 1:


                StoreItem item = (StoreItem) first;
                SheetViewModel sheet = (SheetViewModel) second;

                continuation = (kotlin.coroutines.Continuation) third;

                StatusFlowLambda sheetLambda = new StatusFlowLambda(3, continuation, 1);
                sheetLambda.p1 = item;
                sheetLambda.p2 = sheet;
                return sheetLambda.invokeSuspend(Unit.INSTANCE);


            // Completion-handler shape: the collector argument is ignored, the captured
            // registration moves from this.p2 to the copy, and the cause, which may be null, goes
            // to p1.
            case 2:
                kotlinx.coroutines.flow.FlowCollector collector = (kotlinx.coroutines.flow.FlowCollector) first;
                Throwable cause = (Throwable) second;

                continuation = (kotlin.coroutines.Continuation) third;
                StatusFlowLambda receiverLambda = new StatusFlowLambda((ReceiverRegistration) this.p2, continuation, 2);
                receiverLambda.p1 = cause;
                Object completionResult = receiverLambda.invokeSuspend(Unit.INSTANCE);
                return completionResult;


            // Same shape as case 2, but the captured object is a Reporter.
            case 3:


                collector = (kotlinx.coroutines.flow.FlowCollector) first;
                cause = (Throwable) second;

                continuation = (kotlin.coroutines.Continuation) third;
                StatusFlowLambda reportLambda = new StatusFlowLambda((Reporter) this.p2, continuation, 3);
                reportLambda.p1 = cause;
                completionResult = reportLambda.invokeSuspend(Unit.INSTANCE);
                return completionResult;


            case 4:
                DashboardUiState dashboardState = (DashboardUiState) first;
                DeviceViewState deviceState = (DeviceViewState) second;

                continuation = (kotlin.coroutines.Continuation) third;

                StatusFlowLambda dashboardLambda = new StatusFlowLambda(3, continuation, 4);
                dashboardLambda.p1 = dashboardState;
                dashboardLambda.p2 = deviceState;
                return dashboardLambda.invokeSuspend(Unit.INSTANCE);

            // The two lists are kept in argument order here; invokeSuspend swaps them when
            // joining.
            case 5:


                List firstList = (List) first;
                List secondList = (List) second;
                continuation = (kotlin.coroutines.Continuation) third;

                StatusFlowLambda listLambda = new StatusFlowLambda(3, continuation, 5);
                listLambda.p1 = firstList;
                listLambda.p2 = secondList;

                return listLambda.invokeSuspend(Unit.INSTANCE);


            // Same shape as case 2, carrying the FotaPlugin.
            case 6:
                collector = (kotlinx.coroutines.flow.FlowCollector) first;
                cause = (Throwable) second;

                continuation = (kotlin.coroutines.Continuation) third;
                StatusFlowLambda fotaLambda = new StatusFlowLambda((FotaPlugin) this.p2, continuation, 6);
                fotaLambda.p1 = cause;
                completionResult = fotaLambda.invokeSuspend(Unit.INSTANCE);
                return completionResult;

            case 7:

                collector = (kotlinx.coroutines.flow.FlowCollector) first;
                cause = (Throwable) second;

                continuation = (kotlin.coroutines.Continuation) third;
                StatusFlowLambda paywallLambda = new StatusFlowLambda(
                        (PaywallDetailViewModel) this.p2, continuation, 7);
                paywallLambda.p1 = cause;
                completionResult = paywallLambda.invokeSuspend(Unit.INSTANCE);
                return completionResult;

            // Reached for caseId 8 and any unmatched value; the copy is built with caseId 8
            // whatever this instance held.
            default:

                AssistantRequest request = (AssistantRequest) first;
                ProcessingState processingState = (ProcessingState) second;

                continuation = (kotlin.coroutines.Continuation) third;

                StatusFlowLambda assistantLambda = new StatusFlowLambda(3, continuation, 8);

                assistantLambda.p1 = request;
                assistantLambda.p2 = processingState;

                return assistantLambda.invokeSuspend(Unit.INSTANCE);

        }
    }

    /**
     * Runs the branch for caseId on p1 and p2. ResultKt.throwOnFailure rethrows if $result holds a
     * failure, and no branch returns COROUTINE_SUSPENDED.
     */
    @Override
    public final Object invokeSuspend(Object $result) {

        switch (this.caseId) {

            case 0:
                BatteryLevel battery = (BatteryLevel) this.p1;
                EarbudsStatus earbudsStatus = (EarbudsStatus) this.p2;

                kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;

                ResultKt.throwOnFailure($result);
                // A paired status with a DualLevel side at -1 counts as a transient drop:
                // leftLevel -1 and rightLevel 80 under PAIR logs and returns null, while that
                // reading under another status passes.
                if (earbudsStatus == EarbudsStatus.PAIR && battery instanceof DualLevel) {
                    DualLevel dual = (DualLevel) battery;
                    if (dual.leftLevel == -1 || dual.rightLevel == -1) {
                        Logger2.instance.debug("Battery | Filtered transient disconnect: earbudsStatus=" + earbudsStatus + " battery=" + battery);
                        return null;
                    }
                }
                // Every other combination, including non-dual levels, is logged and returned
                // unchanged.
                Logger2.instance.debug("Battery | Passed: earbudsStatus=" + earbudsStatus + " battery=" + battery);
                return battery;

            case 1:
                StoreItem item = (StoreItem) this.p1;
                SheetViewModel sheet = (SheetViewModel) this.p2;

                suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;

                ResultKt.throwOnFailure($result);
                // Pairs the two values in argument order, item first.
                return new kotlin.Pair(item, sheet);
            case 2:
                Throwable throwable = (Throwable) this.p1;

                suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure($result);

                // The receiver is unregistered from its context on every call, before any cause is
                // logged and whether or not one exists.
                ReceiverRegistration repositoryModule2 = ((ReceiverRegistration) this.p2);
                ((Context) repositoryModule2.context).unregisterReceiver((EventReceiver) repositoryModule2.receiver);
                // A null cause means there is nothing to log; only the unregistering happens.
                if (throwable != null) {
                    Logger2.instance.logException(throwable);
                }

                return Unit.INSTANCE;

            case 3:
                Throwable cause = (Throwable) this.p1;

                suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure($result);

                // Only non-null causes are logged; the captured Reporter is not touched in this
                // branch.
                if (cause != null) {
                    Logger2.instance.logException(cause);
                }

                return Unit.INSTANCE;

            case 4:
                DashboardUiState dashboardState = (DashboardUiState) this.p1;
                DeviceViewState deviceState = (DeviceViewState) this.p2;

                suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;

                ResultKt.throwOnFailure($result);
                // True only when the panel control is visible, the media player is shown and the
                // device is connected; evaluation stops at the first false.
                return dashboardState.isPanelControlVisible() && dashboardState.getShowMediaPlayer() && deviceState.isConnected();

            case 5:

                List firstList = (List) this.p1;
                List secondList = (List) this.p2;

                suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;

                ResultKt.throwOnFailure($result);
                // Builds a new list with the second argument's elements first: first [a] and
                // second [b, c] give [b, c, a].
                return kotlin.collections.CollectionsKt.plus((Collection) secondList, (Iterable) firstList);

            case 6:
                Throwable error = (Throwable) this.p1;

                suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;

                ResultKt.throwOnFailure($result);

                // Only cancellation triggers cleanup; other errors and a null cause leave the OTA
                // session as it is.
                if (error instanceof CancellationException) {
                    SdkLog.INSTANCE.w("cancelOTA because of CancellationException");
                    // cancelOTA and then release run only when a callback is set.
                    if (((FotaPlugin) this.p2).getCallback() != null) {
                        ((FotaPlugin) this.p2).getOtaManager().cancelOTA();
                        ((FotaPlugin) this.p2).release();
                    }
                }


                return Unit.INSTANCE;

            case 7:

                Throwable failure = (Throwable) this.p1;

                suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                // After the result check the failure, null included, goes straight to the view
                // model's onError.
                ResultKt.throwOnFailure($result);

                ((PaywallDetailViewModel) this.p2).onError(failure);

                return Unit.INSTANCE;


            default:
                AssistantRequest request = (AssistantRequest) this.p1;
                ProcessingState processingState = (ProcessingState) this.p2;

                suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;

                ResultKt.throwOnFailure($result);

                // Pairs request and state in that order.
                return new kotlin.Pair(request, processingState);
        }
    }
}
