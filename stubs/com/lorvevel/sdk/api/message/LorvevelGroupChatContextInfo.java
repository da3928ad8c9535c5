// Stand-in for the Lorvevel chip SDK API (vendor SDK, not served by any registry), written from its callers.
package com.lorvevel.sdk.api.message;

/** A group chat to create: its name and key. */
public class LorvevelGroupChatContextInfo {
    private byte[] groupName;
    private byte[] groupKey;

    public LorvevelGroupChatContextInfo() {
    }

    public LorvevelGroupChatContextInfo(byte[] groupName, byte[] groupKey) {
        this.groupName = groupName;
        this.groupKey = groupKey;
    }

    public byte[] getGroupName() { return groupName; }

    public void setGroupName(byte[] groupName) { this.groupName = groupName; }

    public byte[] getGroupKey() { return groupKey; }

    public void setGroupKey(byte[] groupKey) { this.groupKey = groupKey; }

    @Override
    public String toString() {
        return "LorvevelGroupChatContextInfo(" + "groupName=" + java.util.Arrays.toString(groupName) + ", " + "groupKey=" + java.util.Arrays.toString(groupKey) + ")";
    }
}
