package app.entry

/** A list entry keyed by a pair of numbers (shown as "first-second"). */
class Entry(val key: Pair<Int, Int>)
