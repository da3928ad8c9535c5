/*
 * Mutable holder for one file's type byte, version, name, path and checksum.
 */
package fota;

public final class FotaFileInfo {
    public byte fileType;
    public String version;
    public String fileName;
    public String filePath;
    public String checksum;
}
