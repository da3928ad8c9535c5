package connection

/**
 * The connection repository over one channel handle (the Galvozo settings channel it holds).
 */
class ConnectionRepository(@JvmField val handle: ChannelHandle)
