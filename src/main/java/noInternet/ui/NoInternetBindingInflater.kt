/*
 * Wraps the generated binding's static inflate as a function object, so it can be passed wherever
 * a three-argument inflater lambda is expected.
 */
package noInternet.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import databinding.FragmentNoInternetBindingBase

/** Inflates the no-internet screen's data binding. */
internal object NoInternetBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentNoInternetBindingBase {

    /**
     * Forwards all three arguments unchanged.
     */
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentNoInternetBindingBase =
        FragmentNoInternetBindingBase.inflate(inflater, parent, attachToParent)
}
