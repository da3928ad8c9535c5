/*
 * Turns an upgrade alert paired with a flag into an alert status, where only the flag matters.
 */
package com.rentenia.sdk.android.api.fota.data.qcomm.mapper

import com.rentenia.sdk.android.api.fota.domain.entity.AlertReason
import com.rentenia.sdk.android.api.fota.domain.entity.FotaStatus
import com.rentenia.sdk.android.utils.mapper.Mapper
import com.qualcomm.qti.gaiaclient.core.upgrade.UpgradeAlert

class AlertMapper : Mapper<Pair<UpgradeAlert, Boolean>, FotaStatus> {
    /**
     * The alert itself is ignored; true asks for the charger-case reason, false gives an alert
     * with no reason.
     */
    override fun map(data: Pair<UpgradeAlert, Boolean>): FotaStatus = if (data.second) {
        FotaStatus.Alert(AlertReason.PUT_EARBUDS_IN_CHARGER_CASE)
    } else {
        FotaStatus.Alert(null)
    }
}
