package app.voicecontrol2

import Pw.k
import bv.v_2

/**
 * Suspends until the receiver's emit returns; always emits v_2.a.
 */
suspend fun k<v_2>.emitEmptyList() {
    this.emit(v_2.a)
}
