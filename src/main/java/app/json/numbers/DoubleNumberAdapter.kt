package app.json.numbers

import com.squareup.moshi.JsonReader

/**
 * Reads numeric JSON values as [Double].
 */
object DoubleNumberAdapter : RationalNumberAdapter() {
  /**
   * nextDouble throws on a JSON null; NumberAdapters wraps this adapter with nullSafe.
   */
  override fun fromJson(reader: JsonReader): Any? = reader.nextDouble()

  override fun toString(): String = "RationalNumberAdapter(Double)"
}
