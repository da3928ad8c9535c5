/*
 * Sets FAST_MUTE as the default mute-mode feature id once, in the static initializer.
 */
package experience2;

import app.appkit2.FeatureId;

public abstract class ExperienceDefaults
{
   public static final FeatureId defaultMuteMode;

   static
   {
      defaultMuteMode = FeatureId.FAST_MUTE;
   }
}
