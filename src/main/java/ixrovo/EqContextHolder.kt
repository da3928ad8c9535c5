/*
 * Holds the Android Context passed at construction, exposed read-only.
 */
package ixrovo

import android.content.Context

class EqContextHolder(context: Context) {

    val context: Context = context
}
