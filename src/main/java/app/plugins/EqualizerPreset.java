/*
 * Lists equalizer presets, each paired with a lowercase display string, and exposes them as a
 * Kotlin EnumEntries list in declaration order.
 */
package app.plugins;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum EqualizerPreset {
    MUSIC("music"),
    PODCAST("podcast"),
    MOVIE("movie"),
    /**
     * The display string can differ from the constant name, as with BASS_BOOST to "bass boost" and
     * RB to "r&b". Matching against such strings needs getPresetName rather than name().
     */
    BASS_BOOST("bass boost"),
    FLAT("flat"),
    POP("pop"),
    ROCK("rock"),
    CLASSIC("classic"),
    /**
     * CLASSIC and CLASSICAL are separate entries with distinct strings.
     */
    CLASSICAL("classical"),
    VOCAL("vocal"),
    TREBLE("treble"),
    BASS("bass"),
    JAZZ("jazz"),
    COUNTRY("country"),
    TECHNO("techno"),
    RB("r&b"),
    AMBIENT("ambient"),
    METAL("metal"),
    FUNK("funk"),
    SPEECH("speech"),
    CUSTOM("custom"),
    NORMAL("normal"),
    VOICE("voice"),
    ENTERTAINMENT("entertainment");
    
    /**
     * Built once from values() when the class loads, so getEntries returns the same list every
     * time.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    private final String presetName;

    private EqualizerPreset(String presetName) {
        this.presetName = presetName;
    }

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    @NotNull
    public final String getPresetName() {
        return presetName;
    }
}
