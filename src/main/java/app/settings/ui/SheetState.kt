/*
 * Holds the sheet's dialog state, and compares, hashes and prints it by its two fields.
 */
package app.settings.ui

import app.bridanix.BridaNixTarget

class SheetState(@JvmField val showBridaNix: Boolean, @JvmField val bridaNixFragment: BridaNixTarget?) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SheetState) return false

        if (showBridaNix != other.showBridaNix) return false
        if (bridaNixFragment != other.bridaNixFragment) return false

        return true
    }

    override fun hashCode(): Int {
        var result = showBridaNix.hashCode()
        // Combines the fields in steps of 31: true with a null fragment gives 31 * 1231 + 0 =
        // 38161.
        result = 31 * result + (bridaNixFragment?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "State(showBridaNix=$showBridaNix, bridaNixFragment=$bridaNixFragment)"
    }

}
