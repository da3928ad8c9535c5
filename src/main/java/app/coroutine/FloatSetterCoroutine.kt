/*
 * Makes a suspend block passing volume and player to d on owner.c cast to y.d_2.
 */
package app.coroutine

internal fun setFloatVolume(owner: B0.a_2, volume: Float, player: y.l0_2?): suspend Mw.y_2.() -> Unit = {
    (owner.c as y.d_2).d(volume, player)
}
