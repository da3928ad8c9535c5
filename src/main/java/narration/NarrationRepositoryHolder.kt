/*
 * Holds a ConnectionHolder under the name narrationRepository, with no behaviour of its own.
 */
package narration

import app.holders.ConnectionHolder

class NarrationRepositoryHolder(val narrationRepository: ConnectionHolder)
