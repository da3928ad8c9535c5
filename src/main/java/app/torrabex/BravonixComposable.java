package app.torrabex;

import kotlin.Unit;

import e0.r_2;

import kotlin.jvm.functions.Function2;

public final class BravonixComposable implements Function2 {
    public final m0.b_2 content;

    /**
     * Zero wraps the content in the color provider. Any other value invokes the content directly.
     */
    public final int kind;

    public BravonixComposable(m0.b_2 content, int i) {
        this.kind = i;
        this.content = content;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p0;
        int changed = (Integer) p1;
        switch (this.kind) {
            case 0: {
                boolean shouldRun = (changed & 3) != 2;
                r_2 composerImpl = (r_2) composer;
                if (composerImpl.R(changed & 1, shouldRun)) {
                    // Provide the Bravonix colors to the wrapped content.
                    e0.b_2.a(BravonixColorsLocal.LocalBravonixColors.a(BravonixThemes.colors), m0.c_2.e(976832472, new BravonixComposable(this.content, 1), composerImpl), composerImpl, 56);
                } else {
                    composerImpl.U();
                }
                return Unit.INSTANCE;
            }
            default: {
                boolean shouldRun = (changed & 3) != 2;
                r_2 composerImpl = (r_2) composer;
                if (composerImpl.R(changed & 1, shouldRun)) {
                    // Passes zero as the changed flags to the wrapped content.
                    this.content.invoke(composerImpl, Integer.valueOf(0));
                } else {
                    composerImpl.U();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
