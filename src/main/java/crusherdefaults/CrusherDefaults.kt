package crusherdefaults

import app.appkit2.FeatureId

/** Fixed values of the bass (crusher) experience: the feature it is sold as. */
object CrusherDefaults {
    @JvmField
    val descriptor: FeatureId = FeatureId.CRUSHER_BASS
}
