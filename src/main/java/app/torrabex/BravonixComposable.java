/*
 * Acts as a two-argument composable lambda whose kind field selects its behavior. Kind 0 provides
 * BravonixThemes.colors through LocalBravonixColors and, inside that provider, runs a remembered
 * kind-1 wrapper. Any other kind calls the stored content directly, and both branches let the
 * composer skip the group.
 */
package app.torrabex;

import kotlin.Unit;

import androidx.compose.runtime.ComposerImpl;

import kotlin.jvm.functions.Function2;

public final class BravonixComposable implements Function2 {
    public final Function2 content;

    public final int kind;

    public BravonixComposable(Function2 content, int i) {
        this.kind = i;
        this.content = content;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p0;
        int changed = (Integer) p1;
        switch (this.kind) {
            case 0: {
                // shouldRun is false only when the low two bits of changed equal 2. For example,
                // changed 6 gives 6 & 3 = 2, so skipToGroupEnd may run, while changed 1 gives 1
                // and the body runs.
                boolean shouldRun = (changed & 3) != 2;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(shouldRun, changed & 1)) {
                    // Provide the Bravonix colors to the wrapped content.
                    androidx.compose.runtime.CompositionLocalKt.CompositionLocalProvider(BravonixColorsLocal.LocalBravonixColors.provides(BravonixThemes.colors), (Function2) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(976832472, true, new BravonixComposable(this.content, 1), composerImpl, 54), composerImpl, 56);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                boolean shouldRun = (changed & 3) != 2;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(shouldRun, changed & 1)) {
                    this.content.invoke(composerImpl, Integer.valueOf(0));
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
