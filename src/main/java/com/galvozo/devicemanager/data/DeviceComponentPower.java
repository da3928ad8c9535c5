/*
 * Decodes one status byte into a charging flag and a battery level.
 */
package com.galvozo.devicemanager.data;

public final class DeviceComponentPower {
    public final boolean charging;
    public final int powerLevel;   /* 0 ~ 0x7f*/

    /**
     * Bit 7 gives charging and bits 0-6 give the level; the masks act on the sign-extended int, so
     * byte 0x85 yields charging true and level 5.
     */
    public DeviceComponentPower(byte powerStatus) {
        charging = (powerStatus & 0x80) != 0; /* 充电状态: 1:充电，0：未充电*/
        powerLevel = powerStatus & 0x7F;      /* 电量: 0 ~ 0x7f*/
    }

    public int getPowerLevel() {
        return powerLevel;
    }

    public boolean isCharging() {
        return charging;
    }

    @Override
    public String toString() {
        return "DeviceComponentPower{" +
                "powerLevel=" + powerLevel +
                ", isCharging=" + charging +
                '}';
    }
}
