/*
 * Formats any Number as a raw JSON literal written straight into the writer's value sink, rounded
 * to three places and trimmed.
 */
package app.json.numbers

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Writes numbers rounded to three decimal places, without trailing zeros.
 */
sealed class RationalNumberAdapter : JsonAdapter<Any>() {

  override fun toJson(writer: JsonWriter, value: Any?) {
    val text = convertNumberToThreeDecimalPlacesAsString(value as Number?)
    val sink = writer.valueSink()
    sink.writeUtf8(text)
    sink.close()
  }

  /**
   * Example: 2.5 becomes 2.500, its fraction trims to 5, giving 2.5; 3.0 trims to nothing and
   * gives 3; HALF_DOWN rounds 0.0005 to 0.
   */
  private fun convertNumberToThreeDecimalPlacesAsString(number: Number?): String =
    BigDecimal(number.toString())
      .setScale(3, RoundingMode.HALF_DOWN)
      .toPlainString()
      .split('.', limit = 2)
      .run {
        if (size == 1) {
          this[0]
        } else {
          this[1].trimEnd('0').takeUnless { it.isEmpty() }?.let { "${this[0]}.$it" } ?: this[0]
        }
      }
}
