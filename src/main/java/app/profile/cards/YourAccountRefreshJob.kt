/*
 * Suspends while the account card's view model loads its photo; YourAccountOwnerProvider launches
 * it in the fragment's lifecycleScope.
 */
package app.profile.cards

import io.mimi.sdk.profile.cards.YourAccountCardFragment

@Suppress("SpellCheckingInspection")
internal class YourAccountRefreshJob(
    private val fragment: YourAccountCardFragment
) {
    suspend fun run() {
        fragment.cardViewModel.loadPhoto()
    }
}
