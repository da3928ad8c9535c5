/*
 * Holds one SettingsSource, fixed at construction, for code that needs that channel.
 */
package connection;

import app.galvozo.SettingsSource;

public final class ChannelHandle {
    public final SettingsSource channel;

    public ChannelHandle(SettingsSource eventEmitterDispatcher) {
        this.channel = eventEmitterDispatcher;
    }
}
