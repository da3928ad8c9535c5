package bindings

/** The test-flow section view bindings under the names these sections import (see databinding). */
typealias ErrorBinding = databinding.ErrorBinding
typealias ImageBinding = databinding.ImageBinding
typealias ItemHeadphoneBinding = databinding.ItemHeadphoneBinding
