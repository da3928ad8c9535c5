package delegates

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty

/** `val binding by viewBinding(binder)`: see bindingdelegate.viewBinding. */
fun <T : ViewBinding> Fragment.viewBinding(bind: (View) -> T): ReadOnlyProperty<Fragment, T> =
    bindingdelegate.FragmentViewBindingDelegate(this, bind)
