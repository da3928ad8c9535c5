/*
 * Loads a SheetFragment through C_2.M with a DeferredProvider built from this repository, with
 * calls on mutex before and after the load.
 */
package app.data.repository

import Mw.C_2
import Mw.e0_2
import W4.l
import Xw.h_2
import Xw.i_2
import app.dispatch.DeferredProvider

class ConfigRepository(
    val params: ResponseSource,
    val effectHandler: l,
    val mutex: i_2,
    val setInputAccessibility: HeadphoneCheckFragment
) {


    suspend fun loadResource(): SheetFragment {
        mutex.c()
        // The finally block calls e even when the load or the SheetFragment cast throws.
        try {
            return C_2.M(ev.i_2.a, e0_2(DeferredProvider(this, 25), null)) as SheetFragment
        } finally {
            (mutex as h_2).e()
        }
    }
}
