/*
 * Collector body for the FeatureEvent values of a StoreAutoNavigationHandler. Each event is
 * logged. For CloseFeature, OpenFeature, OpenFeatureRequest and FeatureAdded,
 * StoreNavigation.NAVIGATE is dispatched through the handler's field d, and the static
 * StoreAutoNavigationHandler.d is called with a route or feature id. For CloseFeature, that call
 * happens only when a string is held in the field e. handler.e() is then called. ResetFeature
 * dispatches StoreNavigation.RESET and calls handler.e() with no id, and any other event is only
 * logged.
 */
package app.crosssell7;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.logging.Logger2;
import app.store.events.DispatchInwardEventUseCase;

import kotlin.ResultKt;

import appkit.StoreNavigation;
import ui2.CloseFeature;
import ui2.FeatureEvent;
import ui2.OpenFeature;
import ui2.OpenFeatureRequest;
import ui2.FeatureAdded;
import ui2.ResetFeature;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Dispatches a navigation event for each collected feature event, navigates where needed and finishes.
 */
public final class StoreAutoNavigationCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the value given to create; invokeSuspend casts it to FeatureEvent.
     */
    public Object breakpointId;
    public final StoreAutoNavigationHandler $identifier;

    public StoreAutoNavigationCollector(StoreAutoNavigationHandler navigationHandler, Continuation continuation) {
        super(2, continuation);
        this.$identifier = navigationHandler;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        StoreAutoNavigationCollector input = new StoreAutoNavigationCollector(this.$identifier, completion);
        input.breakpointId = obj;
        return input;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((StoreAutoNavigationCollector) create((FeatureEvent) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        FeatureEvent event = (FeatureEvent) this.breakpointId;
        ResultKt.throwOnFailure(result);
        Logger2.instance.debug("StoreAutoNavigationHandler | events " + event + ".");
        boolean isClose = event instanceof CloseFeature;
        // NAVIGATE is picked up front and used by the four feature branches; only the ResetFeature
        // branch dispatches RESET instead.
        StoreNavigation navigation = StoreNavigation.NAVIGATE;
        StoreAutoNavigationHandler handler = this.$identifier;
        if (isClose) {
            ((DispatchInwardEventUseCase) handler.d).dispatch(navigation);
            // A close event carries no id, so the route is read from the handler's field e and
            // cast to String.
            String pendingRoute = (String) handler.e;
            // With no stored string, NAVIGATE is still dispatched and e() still called, but the
            // static d is skipped.
            if (pendingRoute != null) {
                StoreAutoNavigationHandler.d(handler, pendingRoute);
            }
            // Each matched branch ends with handler.e(), after the dispatch and after any call to
            // the static d.
            handler.e();
        } else if (event instanceof OpenFeature) {
            ((DispatchInwardEventUseCase) handler.d).dispatch(navigation);
            // In this branch and the next two, the id comes from the event's getFeatureId() rather
            // than from the handler.
            StoreAutoNavigationHandler.d(handler, ((OpenFeature) event).getFeatureId());
            handler.e();
        } else if (event instanceof OpenFeatureRequest) {
            ((DispatchInwardEventUseCase) handler.d).dispatch(navigation);
            StoreAutoNavigationHandler.d(handler, ((OpenFeatureRequest) event).getFeatureId());
            handler.e();
        } else if (event instanceof FeatureAdded) {
            ((DispatchInwardEventUseCase) handler.d).dispatch(navigation);
            StoreAutoNavigationHandler.d(handler, ((FeatureAdded) event).getFeatureId());
            handler.e();
        } else if (event instanceof ResetFeature) {
            ((DispatchInwardEventUseCase) handler.d).dispatch(StoreNavigation.RESET);
            // RESET is dispatched with no feature id, so the static d is not called.
            handler.e();
        }
        // Unmatched event types reach here with only the log written.
        return Unit.INSTANCE;
    }
}
