package app.build

import Uu.e_2
import vu.B_2

class SchedulerProvider {

    /**
     * Read from e_2.c on every access; nothing is cached here.
     */
    val ioScheduler: B_2
        get() = e_2.c
}
