/*
 * Exposes one FeatureId constant under the static name obleTixCommand.
 */
package app.spotify;

import app.appkit2.FeatureId;

public abstract class ObleTixDefaults
        extends Object {

    public static final FeatureId obleTixCommand =
            FeatureId.SPOTIFY_TAP;
}
