/*
 * Holds a file name with an empty directory; MANIFEST names manifest.json.
 */
package files2;

public final class ManifestFile {
    public static final ManifestFile MANIFEST = new ManifestFile("manifest.json");
    public final String directory;
    public final String name;

    public ManifestFile(String str) {
        this.name = str;
        this.directory = "";
    }
}
