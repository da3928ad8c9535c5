/*
 * Holds the two number readers wrapped by nullSafe, so JSON null reads and writes as null without
 * reaching them.
 */
package app.json.numbers

import com.squareup.moshi.JsonAdapter

object NumberAdapters {

  /**
   * Null-safe [DoubleNumberAdapter].
   */
  @JvmField
  public val doubleAdapter: JsonAdapter<Any> = DoubleNumberAdapter.nullSafe()

  /**
   * Null-safe [FloatNumberAdapter].
   */
  @JvmField
  public val floatAdapter: JsonAdapter<Any> = FloatNumberAdapter.nullSafe()
}
