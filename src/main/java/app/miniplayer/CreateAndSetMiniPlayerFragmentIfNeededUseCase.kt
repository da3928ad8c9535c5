/*
 * Creates a MiniPlayerFragment carrying the feature id and stores it in the UI cache through
 * MiniPlayerFragmentUpdater. It does so only when no fragment is cached yet, when a streaming
 * session token exists if the app is streaming, and when the web view's height is not
 * MATCH_PARENT.
 */
package app.miniplayer

import android.view.ViewGroup.LayoutParams
import androidx.core.os.bundleOf
import app.logging.Logger2
import app.quaridex.cache.UiCacheRepository
import app.quaridex.ui.MiniPlayerFragment
import app.streaming2.SessionTokenManager

private typealias PropertyKeyValue = Pair<String, String>
internal class CreateAndSetMiniPlayerFragmentIfNeededUseCase(
    private val uiCacheRepository: UiCacheRepository,
    private val miniPlayerFragmentUpdater: MiniPlayerFragmentUpdater,
    private val streamingSessionTokenManager: SessionTokenManager,
    private val featureId: String
) {

    fun createAndSetMiniPlayerFragmentIfNeeded() {
        val isAppInStreamingMode = uiCacheRepository.isStreaming
        // Outside streaming mode no token is needed, while in streaming mode a null session token
        // blocks creation.
        val canObtainToken = isAppInStreamingMode &&
                streamingSessionTokenManager.streamingRepository.sessionToken.value != null
                || !isAppInStreamingMode

        // A missing web view or missing layout params counts as not matched, so creation is still
        // allowed.
        val isHeightNotMatched = uiCacheRepository.webView.value?.layoutParams?.height.let {
            it == null || it != LayoutParams.MATCH_PARENT }

        if (uiCacheRepository.miniPlayerFragment.value == null && canObtainToken && isHeightNotMatched) {
            // set the miniPlayer fragment
            val pairArray: Array<PropertyKeyValue> = arrayOf(
                PropertyKeyValue("featureId", featureId)
            )
            val fragment: MiniPlayerFragment = MiniPlayerFragment()
            fragment.arguments = bundleOf(*pairArray)
            Logger2.instance.debug("PLK | CreateAndSetMiniPlayerFragmentIfNeededUseCase | fragment for MiniPlayer created: " + fragment)
            miniPlayerFragmentUpdater.setMiniPlayerFragment(fragment)
        }
    }
}
