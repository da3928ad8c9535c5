/*
 * Replays one renderContent call on a PaywallSheetFragment each time Compose invokes it with a
 * Composer and an int. The constructor captures every argument of that call. Each invoke reads
 * those fields back and passes them on unchanged, so every replay uses the values captured at
 * construction.
 */
package app.crosssell3;

import app.crosssell2.BridaNixFragmentArgs;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;

public final class ApplyStateFunction implements Function2 {
    public final PaywallSheetFragment presenter;
    public final boolean compact;
    public final boolean dense;
    public final boolean animated;
    public final boolean visible;
    public final BridaNixFragmentArgs config;
    public final Function0 titleProvider;
    public final Function0 bodyProvider;
    public final Function0 leadingProvider;
    public final Function0 trailingProvider;
    /**
     * Flag word captured with the other arguments; invoke sets bit 0 in it before converting it.
     */
    public final int flags;

    public ApplyStateFunction(PaywallSheetFragment paywallSheetFragment, boolean z, boolean z2, boolean z3, boolean z4, BridaNixFragmentArgs bridaNixFragmentArgs, Function0 supplier, Function0 supplier2, Function0 supplier3, Function0 supplier4, int i) {
        this.presenter = paywallSheetFragment;
        this.compact = z;
        this.dense = z2;
        this.animated = z3;
        this.visible = z4;
        this.config = bridaNixFragmentArgs;
        this.titleProvider = supplier;
        this.bodyProvider = supplier2;
        this.leadingProvider = supplier3;
        this.trailingProvider = supplier4;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Example: captured flags 6 become 7 after the OR. That value then goes through
        // updateChangedFlags and reaches renderContent as its last argument.
        int D = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        PaywallSheetFragment paywallSheetFragment = this.presenter;
        boolean z = this.compact;
        boolean z2 = this.dense;
        boolean z3 = this.animated;
        boolean z4 = this.visible;
        BridaNixFragmentArgs bridaNixFragmentArgs = this.config;
        Function0 supplier = this.titleProvider;
        Function0 supplier2 = this.bodyProvider;
        Function0 supplier3 = this.leadingProvider;
        Function0 supplier4 = this.trailingProvider;
        paywallSheetFragment.renderContent(z, z2, z3, z4, bridaNixFragmentArgs, supplier, supplier2, supplier3, supplier4, composer, D);
        // Function2 must return a value, so Unit is returned after the call.
        return Unit.INSTANCE;
    }
}
