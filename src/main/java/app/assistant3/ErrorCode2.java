/*
 * Error codes that this package's VoiceError subclasses pass to their superclass; NoError passes
 * null instead, and SocketTimedOut passes InternetDropped only when no retries remain.
 */
package app.assistant3;

import org.jetbrains.annotations.NotNull;

public enum ErrorCode2 
{
    NoInternet,
    InternetDropped,
    TechnicalIssue,
    ServiceUnavailable,
    NoVoiceControl,
    OutOfCredits,
    SubscriptionRequired,
    MissingAuthentication,
    InvalidToken;
    
    
    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    
    @NotNull
    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }
}
