/*
 * Suspended state of QuariDexViewModel.resizeToMiniPlayer. Resuming stores the result in L$0, sets
 * the resumption bit in label, and re-enters the method with this object, which holds its
 * progress.
 */
package app.quaridex.ui;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ViewModelContinuation extends ContinuationImpl {
    public Object L$0;
    public int label;
    public final QuariDexViewModel this$0;

    public ViewModelContinuation(QuariDexViewModel quariDexViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = quariDexViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.L$0 = obj;
        // Marks the call as a resumption of the suspended method
        this.label |= Integer.MIN_VALUE;
        return this.this$0.resizeToMiniPlayer(this);
    }
}
