/*
 * Wraps an upstream Flow so that each collection passes through a BatteryStatusFilter. The filter
 * is built from the downstream collector, the includeAll flag and the DeviceApi.
 */
package app.device5;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;
import com.rentenia.sdk.android.api.external.DeviceApi;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class FilteredFlow implements Flow {
    public final Flow upstream;
    public final boolean includeAll;
    public final DeviceApi deviceApi;

    public FilteredFlow(Flow upstreamFlow, boolean includeAll,
                        DeviceApi deviceApi) {
        this.upstream = upstreamFlow;
        this.includeAll = includeAll;
        this.deviceApi = deviceApi;
    }

    @Override
    public final Object collect(FlowCollector flowCollector,
                                Continuation continuation) {
        // A new filter is built on every collect call, so no filter instance is shared between two
        // collectors.
        BatteryStatusFilter dropFlowCollector = new BatteryStatusFilter(
                flowCollector, this.includeAll, this.deviceApi);

        Object updated = this.upstream.collect(
                dropFlowCollector, continuation);

        // If the upstream collection suspends, the COROUTINE_SUSPENDED marker is returned
        // unchanged so the caller suspends as well. Any other value means collection has finished,
        // and Unit is returned instead of that value.
        if (updated == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return updated;
        } else {
            return Unit.INSTANCE;
        }
    }
}
