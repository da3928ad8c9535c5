// Stand-in for the hearing-test SDK's secure store (io.mimi.sdk.core.securestore.SecureStore),
// not in the tree and not served by a registry. Written from its callers: a store over one
// SharedPreferences file opened in [MODE]; the fields built on it read and write [prefs].
package io.mimi.sdk.core.securestore

import android.content.Context
import android.content.SharedPreferences

class SecureStore(val prefs: SharedPreferences) {
    companion object {
        /** The mode the backing preferences file is opened in: private to the app. */
        const val MODE: Int = Context.MODE_PRIVATE
    }
}
