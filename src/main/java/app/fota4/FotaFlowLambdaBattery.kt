/*
 * Wraps MapKey2.from as a function object, so a battery level can be passed wherever a
 * one-argument function is expected.
 */
package app.fota4

import app.levels.BatteryLevel
import mapping.MapKey2

internal object FotaFlowLambda : Function1<BatteryLevel, Any?> {
    override fun invoke(batteryLevel: BatteryLevel): Any? {
        return MapKey2.from(batteryLevel)
    }
}
