/*
 * Mutable holder of an entry's name, flag byte, path and hash.
 */
package fota;

public final class FotaEntry {
    public String name;
    public byte flags;
    public String path;
    public String hash;
}
