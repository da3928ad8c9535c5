/*
 * Suspends while asking the owner's mController to refresh.
 */
package tuning

import tuning.PersonalizationViewModel as RelayFotaControl

class RefreshCoroutine(val owner: RelayFotaControl) {

    suspend fun refresh() {
        owner.mController.refresh()
    }
}
