/*
 * Parses a count-prefixed list of type-length-value entries that identify parts of a device such
 * as the left bud, right bud and case. The constructor reads one count byte, then for each entry a
 * type byte, a length byte and that many value bytes, checking bounds before each read. The lookup
 * methods scan the parsed list in order, so the first entry of a given type wins.
 */
package com.galvozo.devicemanager.data;

import java.util.ArrayList;
import java.util.List;

public class DeviceId {
    public static final int TYPE_LEFT_BUD = 0x01;
    public static final int TYPE_RIGHT_BUD = 0x02;
    public static final int TYPE_CASE = 0x03;
    public final int number;
    public final ArrayList< SingleDeviceId> devices;
    /**
     * Throws IllegalArgumentException on null, empty or truncated input, and bytes left after the
     * last counted entry are ignored. Example: {0x02, 0x01,0x02,0xAA,0xBB, 0x03,0x00} yields a
     * left bud with value AABB and a case with an empty value.
     */
    public DeviceId(byte[] data) {
        if (null == data || data.length < 1) {
            throw new IllegalArgumentException("Invalid data length");
        }

        int offset = 0;
        // Masking with 0xFF reads the count as unsigned, so 0x80 means 128 entries rather than
        // -128; a count of 0 gives an empty list.
        this.number = data[offset++] & 0xFF;
        this.devices = new ArrayList<>(number);

        for (int i = 0; i < number; i++) {
            // 检查剩余数据是否足够读取一个设备
            if (offset + 2 > data.length) {
                throw new IllegalArgumentException("Data too short for device " + i);
            }

            int type = data[offset++] & 0xFF;
            // The length is also read unsigned, so one entry can carry at most 255 value bytes.
            int length = data[offset++] & 0xFF;

            // 检查剩余数据是否足够读取值
            if (offset + length > data.length) {
                throw new IllegalArgumentException("Data too short for device " + i + " value");
            }

            byte[] value = new byte[length];
            System.arraycopy(data, offset, value, 0, length);
            offset += length;

            this.devices.add(new SingleDeviceId(type, length, value));
        }
    }

    /**
     * Returns the internal list itself, so changes made through it affect every later lookup.
     */
    public List<SingleDeviceId> getDeviceIds(){
        return devices;
    }

    public SingleDeviceId getFirstCase(){
        return getFirstDeviceByType(TYPE_CASE);
    }

    /**
     * Returns null when no entry has the type; hasDeviceType can be used to check first.
     */
    public SingleDeviceId getFirstDeviceByType(int type) {
        for (SingleDeviceId device : devices) {
            if (device.getType() == type) {
                return device;
            }
        }
        return null;
    }

    public SingleDeviceId getFirstLeftBud() {
        return getFirstDeviceByType(TYPE_LEFT_BUD);
    }

    public SingleDeviceId getFirstRightBud() {
        return getFirstDeviceByType(TYPE_RIGHT_BUD);
    }

    public int getNumber() {
        return number;
    }

    public boolean hasCase(){
        return hasDeviceType(TYPE_CASE);
    }

    public boolean hasDeviceType(int type) {
        for (SingleDeviceId device : devices) {
            if (device.getType() == type) {
                return true;
            }
        }
        return false;
    }

    public boolean hasLeftBud() {
        return hasDeviceType(TYPE_LEFT_BUD);
    }

    public boolean hasRightBud() {
        return hasDeviceType(TYPE_RIGHT_BUD);
    }



    @Override
    public String toString() {
        StringBuilder res = new StringBuilder();
        res.append("DeviceId{");
        res.append("number=").append(number);
        for (int i = 0; i < devices.size(); i++) {
            SingleDeviceId dev = devices.get(i);
            res.append("\n  Device ").append(i).append(": ").append(dev);
        }
        res.append('}');
        return res.toString();
    }

    public static class SingleDeviceId {
        public final int type;
        public final int length;
        public final byte[] value;
        public SingleDeviceId(int type, int length, byte[] value) {
            this.type = type;
            this.length = length;
            this.value = value;
        }

        public int getType() {
            return type;
        }

        public String getTypeName() {
            switch (type) {
                case TYPE_CASE:
                    return "TYPE_CASE";
                case TYPE_LEFT_BUD:
                    return "TYPE_LEFT_BUD";
                case TYPE_RIGHT_BUD:
                    return "TYPE_RIGHT_BUD";
                default:
                    return "UNKNOWN (" + type + ")";
            }
        }

        public byte[] getValue() {
            // Returns a copy, so a caller editing it does not alter the parsed entry; a null value
            // gives an empty array.
            return value != null ? value.clone() : new byte[0];
        }

        public String getValueAsHexString() {
            StringBuilder sb = new StringBuilder();
            if (value != null) {
                for (byte b : value) {
                    // Two uppercase hex digits per byte with no separator; %02X on a negative byte
                    // prints its unsigned form, so -86 becomes AA.
                    sb.append(String.format("%02X", b));
                }
            }
            return sb.toString();
        }

        public int getValueLength() {
            return value != null ? value.length : 0;
        }

        @Override
        public String toString() {
            return "SingleDeviceId{" +
                    "type=" + type + "(" + getTypeName() + ")" +
                    ", length=" + length +
                    ", value=" + getValueAsHexString() +
                    '}';
        }
    }

}
