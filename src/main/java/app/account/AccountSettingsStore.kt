package app.account

import app.di12.KitComponent
import app.injection.DependencyContainer
import app.injection.DependencyFactory

/**
 * The kit's settings store (KitComponent.settingsStore, set at the kit's start) over the account's
 * use cases as the kit container builds them (DependencyFactory ids 16-23): the sign-in screen's
 * steps reach them through app.di12.AppServices. The email form's submit signs the address up and
 * sends it a code (app.auth5.EmailSubmitter), the resend timer asks for a new code (OtpResendTimer),
 * the code form signs in with the code (OtpSubmitter), and the session tracker renews the tokens.
 * The account screen's removal deletes the account ([deleteAccount]).
 */
internal class AccountSettingsStore(private val container: DependencyContainer) : KitComponent.SettingsStore {

    private fun useCase(id: Int): Any = DependencyFactory(container, id)()

    override suspend fun setSettingValue(key: String) = (useCase(18) as SignUpUseCase)(key)

    override suspend fun saveSettings() = (useCase(16) as LinkAccountUseCase)()

    override suspend fun updateDestination(destination: String) = (useCase(17) as SignInUseCase)(destination)

    override suspend fun refreshCommands() = (useCase(23) as RefreshTokenUseCase)()

    /** Removes the account of the kit's app (mibevo.RemoveAccountDialog); null when nobody is signed in. */
    suspend fun deleteAccount(): Unit? =
        (useCase(20) as DeleteAccountUseCase)(container.getConfigHolder().getConfig().licenseKey.lowercase())
}
