/*
 * Turns an ear side into a display string, and an org.json object into a Kotlin map through a
 * shared Moshi adapter.
 */
package app.audio7

import android.app.Activity
import com.squareup.moshi.JsonAdapter
import io.mimi.hte.EarSideType
import org.json.JSONObject

internal object EarSideJsonUtils {
  val mapAdapter by lazy(LazyValueSupplier.mapAdapterFactory)

  /**
   * Only LEFT and RIGHT have a label; any other ear side throws IllegalArgumentException.
   */
  fun getEarSideName(earSide: EarSideType, activity: Activity): String {
    when (earSide) {
      EarSideType.LEFT -> return activity.getString(2132018535)
      EarSideType.RIGHT -> return activity.getString(2132018536)
      else -> throw IllegalArgumentException()
    }
  }

  @Suppress("UNCHECKED_CAST")
  fun jsonToMap(json: JSONObject): Map<String, Any?> {
    // Round-trips the object through its JSON string; a null parse result yields an empty map.
    return (mapAdapter as JsonAdapter<*>).fromJson(json.toString()) as Map<String, Any?>?
      ?: emptyMap()
  }
}
