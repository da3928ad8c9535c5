package app.common

import app.collection.LongMap
import app.input.PointerEvent

/**
 * The changes of one pointer event keyed by pointer id, with the event they were made from.
 * `kind` tells what produced them.
 */
class PointerEventResult(
    val kind: Int,
    val changes: LongMap,
    val event: PointerEvent
)
