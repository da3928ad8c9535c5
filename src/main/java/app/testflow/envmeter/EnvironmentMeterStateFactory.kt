/*
 * Produces a new DebugLogKeys instance on every invocation.
 */
package app.testflow.envmeter

class EnvironmentMeterStateFactory : () -> Any {

    operator override fun invoke() = DebugLogKeys()
}
