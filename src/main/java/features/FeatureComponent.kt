package features

import androidx.fragment.app.Fragment

/** The screen side of an audio app: the fragment that opens it, and a refresh of what it shows. */
interface FeatureComponent {

    suspend fun createFragment(): Fragment

    fun refresh()
}
