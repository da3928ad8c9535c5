/*
 * Defines the VoiceFile variant shown as "KeyWordsModel", with a shared INSTANCE built from
 * "keyWordsModel", a null second argument and 2. Equality goes by class alone, which matches the
 * constant hash code.
 */
package app.content;

public final class KeyWordsModelFile extends VoiceFile {

    public static final KeyWordsModelFile INSTANCE = new KeyWordsModelFile("keyWordsModel", null, 2);

    public KeyWordsModelFile(String str, String str2, int i) {
        super(str, str2, i);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof KeyWordsModelFile)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 229671263;
    }

    @Override
    public final String toString() {
        return "KeyWordsModel";
    }
}
