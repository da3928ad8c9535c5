/*
 * Carries a loaded Uri as a UiResult; toString prints it as Loaded.
 */
package profile.onboarding

import android.net.Uri

data class LoadedResult(val uri: Uri) : UiResult() {
    override fun toString(): String = "Loaded(uri=$uri)"
}
