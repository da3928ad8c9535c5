package app.json.numbers

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader

/**
 * Reads numeric JSON values as [Float], rejecting infinite values unless the reader is lenient.
 */
object FloatNumberAdapter : RationalNumberAdapter() {
  override fun fromJson(reader: JsonReader): Any {
    val value = reader.nextDouble().toFloat()
    // A double above Float.MAX_VALUE, such as 1e39, narrows to infinity, and strict readers reject
    // it here.
    if (!reader.isLenient && value.isInfinite()) {
      throw JsonDataException("JSON forbids NaN and infinities: $value at path ${reader.path}")
    }
    return value
  }

  override fun toString(): String = "RationalNumberAdapter(Float)"
}
