package app.dispatch

import A.I0_2
import A.J0_2
import A.e0_2

suspend fun PoolRefreshContinuation(source: Mw.A0_2?, controller: J0_2) {
    // Let the previous job finish before the animation loop starts again.
    source?.G()
    // Zero or negative p relaunches nothing; only the call above runs.
    if (controller.p > 0) {
        Mw.C_2.M(e0_2.a, I0_2(controller, null))
    }
}
