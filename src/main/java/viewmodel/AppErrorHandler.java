/*
 * Coroutine exception handler whose integer index picks a log message and a logging route. One
 * class serves many features, and the index is fixed at construction. Most indexes log a fixed
 * message with the cause through Logger2. Some use a prefix plus the exception message through
 * LogBuilder, one uses Android's Log, and two also report the throwable. Indexes outside 0 to 28
 * get the default message.
 */
package viewmodel;

import android.util.Log;

import app.core2.CommonHelpers;
import app.di12.AppContainer;
import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;
import app.logging.Logger2;
import app.dispatch.LogBuilder;

public final class AppErrorHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final int index;

    public AppErrorHandler(CoroutineExceptionHandler.Key key, int i) {
        // Registering under CoroutineExceptionHandler's key is what lets coroutines find this
        // element in their context.
        super(key);
        this.index = i;
    }

    private final void swallowPrimaryError(CoroutineContext context, Throwable exception) {}

    private final void swallowSecondaryError(CoroutineContext context, Throwable exception) {}

    @Override
    public final void handleException(CoroutineContext context, Throwable exception) {
        switch (this.index) {
            case 0:
                Logger2.instance.errorWithCause("Smart Calls error!", exception);
                return;
            case 1:
                Logger2.instance.errorWithCause("Voice Control error!", exception);
                return;
            case 2:
                {
                    // Index 2 skips Logger2 and writes to Android's log with the tag STT.
                    Log.e("STT", "Error in commandsRecognitionDomain", exception);
                    return;
                }
            case 3:
                Logger2.instance.errorWithCause("An error in App has occurred", exception);
                return;
            case 4:
                Logger2.instance.errorWithCause("Hearing Modes error!", exception);
                return;
            case 5:
                Logger2.instance.errorWithCause("Spatial Audio error!", exception);
                return;
            case 6:
                Logger2.instance.errorWithCause("VoiceControlManager error!", exception);
                return;
            case 7:
                Logger2.instance.errorWithCause("IxmeLinDownloadManagerImpl error!", exception);
                return;
            case 8:
                // Index 8 repeats index 4's message, so the log cannot tell these two sources
                // apart. Indexes 12, 13 and 15 share one message in the same way.
                Logger2.instance.errorWithCause("Hearing Modes error!", exception);
                return;
            case 9:
                {
                    Logger2 logger = Logger2.instance;
                    // Plain concatenation: a throwable with no message logs the text null. The
                    // cause itself is not passed to this call; it is only reported on the next
                    // line.
                    logger.error("PLK | QuariDexViewModel | Error in coroutine: " + exception.getMessage());
                    // Indexes 9 and 16 also pass the throwable to CommonHelpers.reportThrowable
                    // with the app kit, in addition to logging it.
                    CommonHelpers.reportThrowable(exception, AppContainer.appKit);
                    return;
                }
            case 10:
                Logger2.instance.errorWithCause("Info Feature error!", exception);
                return;
            case 11:
                Logger2.instance.errorWithCause("ObleTix error!", exception);
                return;
            case 12:
                Logger2.instance.errorWithCause("Remote Selfie error!", exception);
                return;
            case 13:
                Logger2.instance.errorWithCause("Remote Selfie error!", exception);
                return;
            case 14:
                // Index 14 logs nothing. The break leaves the switch and the method ends.
                break;
            case 15:
                Logger2.instance.errorWithCause("Remote Selfie error!", exception);
                // The break here ends the method, just as return does in the other cases.
                break;
            case 16:
                {
                    Logger2 logger2 = Logger2.instance;
                    // Unlike index 9, this call passes the cause along with the prefix and the
                    // message.
                    LogBuilder.logWithCause("AAK | RentaNexViewModel | Error in coroutine: ", exception.getMessage(), logger2, exception);
                    CommonHelpers.reportThrowable(exception, AppContainer.appKit);
                    return;
                }
            case 18:
                // There is no return here: index 18 falls through to case 17, which returns. So
                // index 18 logs once and index 17 logs nothing.
                Logger2.instance.errorWithCause("Low Latency error!", exception);
            case 17:
                return;
            case 19:
                {
                    Logger2 logger3 = Logger2.instance;
                    LogBuilder.logWithCause("AST | ViewModel | Error in coroutine: ", exception.getMessage(), logger3, exception);
                    return;
                }
            case 20:
                Logger2.instance.errorWithCause("Tile error!", exception);
                return;
            case 21:
                Logger2.instance.errorWithCause("Personal Sound error!", exception);
                return;
            case 22:
                {
                    Logger2 logger4 = Logger2.instance;
                    LogBuilder.logWithCause("AAK | AudioModel | Exception: ", exception.getMessage(), logger4, exception);
                    return;
                }
            case 23:
                Logger2.instance.errorWithCause("Shortcuts error!", exception);
                return;
            case 24:
                Logger2.instance.errorWithCause("Bravonix error!", exception);
                return;
            case 25:
                Logger2.instance.errorWithCause("Fast Mute error!", exception);
                return;
            case 26:
                // Index 26 uses logError rather than errorWithCause.
                Logger2.instance.logError("Error in the AppKit", exception);
                return;
            case 27:
                Logger2.instance.errorWithCause("Store error!", exception);
                return;
            case 28:
                {
                    Logger2 logger5 = Logger2.instance;
                    LogBuilder.logWithCause("LNA | AudioModel | Exception: ", exception.getMessage(), logger5, exception);
                    return;
                }
            default:
                // Example: an index of 29 or -1 ends up here.
                Logger2.instance.errorWithCause("RenteniaAppKit error!", exception);
                return;
        }
    }
}
