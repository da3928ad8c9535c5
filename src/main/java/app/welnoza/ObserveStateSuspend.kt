/*
 * Runs the start-Luna-session use case inside the caller's coroutine.
 */
package app.welnoza

public suspend fun RentaNexViewModel.observeState() {
    startLunaSessionUseCase.execute()
}
