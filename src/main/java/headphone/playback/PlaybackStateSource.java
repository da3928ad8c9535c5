/*
 * Abstract source whose subclasses report their current state as a CapabilityFallback.
 */
package headphone.playback;

import app.capability.CapabilityFallback;

public abstract class PlaybackStateSource {

    public abstract CapabilityFallback getState();
}
