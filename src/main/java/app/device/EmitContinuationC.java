package app.device;

import app.scanning.MappingCollector;

public final class EmitContinuationC extends gv.c_2 {
    public Object result;

    public int label;

    public final MappingCollector emitter;


    public EmitContinuationC(MappingCollector emitter, ev.c_2 completion) {
        super(completion);

        this.emitter = emitter;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit goes into label, so label 2 becomes -2147483646. emit is then called with a
        // null value and this object.
        this.label |= Integer.MIN_VALUE;
        return this.emitter.emit(null, this);
    }
}
