/*
 * Function object that inflates the store fragment's view binding and passes the inflater, parent
 * and attach flag straight through.
 */
package app.store

import android.view.LayoutInflater
import android.view.ViewGroup
import databinding.FragmentStoreBinding

class StoreBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, FragmentStoreBinding> {

    companion object {
        /**
         * It holds no state, so one shared instance serves every caller.
         */
        val instance = StoreBindingInflater()
    }

    override fun invoke(inflater: LayoutInflater, group: ViewGroup?, attachToParent: Boolean): FragmentStoreBinding {
        return FragmentStoreBinding.inflate(inflater, group, attachToParent)
    }
}
