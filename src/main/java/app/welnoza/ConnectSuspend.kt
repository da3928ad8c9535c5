/*
 * Delegates connecting to the agent manager that the command use case holds.
 */
package app.welnoza

public suspend fun RentaNexViewModel.connect() {
    this.commandUseCase.agentManager.connect()
}
