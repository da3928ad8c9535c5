/*
 * Creates endpoint data for the environment through EndpointFactory, lazily on first access.
 */
package environment

import app.appkit2.Environment2
import app.injection.EndpointFactory

public class EnvironmentProvider(environmentType: Environment2) {
    private val environmentData: Lazy<*>

    init {
        environmentData = lazy(EndpointFactory(environmentType, 4))
    }
}
