/*
 * Base class whose concrete subclasses each report success through isSuccess.
 */
package app.assistant3;

public abstract class VoiceResult 
{
    public abstract boolean isSuccess();
}
