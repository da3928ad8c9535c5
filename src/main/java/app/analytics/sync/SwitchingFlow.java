package app.analytics.sync;

import Pw.g0_2;
import Pw.j_2;
import Pw.k;

import Zu.A_2;

public final class SwitchingFlow implements j_2 {
    public final g0_2 source;
    public final AdvancedAnalyticsRepository transform;
    public final int kind;

    public SwitchingFlow(g0_2 source, AdvancedAnalyticsRepository transform, int kind) {
        this.kind = kind;
        this.source = source;
        this.transform = transform;
    }

    @Override
    public final Object collect(k collector, ev.c_2 continuation) {
        // Only kind 0 builds MappingCollector with 0. Every other kind, not just 1, builds it with
        // 1.
        switch (this.kind) {
            case 0:
                Object collectSafelyResult = this.source.collect(new MappingCollector(collector, this.transform, 0), continuation);
                // The COROUTINE_SUSPENDED marker is passed up unchanged. Any other result from
                // source is replaced by A_2.a.
                return collectSafelyResult == fv.a_2.COROUTINE_SUSPENDED ? collectSafelyResult : A_2.a;
            default:
                collectSafelyResult = this.source.collect(new MappingCollector(collector, this.transform, 1), continuation);
                return collectSafelyResult == fv.a_2.COROUTINE_SUSPENDED ? collectSafelyResult : A_2.a;
        }
    }
}
