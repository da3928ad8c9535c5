/*
 * Defines the VoiceFile variant shown as "Config", with a shared INSTANCE built from a null first
 * argument, "configFile.json" and 1. Every ConfigFile equals every other and hashes alike.
 */
package app.content;

public final class ConfigFile extends VoiceFile {

    public static final ConfigFile INSTANCE = new ConfigFile(null, "configFile.json", 1);

    public ConfigFile(String str, String str2, int i) {
        super(str, str2, i);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConfigFile)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 420534178;
    }

    @Override
    public final String toString() {
        return "Config";
    }
}
