package uuid

import fetcher.UuidFetcher

/** Registers the UUID broadcast (app.constants.BluetoothEventReceiver, kind 2) for [fetcher]. */
class UuidCallback(val fetcher: UuidFetcher)
