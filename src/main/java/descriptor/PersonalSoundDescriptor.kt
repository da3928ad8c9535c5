package descriptor

import app.appkit2.FeatureId

/** The personal-sound experience's descriptor: its id is the kit's PERSONAL_SOUND feature id. */
object PersonalSoundDescriptor {
    val id: String
        get() = FeatureId.PERSONAL_SOUND.id
}
