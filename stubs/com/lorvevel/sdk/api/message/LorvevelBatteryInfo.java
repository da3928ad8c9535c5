// Stand-in for the Lorvevel chip SDK API (vendor SDK, not served by any registry), written from its callers.
package com.lorvevel.sdk.api.message;

/** Battery levels of the agent (master) and partner (slave) earbud and of the charging case, in percent (-1 unknown). */
public class LorvevelBatteryInfo {
    private int masterLevel = -1;
    private int slaveLevel = -1;
    private int boxLevel = -1;

    public LorvevelBatteryInfo() {
    }

    public int getMasterLevel() { return masterLevel; }

    public void setMasterLevel(int masterLevel) { this.masterLevel = masterLevel; }

    public int getSlaveLevel() { return slaveLevel; }

    public void setSlaveLevel(int slaveLevel) { this.slaveLevel = slaveLevel; }

    public int getBoxLevel() { return boxLevel; }

    public void setBoxLevel(int boxLevel) { this.boxLevel = boxLevel; }

    @Override
    public String toString() {
        return "LorvevelBatteryInfo(" + "masterLevel=" + masterLevel + ", " + "slaveLevel=" + slaveLevel + ", " + "boxLevel=" + boxLevel + ")";
    }
}
