// Stand-in for the Lorvevel chip SDK API (vendor SDK, not served by any registry), written from its callers.
package com.lorvevel.sdk.api.message;

/** The subgroups of the broadcast the headset is synced to, and the sync state. */
public class LorvevelLeAudioGroup {
    public int syncStatus;
    public LorvevelLeAudioSubGroup[] subGroups = new LorvevelLeAudioSubGroup[0];

    public LorvevelLeAudioGroup() {
    }

    public int getSyncStatus() { return syncStatus; }

    public void setSyncStatus(int syncStatus) { this.syncStatus = syncStatus; }

    public LorvevelLeAudioSubGroup[] getSubGroups() { return subGroups; }

    public void setSubGroups(LorvevelLeAudioSubGroup[] subGroups) { this.subGroups = subGroups; }

    @Override
    public String toString() {
        return "LorvevelLeAudioGroup(" + "syncStatus=" + syncStatus + ", " + "subGroups=" + java.util.Arrays.toString(subGroups) + ")";
    }
}
