/*
 * Turns OkHttp WebSocket callbacks into state on a LunaSocketClient. Each open, failure and close
 * sets the client's connectionState. Failures and closes are mapped to an ErrorState, reported
 * through trackSessionError, and may trigger reconnect. Text frames are parsed with the client's
 * serializer and passed to its pending session handler. Both failure and close reset the client's
 * buffer to an empty array at the end. The listener keeps no state of its own; everything it reads
 * or writes lives on the client.
 */
package app.luna.socket;

import app.assistant3.AbnormalCloseState;
import app.assistant3.ClosedState;
import app.assistant3.ConversationHangup;
import app.assistant3.EndOfStream;
import app.assistant3.ErrorState;
import app.assistant3.TokenInvalid;
import app.assistant3.AuthMissing;
import app.assistant3.NoNetwork;
import app.assistant3.NormalClosure;
import app.assistant3.CreditsExhausted;
import app.assistant3.ServerError;
import app.assistant3.SessionExpired;
import app.assistant3.SubscriptionNeeded;
import app.assistant3.TimedOut;
import app.assistant3.UnknownError;
import app.assistant3.Unauthorized;
import app.logging.Logger2;

import java.io.EOFException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import kotlinx.coroutines.flow.MutableStateFlow;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

public final class SocketListener extends WebSocketListener {
    public final LunaSocketClient socket;

    public SocketListener(LunaSocketClient socket) {
        this.socket = socket;
    }

    @Override
    public final void onFailure(WebSocket webSocket, Throwable t, Response response) {
        ErrorState errorState;
        Logger2.instance.warn("LNA | WebSocket | onFailure() | shouldReconnect: " + this.socket.shouldReconnect + ", error = " + t + ", response = " + response);
        if (t instanceof SocketTimeoutException) {
            // Carries the attempts left out of three, so after one reconnect attempt TimedOut
            // holds 2.
            errorState = new TimedOut(3 - this.socket.reconnectAttempts);
        } else if (t instanceof UnknownHostException) {
            errorState = NoNetwork.INSTANCE;
        } else if (t instanceof EOFException) {
            errorState = EndOfStream.INSTANCE;
        } else {
            errorState = UnknownError.INSTANCE;
        }
        MutableStateFlow socketState = this.socket.connectionState;
        socketState.setValue(new ClosedState(errorState));
        // response is null when the failure came before any HTTP reply, and the code passed on is
        // then null too.
        this.socket.trackSessionError(response != null ? Integer.valueOf(response.code()) : null, errorState);
        // An EOFException never reconnects, even when shouldReconnect is set; every other failure
        // type does when it is set.
        if (this.socket.shouldReconnect && !(t instanceof EOFException)) {
            this.socket.reconnect();
        }
        // Runs on every failure path, so no partial data carries into the next connection.
        this.socket.buffer = new byte[0];
    }

    /** The socket is open: the client's state becomes Connected. */
    @Override
    public final void onOpen(WebSocket webSocket, Response response) {
        Logger2.instance.debug("LNA | WebSocket | onOpen()");
        this.socket.connectionState.setValue(app.assistant3.SessionActive.INSTANCE);
    }

    /** A text frame is one socket message: parsed and handed to the client's message handler. */
    @Override
    public final void onMessage(WebSocket webSocket, String text) {
        // With no pending session the frame is dropped without being parsed.
        kotlin.jvm.functions.Function1<Object, Object> handler = this.socket.getPendingSession();
        if (handler == null) {
            return;
        }
        try {
            handler.invoke(this.socket.getSerializer().fromJson(text));
        } catch (Exception e) {
            Logger2.instance.warn("LNA | WebSocket | onMessage() | unreadable message: " + e);
        }
    }

    @Override
    public final void onClosed(WebSocket webSocket, int code, String reason) {
        ErrorState errorState;
        Logger2.instance.error("LNA | WebSocket | onClosed() code = " + code + ", reason = " + reason);
        // Map the close code and reason to a closure state
        switch (code) {
            case 1000:
                errorState = NormalClosure.INSTANCE;
                break;
            case 1006:
                errorState = AbnormalCloseState.INSTANCE;
                break;
            case 1011:
                // Case-insensitive substring match. A reason such as "out of credits today" gives
                // CreditsExhausted, and any other 1011 reason gives ServerError.
                if (!StringsKt.contains(reason, "Out of credits", true)) {
                    errorState = ServerError.INSTANCE;
                    break;
                } else {
                    errorState = CreditsExhausted.INSTANCE;
                    break;
                }
            case 3003:
                // Exact, case-sensitive matches. Any other 3003 reason, including a lowercase one,
                // falls to UnknownError.
                if (reason.equals("MISSING_AUTHENTICATION")) {
                    errorState = AuthMissing.INSTANCE;
                    break;
                } else if (reason.equals("INVALID_TOKEN")) {
                    errorState = TokenInvalid.INSTANCE;
                    break;
                } else {
                    errorState = UnknownError.INSTANCE;
                    break;
                }
            case 4401:
                errorState = Unauthorized.INSTANCE;
                break;
            case 4402:
                // Any 4402 reason other than exactly SUBSCRIPTION_REQUIRED is treated as
                // CreditsExhausted.
                if (reason.equals("SUBSCRIPTION_REQUIRED")) {
                    errorState = SubscriptionNeeded.INSTANCE;
                    break;
                } else {
                    errorState = CreditsExhausted.INSTANCE;
                    break;
                }
            case 4999:
                errorState = SessionExpired.INSTANCE;
                break;
            default:
                // Codes not listed above, such as 1001, give ConversationHangup only for this
                // exact reason and UnknownError otherwise.
                if (reason.equals("CONVERSATION_HANGUP")) {
                    errorState = ConversationHangup.INSTANCE;
                    break;
                } else {
                    errorState = UnknownError.INSTANCE;
                    break;
                }
        }
        Logger2.instance.error("LNA | WebSocket | onClosed() closureReason = " + errorState + ", shouldReconnect: " + this.socket.shouldReconnect);
        MutableStateFlow socketState = this.socket.connectionState;
        socketState.setValue(new ClosedState(errorState));
        // Unlike onFailure, the close code is always known here and is passed on boxed.
        this.socket.trackSessionError(Integer.valueOf(code), errorState);
        if (this.socket.shouldReconnect) {
            // Closure states after which no reconnect is attempted
            List listOf = CollectionsKt.listOf(new ErrorState[]{SessionExpired.INSTANCE, ConversationHangup.INSTANCE, ServerError.INSTANCE, AbnormalCloseState.INSTANCE, EndOfStream.INSTANCE, CreditsExhausted.INSTANCE, NormalClosure.INSTANCE, SubscriptionNeeded.INSTANCE, TokenInvalid.INSTANCE, AuthMissing.INSTANCE, Unauthorized.INSTANCE, NoNetwork.INSTANCE, UnknownError.INSTANCE});
            if (!listOf.contains(errorState)) {
                this.socket.reconnect();
            }
        }
        // The buffer is cleared whether or not a reconnect was started.
        this.socket.buffer = new byte[0];
    }
}
