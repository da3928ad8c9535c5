/*
 * An ActionLambda that holds a FragmentManager, with equality, hashing and the string form all
 * delegating to that manager.
 */
package app.appkit2

import androidx.fragment.app.FragmentManager

class SignIn(
    val fragmentManager: FragmentManager
) : ActionLambda() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SignIn) return false

        // Unless FragmentManager overrides equals, two SignIn objects match only when given the
        // same manager instance.
        if (fragmentManager != other.fragmentManager) return false

        return true
    }

    override fun hashCode(): Int {
        return fragmentManager.hashCode()
    }

    override fun toString(): String =
        "SignIn(fragmentManager=$fragmentManager)"
}
