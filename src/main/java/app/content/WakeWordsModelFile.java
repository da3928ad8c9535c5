package app.content;

/**
 * Defines the VoiceFile variant shown as "WakeWordsModel", with a shared INSTANCE built from
 * "wakeWordsModel", a null second argument and 2. Any two instances compare equal by class, which
 * matches the constant hash code.
 */
public final class WakeWordsModelFile extends VoiceFile {
    public static final WakeWordsModelFile INSTANCE = new WakeWordsModelFile("wakeWordsModel", null, 2);

    public WakeWordsModelFile(String path, String str2, int rootType) {
        super(path, str2, rootType);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WakeWordsModelFile)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1839519524;
    }

    @Override
    public final String toString() {
        return "WakeWordsModel";
    }
}
