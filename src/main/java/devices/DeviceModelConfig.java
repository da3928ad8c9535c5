/*
 * Supplies per-brand configuration chosen by the variant number set at construction: a brand
 * string, a model-to-file map, a fallback file, a version and two model names. Every getter
 * switches on variant with cases 0 to 8 and a default, so 9 and up and all negatives share the
 * default's values. No getter keeps state, so they can be called in any order. Only the maps are
 * built on each call, apart from the shared empty map.
 */
package devices;

import kotlin.collections.MapsKt;
import kotlin.collections.MapsKt;


import rentenia.device.DeviceModel2;
import kotlin.Pair;

import java.util.Map;

public final class DeviceModelConfig extends FlavorConfig {
    // Selects which brand's values this instance returns.
    public final int variant;

    public DeviceModelConfig(int variant) {
        this.variant = variant;
    }

    @Override
    public final String getBrand() {
        // Numbering here differs from DeviceSpec.getTitle. Both give the same word for 0, 1, 8 and
        // the default, but the word returned for 4 here is returned for 2 there, and the word for
        // 7 here is returned for 6 there.
        switch (this.variant) {
            case 0:
                return "alteclansing";
            case 1:
                return "arfve";
            case 2:
                return "bose";
            case 3:
                return "rentenia";
            case 4:
                return "breggz";
            case 5:
                return "earmicro";
            case 6:
                return "loewe";
            case 7:
                return "noise";
            case 8:
                return "qualcomm";
            default:
                return "skullcandy";
        }
    }

    /**
     * Keys are models and values are file names. Variants 0, 5 and 8 share
     * MapsKt.emptyMap(). Variant 3 alone mixes models of several brands, reusing the
     * file names that variant 2, variant 7 and the default give the same models, so a renamed file
     * must be changed in each place.
     */
    @Override
    public final Map getConfigMap() {
        // Each call for a variant other than 0, 5 or 8 builds a new map. A model missing from the
        // result gets null from Map.get, just as every model does in the empty maps.
        switch (this.variant) {
            case 0:
                return MapsKt.emptyMap();
            case 1:
                return MapsKt.mapOf(new Pair(DeviceModel2.ARFVE_1, "arfve-en-US-config.json"));
            case 2:
                return MapsKt.mapOf(new Pair(DeviceModel2.BRUSSELS, "brussels-en-US-config.json"));
            case 3:
                // mapOf over an array builds a LinkedHashMap, so iteration follows this order. A
                // repeated model key would keep only its last file.
                return MapsKt.mapOf(new Pair[]{new Pair(DeviceModel2.CHP200, "chp200-en-US-config.json"), new Pair(DeviceModel2.T70, "rail-en-US-config.json"), new Pair(DeviceModel2.T80_PLUS, "rail-anc-en-US-config.json"), new Pair(DeviceModel2.BRUSSELS, "brussels-en-US-config.json"), new Pair(DeviceModel2.NOISE_XERO_2, "noise-ocean-en-US-config.json")});
            case 4:
                return MapsKt.mapOf(new Pair(DeviceModel2.BREGGZ_1, "breggz-en-US-config.json"));
            case 5:
                return MapsKt.emptyMap();
            case 6:
                return MapsKt.mapOf(new Pair(DeviceModel2.LOEWE_PHONIC, "leo-en-US-config.json"));
            case 7:
                return MapsKt.mapOf(new Pair(DeviceModel2.NOISE_XERO_2, "noise-ocean-en-US-config.json"));
            case 8:
                return MapsKt.emptyMap();
            default:
                // Besides the three files it shares with variant 3, the default maps a fourth
                // model to empty-config.json instead of a model-specific file.
                return MapsKt.mapOf(new Pair[]{new Pair(DeviceModel2.CHP200, "chp200-en-US-config.json"), new Pair(DeviceModel2.T70, "rail-en-US-config.json"), new Pair(DeviceModel2.T80_PLUS, "rail-anc-en-US-config.json"), new Pair(DeviceModel2.T120, "empty-config.json")});
        }
    }

    @Override
    public final String getConfigFile() {
        // Only 0 and 5 return the shorter name. Variant 6 returns the same file its map gives its
        // one model. Every other variant, including the listed 1 to 4, 7 and 8, gets the default's
        // string.
        switch (this.variant) {
            case 0:
                return "en-US-config.json";
            case 1:
                return "default-en-US-config.json";
            case 2:
                return "default-en-US-config.json";
            case 3:
                return "default-en-US-config.json";
            case 4:
                return "default-en-US-config.json";
            case 5:
                return "en-US-config.json";
            case 6:
                return "leo-en-US-config.json";
            case 7:
                return "default-en-US-config.json";
            case 8:
                return "default-en-US-config.json";
            default:
                return "default-en-US-config.json";
        }
    }

    @Override
    public final String getVersion() {
        // The version is plain text. Variants 3, 8 and the default give 4.2.1, 5 and 6 each have
        // their own, and the rest share 1.0.0.
        switch (this.variant) {
            case 0:
                return "1.0.0";
            case 1:
                return "1.0.0";
            case 2:
                return "1.0.0";
            case 3:
                return "4.2.1";
            case 4:
                return "1.0.0";
            case 5:
                return "2.4.5";
            case 6:
                return "1.1.0";
            case 7:
                return "1.0.0";
            case 8:
                return "4.2.1";
            default:
                return "4.2.1";
        }
    }

    @Override
    public final String getSpeechModel() {
        // getRecognizerModel returns this same string for every variant: 0, 1 and 4 get the 0.2
        // build and all others get the 0.8 one. A change made in only one of the two methods makes
        // them differ.
        switch (this.variant) {
            case 0:
                return "vosk-model-small-en-US-0.15-rentenia-0.2";
            case 1:
                return "vosk-model-small-en-US-0.15-rentenia-0.2";
            case 2:
                return "vosk-model-small-en-US-0.15-rentenia-0.8";
            case 3:
                return "vosk-model-small-en-US-0.15-rentenia-0.8";
            case 4:
                return "vosk-model-small-en-US-0.15-rentenia-0.2";
            case 5:
                return "vosk-model-small-en-US-0.15-rentenia-0.8";
            case 6:
                return "vosk-model-small-en-US-0.15-rentenia-0.8";
            case 7:
                return "vosk-model-small-en-US-0.15-rentenia-0.8";
            case 8:
                return "vosk-model-small-en-US-0.15-rentenia-0.8";
            default:
                return "vosk-model-small-en-US-0.15-rentenia-0.8";
        }
    }

    @Override
    public final String getRecognizerModel() {
        // Matches getSpeechModel case by case. Nothing links the two except the repeated literals.
        switch (this.variant) {
            case 0:
                return "vosk-model-small-en-US-0.15-rentenia-0.2";
            case 1:
                return "vosk-model-small-en-US-0.15-rentenia-0.2";
            case 2:
                return "vosk-model-small-en-US-0.15-rentenia-0.8";
            case 3:
                return "vosk-model-small-en-US-0.15-rentenia-0.8";
            case 4:
                return "vosk-model-small-en-US-0.15-rentenia-0.2";
            case 5:
                return "vosk-model-small-en-US-0.15-rentenia-0.8";
            case 6:
                return "vosk-model-small-en-US-0.15-rentenia-0.8";
            case 7:
                return "vosk-model-small-en-US-0.15-rentenia-0.8";
            case 8:
                return "vosk-model-small-en-US-0.15-rentenia-0.8";
            default:
                return "vosk-model-small-en-US-0.15-rentenia-0.8";
        }
    }
}
