/*
 * Holds the fields of one LE Audio broadcast entry, with byte constants naming the type tag of
 * each field. Apart from the int identifier, every field is a reference (boxed Integer and
 * Boolean, String or array) and may be null. The getters pass stored values through unchanged,
 * except the address, which is formatted as text.
 */
package com.galvozo.devicemanager.data;

public class LeAudioBisItem {
    public static final byte TYPE_IDENTIFIER = 1; //!< Identifier
    public static final byte TYPE_BROADCAST_ADDRESS = 2; //!< Broadcast address
    public static final byte TYPE_RSSI = 3; //!< RSSI
    public static final byte TYPE_BROADCAST_NAME = 4; //!< Broadcast name
    public static final byte TYPE_PROGRAM_INFO = 5; //!<  Program info
    public static final byte TYPE_CONNECTION_STATUS = 6; //!< Connection status

    public final int identifier; //!< type = 1
    public final byte[] broadcastAddressBytes; //!< type = 2
    public final Integer rssi; //!< type = 3
    public final String broadcastName; //!< type = 4 广播名
    public final String programInfo; //!< type = 5 节目信息
    public final Boolean connected; //!< type = 6 是否已连接

    public LeAudioBisItem( int identifier,  byte[] broadcastAddressBytes, Integer rssi, String broadcastName, String programInfo, Boolean connected) {
        this.identifier = identifier;
        this.broadcastAddressBytes = broadcastAddressBytes;
        this.rssi = rssi;
        this.broadcastName = broadcastName;
        this.programInfo = programInfo;
        this.connected = connected;
    }
    /**
     * Formats the first six bytes as colon-separated uppercase hex, so
     * {0x11,0x22,0x33,0x44,0x55,0x66} gives 11:22:33:44:55:66. It needs at least six bytes and
     * returns null when the array is null.
     */
    public String getBroadcastAddress() {
        if (broadcastAddressBytes != null) {
            return String.format("%02X:%02X:%02X:%02X:%02X:%02X", broadcastAddressBytes[0], broadcastAddressBytes[1],
                    broadcastAddressBytes[2], broadcastAddressBytes[3], broadcastAddressBytes[4], broadcastAddressBytes[5]);
        }
        return null;
    }

    public String getBroadcastName() {
        return broadcastName;
    }

    public int getIdentifier() {
        return identifier;
    }

    public String getProgramInfo() {
        return programInfo;
    }

    public Integer getRssi() {
        return rssi;
    }

    /**
     * Returns the boxed value, so null is possible, and unboxing a null into a boolean throws
     * NullPointerException.
     */
    public Boolean isConnected() {
        return connected;
    }
}
