/*
 * Holds an Android Context given at construction and exposes it unchanged.
 */
package app.flow6

import android.content.Context

class AppContextHolder(
  val context: Context
)
