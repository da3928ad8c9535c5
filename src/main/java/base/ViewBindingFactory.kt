package base

import android.view.LayoutInflater
import android.view.ViewGroup

/**
 * Inflates a view binding: (inflater, parent, attachToParent) -> binding.
 */
typealias ViewBindingFactory<T> = Function3<LayoutInflater, ViewGroup?, Boolean, T>
