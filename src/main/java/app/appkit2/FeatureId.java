/*
 * Maps each feature constant to a dotted string identifier that the constructor stores in id and
 * getId returns unchanged. Every non-empty identifier ends in the same domain suffix, preceded by
 * either an fw or an sw segment. Two voice-control constants reuse the voice-control identifier
 * with an extra leading label. No lookup from identifier back to constant is defined in this enum,
 * and the order of the constants fixes their ordinals and the order of getEntries.
 */
package app.appkit2;

import org.jetbrains.annotations.NotNull;

public enum FeatureId {
    /**
     * The id string is the only per-constant data; moving a constant shifts its ordinal and its
     * place in getEntries.
     */
    TOUCH_CONTROL("touchcontrol.fw.feature.rentenia.com"),
    EXTENDED_TOUCH_CONTROL("extendedtouchcontrol.fw.feature.rentenia.com"),
    VOICE_CONTROL("voicecontrol.fw.feature.rentenia.com"),
    EXTENDED_VOICE_CONTROL("extendedvoicecontrol.fw.feature.rentenia.com"),
    ANC("noisecancellation.fw.feature.rentenia.com"),
    TRANSPARENCY("noisereduction.fw.feature.rentenia.com"),
    HEARING_MODES("hearingmodes.fw.feature.rentenia.com"),
    TAKE_PHOTO("takephoto.fw.feature.rentenia.com"),
    SIDE_TONES("sidetones.fw.feature.rentenia.com"),
    EQ("eq.fw.feature.rentenia.com"),
    BATTERY_PREDICTION("batteryprediction.sw.feature.rentenia.com"),
    BRAND_SPACE("zalmemex.sw.feature.rentenia.com"),
    MULTI_POINT("multipoint.fw.feature.rentenia.com"),
    SPOTIFY_TAP("obletix.fw.feature.rentenia.com"),
    HEAD_GESTURES("bramedor.fw.feature.rentenia.com"),
    SHARE_AUDIO("shareaudio.fw.feature.rentenia.com"),
    TILE("tile.sw.feature.rentenia.com"),
    LOW_LATENCY_AUDIO("lowlatencyaudio.fw.feature.rentenia.com"),
    FAST_MUTE("quaroren.fw.feature.rentenia.com"),
    PERSONAL_SOUND("peldevex.fw.feature.rentenia.com"),
    NATIVE_VOICE("nativevoice.sw.feature.rentenia.com"),
    CRUSHER_BASS("crusher.fw.feature.rentenia.com"),
    SOLO_MODE("solomode.fw.feature.rentenia.com"),
    VOICE_ID("voiceid.fw.feature.rentenia.com"),
    CALLER_ID("callerid.sw.feature.rentenia.com"),
    CALL("call.fw.feature.rentenia.com"),
    MEDIA_PLAYER("player.fw.feature.rentenia.com"),
    NATIVE_ASSISTANT("nativeassist.sw.feature.rentenia.com"),
    EXTENDED_NATIVE_ASSISTANT("extendednativeassist.sw.feature.rentenia.com"),
    MESSENGER("messenger.sw.feature.rentenia.com"),
    EXTENDED_MESSENGER("extendedmessenger.sw.feature.rentenia.com"),
    VOICES("voices.fw.feature.rentenia.com"),
    EXTENDED_VOICES("extendedvoices.fw.feature.rentenia.com"),
    HD_AUDIO("hdaudio.fw.feature.rentenia.com"),
    EXTENDED_HD_AUDIO("extendedhdaudio.fw.feature.rentenia.com"),
    SMART_CALLS("smartcall.fw.feature.rentenia.com"),
    LUNA("luna.sw.feature.rentenia.com"),
    VOICE_WRITER("voicewriter.sw.feature.rentenia.com"),
    CHAT_AI("chatai.sw.feature.rentenia.com"),
    TRANSLATOR("translator.sw.feature.rentenia.com"),
    SPOTIFY("spotify.sw.feature.rentenia.com"),
    BUBBLZ("bubblz.sw.feature.rentenia.com"),
    STORE("store.sw.feature.rentenia.com"),
    SHORTCUTS("shortcuts.sw.feature.rentenia.com"),
    SPATIAL_AUDIO("spatial.fw.feature.rentenia.com"),
    DISPLAY_VIEW("displayview.sw.feature.rentenia.com"),
    /**
     * These two ids end with the full VOICE_CONTROL id, so an endsWith or contains test against
     * that id would also match them; compare whole strings to tell them apart.
     */
    REGULAR_RECOGNITION("regular.voicecontrol.fw.feature.rentenia.com"),
    HOT_WORDS_RECOGNITION("hotwords.voicecontrol.fw.feature.rentenia.com"),
    UNKNOWN("");

    /**
     * Built once at class load, because values() returns a fresh array copy on every call.
     */
    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    @NotNull
    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }

    @NotNull
    public final String getId() {
        return this.id;
    }

    @NotNull
    private final String id;

    FeatureId(String id) {
        this.id = id;
    }

}
