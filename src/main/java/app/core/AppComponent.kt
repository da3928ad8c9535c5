package app.core

import android.content.Context
import app.auth.SessionStore

/**
 * The application-wide entry the account screens use: holds the application context (handed in
 * once by the application at start) and builds the account facade over the stored session.
 * Asked before [init], it fails with IllegalStateException.
 */
object AppComponent {

    @Volatile
    private var appContext: Context? = null

    @JvmStatic
    fun init(context: Context) {
        appContext = context.applicationContext ?: context
    }

    @JvmStatic
    fun context(): Context =
        appContext ?: throw IllegalStateException("Not initialized! Call AppComponent.init(context) first")

    @JvmStatic
    fun accountFacade(): AccountFacade = AccountFacade(SessionStore(context()))
}

/** The account actions of the signed-in user. */
class AccountFacade(private val sessionStore: SessionStore) {

    /** Signs out: every stored credential is removed (as app.account.SignOutUseCase does). */
    suspend fun signOut() = sessionStore.clear()
}
