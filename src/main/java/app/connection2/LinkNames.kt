package app.connection2

/** The link layer's types under the names ConnectionCallback uses. */
typealias ConnectionState2 = app.link.ConnectionState2
typealias ConnectionInfo = app.link.ConnectionInfo
typealias ConnectionStatus = device.ConnectResult
