package network

/** Wraps [block] in a suspend lambda that ignores its receiver and returns the block's result. */
fun <T> wrapBlock(block: suspend () -> Any?): suspend T.() -> Any? = { block() }
