package app.webview2

import android.view.LayoutInflater
import android.view.ViewGroup
import com.rentenia.earbuds.databinding.FragmentWebViewBinding
import Y1.d_2

internal object WebViewBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentWebViewBinding {

    /**
     * The result is cast to FragmentWebViewBinding, so any other binding type throws
     * ClassCastException.
     */
    override fun invoke(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?,
        attachToParent: Boolean
    ): FragmentWebViewBinding = d_2.b(inflater, 2131558770, viewGroup, attachToParent) as FragmentWebViewBinding

}
