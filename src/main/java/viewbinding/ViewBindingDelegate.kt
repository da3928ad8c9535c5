/*
 * Keeps at most one binding per view lifecycle: it binds on the first read and clears on view
 * destroy, so a recreated view gets a fresh binding.
 */
package viewbinding

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * `val binding by viewBindingDelegate(XBinding::bind)`: binds the fragment's view on first access
 * and forgets the binding when the view is destroyed.
 */
fun <T : ViewBinding> Fragment.viewBindingDelegate(bind: (View) -> T): ReadOnlyProperty<Fragment, T> =
    FragmentViewBindingProperty(bind)

private class FragmentViewBindingProperty<T : ViewBinding>(
    private val bind: (View) -> T,
) : ReadOnlyProperty<Fragment, T> {

    private var binding: T? = null

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        binding?.let { return it }
        val viewOwner = thisRef.viewLifecycleOwner
        // requireView, like viewLifecycleOwner above, throws when the fragment has no view, so
        // read the property only while the view exists.
        val created = bind(thisRef.requireView())
        binding = created
        // The observer only clears the cache, which drops this delegate's reference to the
        // destroyed view.
        viewOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                binding = null
            }
        })
        return created
    }
}
