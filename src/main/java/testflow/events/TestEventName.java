/*
 * Lists test-flow failure and interruption events, each holding the property name string that
 * getPropertyName returns. That string need not echo the constant's name: VOLUME_INTERRUPTION maps
 * to volumeChange, while the other constants map to their camel-case names.
 */
package testflow.events;

import org.jetbrains.annotations.NotNull;

public enum TestEventName implements DebugLogKeys {
    HEADPHONE_LOAD_FAILURE("headphoneLoadFailure"),
    FAILED_SUBMISSION("failedSubmission"),
    HEADPHONE_DISCONNECTION_INTERRUPTION("headphoneDisconnectionInterruption"),
    HARD_INACTIVITY_INTERRUPTION("hardInactivityInterruption"),
    AMBIENT_NOISE_INTERRUPTION("ambientNoiseInterruption"),
    AUDIO_AVAILABILITY_INTERRUPTION("audioAvailabilityInterruption"),
    VOLUME_INTERRUPTION("volumeChange"),
    PAUSE_INTERRUPTION("pauseInterruption"),
    SOFT_INACTIVITY_INTERRUPTION("softInactivityInterruption");
    
    @NotNull
    private final String propertyName;

    TestEventName(String str) {
        this.propertyName = str;
    }

    @NotNull
    public final String getPropertyName() {
        return this.propertyName;
    }
}
