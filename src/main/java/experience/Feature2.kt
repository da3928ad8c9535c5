package experience

import androidx.fragment.app.Fragment

/**
 * An experience that can host the cross-selling (BridaNix) content: the app hands it the fragment
 * to embed and tells it when to show or hide that content; [close] is called when the user leaves
 * the experience.
 */
interface Feature2 {
    fun setBridaNix(fragment: Fragment)

    fun showBridaNix()

    fun hideBridaNix()

    fun close()
}
