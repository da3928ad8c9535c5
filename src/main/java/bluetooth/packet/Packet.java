/*
 * Models an outgoing Bluetooth packet and encodes it as bytes. The constructor stores the type and
 * encodes the low 16 bits of the id little-endian. setPayload records the payload and a
 * little-endian length covering the two id bytes plus the payload. serialize writes a six-byte
 * header of flags, type, length and id, then appends each payload byte through
 * LogBuilder.appendEscapedByte. The static useFlags switch decides whether this packet's flagBits
 * or zero is ORed into the first byte.
 */
package bluetooth.packet;

import app.dispatch.LogBuilder;

import java.util.ArrayList;

public class Packet {
    public static boolean useFlags;
    public final byte type;
    public byte[] idBytes = new byte[]{0, 0};
    public final byte[] lengthBytes = new byte[]{0, 0};
    public int sequence;
    public int payloadLength;
    public byte[] payload;
    public byte flagBits = (byte) 16;
    public SendState sendState = SendState.NotSend;
    public byte[] reserved = new byte[4];
    public byte[] extra = new byte[]{0, 0, 0, 0};
    public int retryCount = 0;
    public int ackCount = 0;

    /**
     * Uses type 90, which hasStandardType checks for, and no payload, so the length is 2. flagBits
     * is cleared from its default of 16 to 0.
     */
    public Packet(int id) {
        this((byte) 90, null, id);
        this.flagBits = 0;
    }

    public Packet(byte type, byte[] payload, int id) {
        this.type = type;
        // Example: id 0x1234 gives {0x34, 0x12}. Bits above 16 are dropped, so 70000 (0x11170)
        // gives {0x70, 0x11}.
        byte[] encodedId = new byte[]{(byte) (id & 255), (byte) ((id >> 8) & 255)};
        this.idBytes = encodedId;
        setPayload(payload);
    }

    public final byte[] serialize() {
        // With useFlags off the first byte is just 5.
        return useFlags ? serialize(this.flagBits) : serialize((byte) 0);
    }

    public final boolean hasStandardType() {
        return this.type == (byte) 90;
    }

    public final void setPayload(byte[] data) {
        this.payload = data;
        // Length starts at the id size of 2. A 10-byte payload gives 12, stored as {12, 0}, and a
        // null payload leaves 2.
        int length = this.idBytes.length;
        this.payloadLength = length;
        if (data != null) {
            length += data.length;
            this.payloadLength = length;
            this.payload = data;
        }
        // Length is stored little-endian and covers the id bytes plus the payload
        this.lengthBytes[0] = (byte) (length & 255);
        this.lengthBytes[1] = (byte) ((length >> 8) & 255);
    }

    public final byte[] serialize(byte b) {
        // Header: flags, type, length (2 bytes), id (2 bytes), followed by the payload
        ArrayList arrayList = new ArrayList();
        // The low flag bits are always forced to 5. With flagBits 16 and useFlags on, the first
        // byte is 21 (0x15).
        arrayList.add(Byte.valueOf((byte) (b | 5)));
        arrayList.add(Byte.valueOf(this.type));
        arrayList.add(Byte.valueOf(this.lengthBytes[0]));
        arrayList.add(Byte.valueOf(this.lengthBytes[1]));
        arrayList.add(Byte.valueOf(this.idBytes[0]));
        arrayList.add(Byte.valueOf(this.idBytes[1]));
        if (this.payload != null) {
            byte[] data = this.payload;
            int length = data.length;
            // The loop body is empty: appendEscapedByte adds output for data[i] and returns the
            // next index to read. The header length comes from the raw payload in setPayload, not
            // from what this loop appends.
            for (int i = 0; i < length; i = LogBuilder.appendEscapedByte(data[i], arrayList, i, 1)) {
            }
        }
        // The boxed list is unboxed into a primitive array, one byte per element.
        Byte[] boxed = (Byte[]) arrayList.toArray(new Byte[arrayList.size()]);
        byte[] result = new byte[boxed.length];
        int length2 = result.length;
        for (int i = 0; i < length2; i++) {
            result[i] = boxed[i].byteValue();
        }
        return result;
    }
}
