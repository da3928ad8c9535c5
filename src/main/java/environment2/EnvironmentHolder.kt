/*
 * Holds one Environment2 value fixed at construction and returns it unchanged.
 */
package environment2

import app.appkit2.Environment2

class EnvironmentHolder(
        private val environmentType: Environment2) {
    fun getEnvironmentType(): Environment2 {
        return environmentType
    }
}
