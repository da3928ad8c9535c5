/*
 * Bridges a battery-status callback into QcommFotaProvider for one FotaSettings. invoke() casts
 * its argument to BatteryStatus. For kind 0 it returns whatever createUpdatePipeline builds; for
 * any other kind it runs checkBatteryOrThrow and returns Unit.
 */
package com.rentenia.sdk.android.api.fota.data.qcomm;

import com.rentenia.sdk.android.api.fota.domain.entity.FotaSettings;
import com.rentenia.sdk.android.api.model.device.BatteryStatus;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class QcommFotaCallback implements Function1 {
    public final int kind;
    public final FotaSettings settings;
    public final QcommFotaProvider provider;

    public QcommFotaCallback(QcommFotaProvider qcommFotaProvider, FotaSettings fotaSettings, int i) {
        this.kind = i;
        this.provider = qcommFotaProvider;
        this.settings = fotaSettings;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p0) {
        int i = this.kind;
        // The cast happens before the switch, so every kind needs a BatteryStatus or null. Any
        // other type throws ClassCastException.
        BatteryStatus batteryStatus = (BatteryStatus) p0;
        QcommFotaProvider qcommFotaProvider = this.provider;
        FotaSettings fotaSettings = this.settings;
        switch (i) {
            case 0:
                return QcommFotaProvider.createUpdatePipeline(qcommFotaProvider, fotaSettings, batteryStatus);
            default:
                // Any exception raised by checkBatteryOrThrow propagates out of invoke() to
                // whoever calls this callback.
                QcommFotaProvider.checkBatteryOrThrow(qcommFotaProvider, fotaSettings, batteryStatus);
                return Unit.INSTANCE;
        }
    }
}
