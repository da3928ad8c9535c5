package app.bluetooth.scan

/** What a Bluetooth LE scan reports: a result ([Success]), a failure ([Failure]) or its end ([Stopped]). */
abstract class ScanEvent
