// Stand-in for the Lorvevel chip SDK API (vendor SDK, not served by any registry), written from its callers.
package com.lorvevel.sdk.api.message;

/** Public broadcast profile data of a broadcast source: program id, encryption flag and name. */
public class LorvevelPBPInfo {
    public byte[] id;
    public boolean encrypted;
    public String name;

    public LorvevelPBPInfo() {
    }

    public byte[] getId() { return id; }

    public void setId(byte[] id) { this.id = id; }

    public boolean isEncrypted() { return encrypted; }

    public void setEncrypted(boolean encrypted) { this.encrypted = encrypted; }

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }

    @Override
    public String toString() {
        return "LorvevelPBPInfo(" + "id=" + java.util.Arrays.toString(id) + ", " + "encrypted=" + encrypted + ", " + "name=" + name + ")";
    }
}
