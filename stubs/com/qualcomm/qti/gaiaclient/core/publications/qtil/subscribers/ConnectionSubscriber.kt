// Stand-in for the Qualcomm GAIA client library (not served by any registry): listens to the state
// of device connections (category CONNECTION).
package com.qualcomm.qti.gaiaclient.core.publications.qtil.subscribers

import com.qualcomm.qti.gaiaclient.core.bluetooth.data.ConnectionInfo
import com.qualcomm.qti.gaiaclient.core.bluetooth.data.ConnectionState
import com.qualcomm.qti.gaiaclient.core.bluetooth.data.ConnectionStatus
import com.qualcomm.qti.gaiaclient.core.publications.core.Subscriber

interface ConnectionSubscriber : Subscriber {
    fun onConnectionStateChanged(info: ConnectionInfo?, state: ConnectionState?)
    fun onConnectionError(info: ConnectionInfo?, status: ConnectionStatus?)
}
