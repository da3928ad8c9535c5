package tuning

class RefreshCoroutine(val owner: Ab1568RelayFotaControl) {

    /**
     * Hands the refresh to the owner's controller; this class keeps no state.
     */
    suspend fun refresh() {
        owner.mController.refresh()
    }
}
