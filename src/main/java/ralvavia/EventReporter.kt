/*
 * Holds an EventBuffer under the name eventManager, adding no behaviour.
 */
package ralvavia

import services.EventBuffer

class EventReporter(val eventManager: EventBuffer)
