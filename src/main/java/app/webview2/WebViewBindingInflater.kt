/*
 * Function object that builds the web view fragment's binding from an inflater, an optional
 * parent, and the attach flag. It can be passed wherever a binding factory of that shape is
 * expected.
 */
package app.webview2

import android.view.LayoutInflater
import android.view.ViewGroup
import databinding.FragmentWebViewBinding

internal object WebViewBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentWebViewBinding {

    /**
     * Inflates layout/fragment_web_view into its view binding.
     */
    override fun invoke(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?,
        attachToParent: Boolean
    ): FragmentWebViewBinding = FragmentWebViewBinding.inflate(inflater, viewGroup, attachToParent)

}
