/*
 * On its suspend hook, builds composable content from the context and passes the wrapped result
 * on.
 */
package app.ixnovan

import android.content.Context
import app.constants.ComposeSwitchLambda

class FotaStartupInitializer : o2.Q_2() {
    override suspend fun c(context: Context) {
        val content = ComposeSwitchLambda(context, 11)
        val composable = m0.b_2(content, 1392726628, true)
        lv.m_2.u(composable)
    }
}
