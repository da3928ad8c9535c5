package signals

/** An event handed to an output sink's listeners; [kind] says what changed (11: capabilities). */
class DispatchEvent(val kind: Int)
