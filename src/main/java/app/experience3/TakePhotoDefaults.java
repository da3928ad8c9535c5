/*
 * Exposes FeatureId.TAKE_PHOTO under the static name takePhotoCommand.
 */
package app.experience3;

import app.appkit2.FeatureId;

public abstract class TakePhotoDefaults
        extends Object {

    public static final FeatureId takePhotoCommand =
            FeatureId.TAKE_PHOTO;
}
