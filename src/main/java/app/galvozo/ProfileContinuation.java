/*
 * Holds a boolean, an int and a byte array between steps of EqualizerPlugin.sendEqGains, with the
 * resume outcome kept in L$3. On resume it re-enters sendEqGains with itself.
 */
package app.galvozo;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProfileContinuation extends ContinuationImpl {
    public boolean L$0;
    public int L$1;
    public byte[] L$2;
    public Object L$3;
    public int label;
    public final EqualizerPlugin this$0;

    public ProfileContinuation(EqualizerPlugin equalizerPlugin, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = equalizerPlugin;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.L$3 = result;
        // The sign bit of label marks a resumption, so the zero, false and null arguments give way
        // to the saved fields.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.sendEqGains(0, false, null, this);
    }
}
