/*
 * Wraps one FragmentManager as an AnalyticsEvent2 value whose equality, hash and text all follow
 * that manager.
 */
package app.appkit2

import androidx.fragment.app.FragmentManager

class AccountDetails(val fragmentManager: FragmentManager) : AnalyticsEvent2() {
    override fun hashCode() = fragmentManager.hashCode()
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AccountDetails) return false
        // The manager is the only field compared, so events holding equal managers are
        // interchangeable.
        if (fragmentManager != other.fragmentManager) return false
        return true
    }
    override fun toString() = "AccountDetails(fragmentManager=$fragmentManager)"
}
