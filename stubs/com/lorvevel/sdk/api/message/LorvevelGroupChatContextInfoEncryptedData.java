// Stand-in for the Lorvevel chip SDK API (vendor SDK, not served by any registry), written from its callers.
package com.lorvevel.sdk.api.message;

/** The encrypted context of a group chat, as the headset hands it out for others to join. */
public class LorvevelGroupChatContextInfoEncryptedData {
    private int groupId;
    private byte[] encryptedData;

    public LorvevelGroupChatContextInfoEncryptedData() {
    }

    public LorvevelGroupChatContextInfoEncryptedData(int groupId, byte[] encryptedData) {
        this.groupId = groupId;
        this.encryptedData = encryptedData;
    }

    public int getGroupId() { return groupId; }

    public void setGroupId(int groupId) { this.groupId = groupId; }

    public byte[] getEncryptedData() { return encryptedData; }

    public void setEncryptedData(byte[] encryptedData) { this.encryptedData = encryptedData; }

    @Override
    public String toString() {
        return "LorvevelGroupChatContextInfoEncryptedData(" + "groupId=" + groupId + ", " + "encryptedData=" + java.util.Arrays.toString(encryptedData) + ")";
    }
}
