/*
 * Listens for failed OkHttp calls. When the failure is an SSLPeerUnverifiedException, it logs the
 * message and runs the fallback function right away; other IOExceptions are ignored.
 */
package app.injection;

import app.logging.Logger2;

import java.io.IOException;

import javax.net.ssl.SSLPeerUnverifiedException;

public final class SslFailureCallback extends okhttp3.EventListener {

    public final kotlin.jvm.functions.Function0 fallback;
    /**
     * Only picks the starting case, and because the cases fall through, every value ends up
     * behaving alike.
     */
    public final int level;

    /**
     * Every level runs the fallback (e.g. SessionClearer) on a pin failure.
     */
    public SslFailureCallback(final int level, final kotlin.jvm.functions.Function0 fallback) {
        this.level = level;
        this.fallback = fallback;
    }

    @Override
    public final void callFailed(final okhttp3.Call call, final IOException exception) {
        // The cases have no break: a case returns only after handling a peer failure, and
        // otherwise falls into the next case. Example: at level 0, a timeout fails the test in
        // cases 0, 1, 2 and default, so the method returns having done nothing.
        switch (this.level) {
            case 0:
                if (exception instanceof SSLPeerUnverifiedException) {
                    Logger2 logger = Logger2.INSTANCE;
                    logger.error("SSL Peer Unverified Exception: " + exception.getMessage());
                    final kotlin.jvm.functions.Function0 deferred = this.fallback;
                    // This runs inside callFailed, on the thread that reports the failure. An
                    // exception thrown by the fallback propagates out of callFailed.
                    deferred.invoke();
                    return;
                }
            case 1:
                if (exception instanceof SSLPeerUnverifiedException) {
                    Logger2 logger = Logger2.INSTANCE;
                    logger.error("SSL Peer Unverified Exception: " + exception.getMessage());
                    final kotlin.jvm.functions.Function0 deferred = this.fallback;
                    deferred.invoke();
                    return;
                }
            case 2:
                if (exception instanceof SSLPeerUnverifiedException) {
                    Logger2 logger = Logger2.INSTANCE;
                    logger.error("SSL Peer Unverified Exception: " + exception.getMessage());
                    final kotlin.jvm.functions.Function0 deferred = this.fallback;
                    deferred.invoke();
                    return;
                }
            default:
                if (exception instanceof SSLPeerUnverifiedException) {
                    Logger2 logger = Logger2.INSTANCE;
                    logger.error("SSL Peer Unverified Exception: " + exception.getMessage());
                    final kotlin.jvm.functions.Function0 deferred = this.fallback;
                    deferred.invoke();
                }
        }
    }
}
