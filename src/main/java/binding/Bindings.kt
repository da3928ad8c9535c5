package binding

/** The flow sections' view bindings under the names some sections import (see databinding). */
typealias ContentBinding = databinding.ContentBinding
typealias ContentBinding2 = databinding.ContentBinding2
typealias ErrorBinding = databinding.ErrorBinding
typealias ImageBinding = databinding.ImageBinding
typealias ItemHeadphoneBinding = databinding.ItemHeadphoneBinding
