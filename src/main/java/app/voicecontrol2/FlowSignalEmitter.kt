package app.voicecontrol2

import Pw.k
import bv.v_2

/**
 * Emits v_2.a through the receiver, suspending for as long as emit does.
 */
suspend fun k<v_2>.emitEmptySignal() {
    this.emit(v_2.a)
}
