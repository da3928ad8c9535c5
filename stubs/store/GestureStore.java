// Stand-in for the earbud vendor library's key-mapping (gesture) record: one 8-byte record of the
// headset's gesture table (vendor library, not served by a registry). The target ids are this
// stand-in's own numbering of the five gesture targets and their helper entries.
package store;

/**
 * One gesture-table record: target id (byte 0), record type (byte 1, [recordFlag] / [marker]),
 * 16-bit address (bytes 2-3, little-endian) and 32-bit value (bytes 4-7, little-endian).
 */
public final class GestureStore {

    public static final byte firstTarget = 1;
    public static final byte secondTarget = 2;
    public static final byte thirdTarget = 3;
    public static final byte fourthTarget = 4;
    public static final byte fifthTarget = 5;
    /** Helper entries written next to the third and fifth targets. */
    public static final byte thirdPrefixTarget = 6;
    public static final byte thirdSuffixTarget = 7;
    public static final byte thirdAltTarget = 8;
    public static final byte fifthPairTarget = 9;
    /** Target of the record that closes a table. */
    public static final byte wrapTarget = 10;

    /** Record type byte of the last record read from the headset. */
    public static byte recordFlag = 0;

    /** Record type byte written into encoded records. */
    public static byte marker = 0;

    public byte targetId;
    public short address;
    public int value;

    public GestureStore() {
    }

    public GestureStore(byte targetId, short address) {
        this.targetId = targetId;
        this.address = address;
    }
}
