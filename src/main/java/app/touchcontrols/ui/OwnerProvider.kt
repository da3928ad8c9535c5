/*
 * Supplies the held VoiceControlBottomSheet as owner; every kind returns that same fragment.
 */
package app.touchcontrols.ui

class OwnerProvider(
    @JvmField val fragment: VoiceControlBottomSheet,
    @JvmField val kind: Int,
) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> fragment
            else -> fragment
        }
    }
}
