/*
 * Fronts an upgrade session by driving an UpgradeStateMachine and the RepositoryModule2 held as
 * its settings' handler. A success status clears timers and session flags, moves to END and sends
 * a completion event with 100% progress. Incoming bytes are parsed and forwarded only while an
 * upgrade is flagged. Several methods cast settings.handler to RepositoryModule2 and throw
 * ClassCastException if it is anything else.
 */
package app.upgrade

import android.util.Log
import android.util.Pair
import app.debug.logEvent
import app.publication.PublicationManager
import app.repo.RepositoryModule2
import app.util.opcodeName
import app.upgrade.abort.AbortState
import app.upgrade.errors.ErrorInfo
import app.upgrade.status.UpgradeStatus
import com.qualcomm.qti.libraries.upgrade.data.UpgradeException
import com.qualcomm.qti.libraries.upgrade.messages.c_2
import plugin2.IntValueEvent
import upload.options.ChunkInfo
import upload.options.ChunkStage
import upload.options.FotaErrorEvent
import upload.options.UpgradeState

class UpgradeManager {
    val stateMachine: UpgradeStateMachine

    constructor(publicationManager: PublicationManager?) {
        this.stateMachine = UpgradeStateMachine(publicationManager)
    }

    internal constructor(stateMachine: UpgradeStateMachine) {
        this.stateMachine = stateMachine
    }

    fun abort() {
        // Aborting is entered only once, so calls made while already ABORTING or ABORTED do
        // nothing.
        if (stateMachine.state != UpgradeState.ABORTING && stateMachine.state != UpgradeState.ABORTED) {
            stateMachine.setState(UpgradeState.ABORTING)
        }
    }

    fun onStatus(status: DebugLogKeys?, info: UpgradeStatus?) {
        // Statuses that arrive while the state machine is inactive are dropped.
        if (!stateMachine.isActive) return
        val codecPair: UpgradeGateway = stateMachine.settings
        when (status) {
            DebugLogKeys.SUCCESS -> {
                stateMachine.clearTimers()
                // Reset all upgrade session flags before reporting the end state
                val taggedHolder = (codecPair.handler as RepositoryModule2).taggedHolder
                val upgrading = taggedHolder.first.get()
                // A compareAndSet against the value just read sets the upgrading flag to false. If
                // another thread changed the flag in between, the compareAndSet fails and the flag
                // is left as it is.
                taggedHolder.first.compareAndSet(upgrading, false)
                taggedHolder.second.set(false)
                taggedHolder.third.set(false)
                taggedHolder.fourth.set(0)
                taggedHolder.fifth.set(false)
                taggedHolder.sixth.set(false)
                stateMachine.setState(UpgradeState.END)
                stateMachine.eventDispatcher.dispatch(IntValueEvent(FotaErrorEvent(info), 24))
                stateMachine.eventDispatcher.dispatchProgress(
                    ChunkInfo(ChunkStage.END, UpgradeState.END, 100.0, null, null),
                )
            }

            DebugLogKeys.ERROR -> stateMachine.emit(FotaErrorEvent(info))

            // ABORT only clears the component flag from true to false and leaves the state and
            // timers as they are.
            DebugLogKeys.ABORT -> (codecPair.handler as RepositoryModule2).componentHolder.secondary.compareAndSet(true, false)
            else -> {
            }
        }
    }

    fun setCallback(callback: UpgradeCallback?) {
        stateMachine.callback = callback
        // An active session goes back to INITIALISATION each time a callback is set.
        if (stateMachine.isActive) {
            stateMachine.setState(UpgradeState.INITIALISATION)
        }
        val repositoryModule: RepositoryModule2 = (stateMachine.settings.handler as RepositoryModule2)
        val isUpgrading = repositoryModule.taggedHolder.first.get()
        // compareAndSet(false, true) claims the component flag. Only the call that flips it, and
        // only while upgrading, tells the callback of the repository module's upgrade manager
        // whether the bitmap parser is enabled.
        if (repositoryModule.componentHolder.secondary.compareAndSet(false, true) && isUpgrading) {
            val upgradeStateMachine: UpgradeStateMachine = repositoryModule.upgradeManager.stateMachine
            val upgradeCallback: UpgradeCallback? = upgradeStateMachine.callback
            if (upgradeCallback != null) {
                upgradeCallback.onUpdate(upgradeStateMachine.bitmapParser.enabled)
            }
        }
    }

    fun cancel() {
        val repositoryModule: RepositoryModule2 = (stateMachine.settings.handler as RepositoryModule2)
        repositoryModule.componentHolder.secondary.compareAndSet(true, false)
        // The flag is cleared before the abort is requested, so a repeated cancel does not request
        // the abort again.
        if (repositoryModule.taggedHolder.second.get()) {
            repositoryModule.taggedHolder.second.set(false)
            repositoryModule.requestAbort(AbortState.ABORTED)
        }
        stateMachine.clearTimers()
    }

    fun reportError(info: ErrorInfo) {
        stateMachine.clearTimers()
        stateMachine.emit(FotaErrorEvent(info))
    }

    fun onMessage(data: ByteArray) {
        val repositoryModule = stateMachine.settings.handler as RepositoryModule2
        val configModule = repositoryModule.taggedHolder
        try {
            val message = c_2(data)
            val opCode = message.a
            // When the upgrading flag is off, every opcode except 8 is only logged with a warning
            // and is not handled.
            if (!configModule.first.get() && opCode != 8) {
                Log.w(
                    "UpgradeManager",
                    "Received upgrade message while application is not upgrading anymore, opcode received: " + opcodeName(
                        opCode,
                    ),
                )
            } else {
                logEvent(
                    configModule.fifth.get(),
                    "UpgradeManager",
                    "received",
                    Pair("message", message),
                )
                repositoryModule.handleMessage(message)
            }
        } catch (e: UpgradeException) {
            // An UpgradeException from parsing or handling is wrapped in an ErrorInfo and given to
            // handleError instead of propagating.
            repositoryModule.handleError(ErrorInfo(e))
        }
    }
}
