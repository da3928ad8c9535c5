/*
 * Turns audio off on the session use case's session manager.
 */
package app.welnoza

public suspend fun RentaNexViewModel.refresh() {
    this.sessionUseCase.sessionManager.setAudioEnabled(false)
}
