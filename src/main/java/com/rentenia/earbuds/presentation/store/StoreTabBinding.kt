package com.rentenia.earbuds.presentation.store

import base.ViewBindingFactory
import databinding.FragmentStoreBinding

/** Inflates the store tab's binding (layout/fragment_store). */
internal val StoreBindingInflater: ViewBindingFactory<FragmentStoreBinding> =
    { inflater, parent, attachToParent -> FragmentStoreBinding.inflate(inflater, parent, attachToParent) }
