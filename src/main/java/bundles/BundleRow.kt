package bundles

import ui2.BundleUi

/** A row of the store's bundle list; a tap on it hands its [bundle] on. */
data class BundleRow(val bundle: BundleUi)
