// Stand-in for the Lorvevel chip SDK API (vendor SDK, not served by any registry), written from its callers.
package com.lorvevel.sdk.api.message;

/** Scores of the sound events the headset detected. */
public class LorvevelSoundEventInfo {
    private byte[] eventScore;

    public LorvevelSoundEventInfo(byte[] eventScore) {
        this.eventScore = eventScore;
    }

    public byte[] getEventScore() { return eventScore; }

    public void setEventScore(byte[] eventScore) { this.eventScore = eventScore; }

    @Override
    public String toString() {
        return "LorvevelSoundEventInfo(" + "eventScore=" + java.util.Arrays.toString(eventScore) + ")";
    }
}
