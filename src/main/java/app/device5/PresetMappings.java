/*
 * Builds an int array indexed by EqualizerPreset ordinal. Each constant named below gets a case
 * number from 1 to 24, in the order written, for switch statements over presets.
 */
package app.device5;

import app.plugins.EqualizerPreset;

// Switch lookup table for EqualizerPreset constants.
public abstract class PresetMappings {
    public static final int[] $SwitchMap$equalizer$EqualizerPreset;

    static {
        // The array is sized to the enum's length at run time, so every slot starts at 0. Any
        // constant not assigned below keeps 0, which matches none of the case numbers 1 to 24.
        int[] ordinals = new int[EqualizerPreset.values().length];
        // Each assignment sits in its own try block. If a constant is missing from EqualizerPreset
        // at run time, NoSuchFieldError affects only that entry: its slot stays 0 and the other
        // entries are still filled.
        try {
            ordinals[EqualizerPreset.CUSTOM.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            // For example, if MUSIC has ordinal 3, slot 3 becomes 2, so a lookup with
            // MUSIC.ordinal() yields case 2.
            ordinals[EqualizerPreset.MUSIC.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinals[EqualizerPreset.PODCAST.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinals[EqualizerPreset.MOVIE.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinals[EqualizerPreset.BASS_BOOST.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinals[EqualizerPreset.FLAT.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinals[EqualizerPreset.POP.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinals[EqualizerPreset.ROCK.ordinal()] = 8;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            // CLASSIC and CLASSICAL are separate constants and get separate numbers, 9 and 10.
            ordinals[EqualizerPreset.CLASSIC.ordinal()] = 9;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinals[EqualizerPreset.CLASSICAL.ordinal()] = 10;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinals[EqualizerPreset.VOCAL.ordinal()] = 11;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinals[EqualizerPreset.TREBLE.ordinal()] = 12;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinals[EqualizerPreset.BASS.ordinal()] = 13;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinals[EqualizerPreset.JAZZ.ordinal()] = 14;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinals[EqualizerPreset.COUNTRY.ordinal()] = 15;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinals[EqualizerPreset.TECHNO.ordinal()] = 16;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinals[EqualizerPreset.RB.ordinal()] = 17;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinals[EqualizerPreset.AMBIENT.ordinal()] = 18;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinals[EqualizerPreset.METAL.ordinal()] = 19;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinals[EqualizerPreset.FUNK.ordinal()] = 20;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinals[EqualizerPreset.SPEECH.ordinal()] = 21;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinals[EqualizerPreset.NORMAL.ordinal()] = 22;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinals[EqualizerPreset.VOICE.ordinal()] = 23;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinals[EqualizerPreset.ENTERTAINMENT.ordinal()] = 24;
        } catch (NoSuchFieldError ignored) {
        }
        // The field is assigned only after every entry is written, within static initialization,
        // so code that reads it sees the filled table.
        $SwitchMap$equalizer$EqualizerPreset = ordinals;
    }
}
