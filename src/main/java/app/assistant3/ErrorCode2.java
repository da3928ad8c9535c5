package app.assistant3;

import org.jetbrains.annotations.NotNull;

/**
 * Codes passed to VoiceError subclasses; several errors share one code, such as TechnicalIssue.
 */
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
    
    
    private static final hv.a_2 $ENTRIES = Jm.a_2.v(values());
    
    @NotNull
    public static hv.a_2 getEntries() {
        return $ENTRIES;
    }
}
