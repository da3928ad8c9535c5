// Stand-in for the Qualcomm GAIA client library (not served by any registry): listens to the
// firmware-upgrade publications (category UPGRADE): progress reports, alerts, flow control and
// chunk size changes, and errors.
package com.qualcomm.qti.gaiaclient.core.publications.qtil.subscribers

import com.qualcomm.qti.gaiaclient.core.publications.core.Subscriber
import com.qualcomm.qti.gaiaclient.core.upgrade.UpgradeAlert
import upload.options.ChunkInfo
import upload.options.ChunkSize
import upload.options.FlowControlInfo
import upload.options.FotaErrorEvent

interface UpgradeSubscriber : Subscriber {
    fun onAlert(alert: UpgradeAlert, isRaised: Boolean)

    fun onProgress(chunkInfo: ChunkInfo)

    fun onFlowControl(flowControl: FlowControlInfo, isEnabled: Boolean)

    fun onChunkSize(chunkSize: ChunkSize, size: Int)

    fun onError(error: FotaErrorEvent)
}
