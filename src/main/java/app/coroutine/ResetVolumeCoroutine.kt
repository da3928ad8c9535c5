/*
 * Makes a suspend block passing 0f and player to d on owner.c cast to y.d_2.
 */
package app.coroutine

internal fun resetVolume(owner: B0.a_2, player: y.l0_2?): suspend Mw.y_2.() -> Unit = {
    (owner.c as y.d_2).d(0f, player)
}
