/*
 * Wraps an integer bit mask of device capabilities and answers one yes/no question per capability.
 * Each support method ANDs flags with its constant and returns true when the result is non-zero.
 * Bits not named by any constant are kept in flags but no method reports them.
 */
package com.galvozo.devicemanager.data;

public class DeviceCapacities {
    public static final int DEVICE_CAPACITY_SPATIAL_AUDIO               = 0x0002; /* Support spatial audio. */
    public static final int DEVICE_CAPACITY_SUPPORT_SOUND_EFFECT_3D     = 0x0002; /* Support 3d sound effect. */
    public static final int DEVICE_CAPACITY_SUPPORT_MULTIPOINT          = 0x0004; /* Multipoint Support */
    public static final int DEVICE_CAPACITY_SUPPORT_ANC                 = 0x0008; /* ANC Support */
    public static final int DEVICE_CAPACITY_SUPPORT_VOICE_RECOGNITION   = 0x0010; /* Voice Recognition Support */
    public static final int DEVICE_CAPACITY_SUPPORT_BASS_ENGINE         = 0x0020; /* Bass Engine */
    public static final int DEVICE_CAPACITY_SUPPORT_LE_AUDIO_BIS        = 0x0040; /* LE Audio BIS */
    public static final int DEVICE_CAPACITY_SUPPORT_OPUS_RECORD         = 0x0080; /* Opus record */
    public static final int DEVICE_CAPACITY_SUPPORT_TWS                 = 0x0001; /* TWS */
    public static final int DEVICE_CAPACITY_SUPPORT_ANTI_WIND_NOISE     = 0x0040; /* Anti wind noise. */


    /**
     * Raw capability mask as given to the constructor; it is public and unchanged, so callers can
     * also test bits directly.
     */
    public final int flags;

    public DeviceCapacities(int flags) {
        this.flags = flags;
    }

    /**
     * Example: flags 0x0028 has bits 0x0008 and 0x0020 set, so supportAnc and supportBassEngine
     * return true while supportMultipoint (0x0004) returns false.
     */
    public boolean supportAnc() {
        return  (flags & DEVICE_CAPACITY_SUPPORT_ANC) != 0;
    }
    public boolean supportAntiWindNoise() {
        return (flags & DEVICE_CAPACITY_SUPPORT_ANTI_WIND_NOISE) != 0;
    }
    public boolean supportBassEngine() {
        return (flags & DEVICE_CAPACITY_SUPPORT_BASS_ENGINE) != 0;
    }
    public boolean supportLeAudioBis() {
        return (flags & DEVICE_CAPACITY_SUPPORT_LE_AUDIO_BIS) != 0;
    }
    public boolean supportMultipoint() {
        return (flags & DEVICE_CAPACITY_SUPPORT_MULTIPOINT) != 0;
    }
    public boolean supportOpusRecord() {
        return (flags & DEVICE_CAPACITY_SUPPORT_OPUS_RECORD) != 0;
    }
    public boolean supportSoundEffect3d() {
        return (flags & DEVICE_CAPACITY_SUPPORT_SOUND_EFFECT_3D) != 0;
    }
    public boolean supportSpatialAudio() {
        return (flags & DEVICE_CAPACITY_SPATIAL_AUDIO) != 0;
    }
    /**
     * TWS uses the lowest bit 0x0001, so any odd flags value reports TWS support.
     */
    public boolean supportTws() {
        return (flags & DEVICE_CAPACITY_SUPPORT_TWS) != 0;
    }
    public  boolean supportVoiceRecognition() {
        return (flags & DEVICE_CAPACITY_SUPPORT_VOICE_RECOGNITION) != 0;
    }

}
