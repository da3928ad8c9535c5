package app.device;

import app.bridge.mapping.StreamMapper;
import app.coroutines.md.SwitchingCollector;
import app.scanning.MappingCollector;

public final class TransformingFlow implements Pw.j_2 {

    public final int kind;

    public final Pw.c_2 source;

    public TransformingFlow(Pw.c_2 source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object collect(Pw.k collector, ev.c_2 completion) {

        Object stateMachineResult;
        // Kinds 0 to 2 pick fixed collectors. Any other kind falls through to SwitchingCollector
        // with 3. Each collector's number is passed unchanged.
        switch (this.kind) {
            case 0:
                stateMachineResult = source.collect(new MappingCollector(collector, 16), completion);
                // Only the COROUTINE_SUSPENDED marker is returned as it is. A collect that
                // finishes yields A_2.a instead.
                return stateMachineResult == fv.a_2.COROUTINE_SUSPENDED
                        ? stateMachineResult : Zu.A_2.a;
            case 1:
                stateMachineResult = source.collect(new StreamMapper(collector, 13), completion);
                return stateMachineResult == fv.a_2.COROUTINE_SUSPENDED
                        ? stateMachineResult : Zu.A_2.a;

            case 2:
                stateMachineResult = source.collect(new StreamMapper(collector, 22), completion);
                return stateMachineResult == fv.a_2.COROUTINE_SUSPENDED
                        ? stateMachineResult : Zu.A_2.a;

            default:
                stateMachineResult = source.collect(new SwitchingCollector(collector, 3), completion);
                return stateMachineResult == fv.a_2.COROUTINE_SUSPENDED
                        ? stateMachineResult : Zu.A_2.a;
        }


    }
}
