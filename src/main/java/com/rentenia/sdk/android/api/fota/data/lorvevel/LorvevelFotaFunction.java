/*
 * Adapts a Kotlin Function1 callback to LorvevelFotaProvider. Each instance holds a provider, a
 * FotaSettings and a selector, and invoke() passes the provider, the settings and the cast
 * argument to a static provider method.
 */
package com.rentenia.sdk.android.api.fota.data.lorvevel;

import com.rentenia.sdk.android.api.fota.domain.entity.FotaSettings;
import com.rentenia.sdk.android.api.fota.domain.entity.FotaStatus;

import kotlin.jvm.functions.Function1;

/* Forwards to one of two provider callbacks, selected by classId. */
public final class LorvevelFotaFunction implements Function1 {
    public final int classId;
    public final LorvevelFotaProvider provider;
    public final FotaSettings settings;

    public LorvevelFotaFunction(LorvevelFotaProvider lorvevelFotaProvider, FotaSettings fotaSettings, int n) {
        this.classId = n;
        this.provider = lorvevelFotaProvider;
        this.settings = fotaSettings;
    }

    @Override
    public final Object invoke(Object object) {
        // A classId of 0 leaves the switch and sends the argument, cast to Long, to
        // commitAfterTimer. Any other value takes the default branch and casts the argument to
        // FotaStatus for handleFotaStatus. A mismatched argument type throws ClassCastException.
        switch (this.classId) {
            default: {
                FotaStatus fotaStatus = (FotaStatus)object;
                return LorvevelFotaProvider.handleFotaStatus(this.provider, this.settings, fotaStatus);
            }
            case 0: 
        }
        Long l = (Long)object;
        return LorvevelFotaProvider.commitAfterTimer(this.provider, this.settings, l);
    }
}
