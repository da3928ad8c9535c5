/*
 * Wraps one Environment2 value so it can be passed around as a holder.
 */
package app.environment2

import app.appkit2.Environment2

class EnvironmentHolder(val environmentType: Environment2)
