// Stand-in for the Qualcomm GAIA client library (not served by any registry): identifies the
// device a connection event is about.
package com.qualcomm.qti.gaiaclient.core.bluetooth.data

data class ConnectionInfo(val address: String?, val type: ConnectionType = ConnectionType.CLASSIC)
