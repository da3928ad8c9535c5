package noInternet.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.rentenia.earbuds.R
import databinding.FragmentNoInternetBindingBase

/** Inflates the no-internet screen's data binding. */
internal object NoInternetBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentNoInternetBindingBase {

    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentNoInternetBindingBase =
        DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.fragment_no_internet, parent, attachToParent)
            as FragmentNoInternetBindingBase
}
