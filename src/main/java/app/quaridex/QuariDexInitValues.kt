/*
 * Holds the values used to initialise QuariDex and compares them by their four fields. equals,
 * hashCode and toString all read the same four fields, so two equal instances always have equal
 * hashes.
 */
package app.quaridex

import android.graphics.Color
import app.core2.CommonHelpers
import quaridex.manifest2.QuariDexManifestShortcuts

internal data class QuariDexInitValues(
  val iconUrl: String,
  val appName: String,
  val backgroundColors: ArrayList<Color>,
  val shortcuts: QuariDexManifestShortcuts?
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is QuariDexInitValues) {
      return false
    }
    if (iconUrl != other.iconUrl) {
      return false
    }
    if (appName != other.appName) {
      return false
    }
    // ArrayList equality compares elements in order, so the same colours in a different order are
    // not equal.
    if (backgroundColors != other.backgroundColors) {
      return false
    }
    if (shortcuts != other.shortcuts) {
      return false
    }
    return true
  }

  override fun hashCode(): Int {
    var result = iconUrl.hashCode()
    result = CommonHelpers.hashCombineWithString(result * 31, 31, appName)
    result = (backgroundColors.hashCode() + result) * 31
    // A null shortcuts value adds 0 to the hash, which matches equals treating two nulls as equal.
    result += (shortcuts?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "QuariDexInitValues(iconUrl=$iconUrl, appName=$appName, " +
      "backgroundColors=$backgroundColors, shortcuts=$shortcuts)"
  }
}
