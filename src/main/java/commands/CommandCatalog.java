package commands;

import arrays.ByteArrayUtils;

import lazyinit.LazyInit;

import suppliers.IndexedSupplier;

import values.LazyValue;

/**
 * Each field pairs a name with a supplier index. The index alone decides the bytes, so keep names
 * and indices in step.
 */
public abstract class CommandCatalog {
    public static final LazyValue maxIntCommand = LazyInit.lazyOf(new IndexedSupplier(24));
    public static final LazyValue pageCommand = LazyInit.lazyOf(new IndexedSupplier(26));
    public static final LazyValue cmdOp1Arg0 = LazyInit.lazyOf(new CommandSupplier(2));
    public static final LazyValue cmdOp4NoArg = LazyInit.lazyOf(new CommandSupplier(3));
    public static final LazyValue cmdOp3Arg1 = LazyInit.lazyOf(new CommandSupplier(4));
    public static final LazyValue cmdOp3Arg0 = LazyInit.lazyOf(new CommandSupplier(6));
    public static final LazyValue cmdOp5Arg0 = LazyInit.lazyOf(new CommandSupplier(7));
    public static final LazyValue cmdOp8Arg3 = LazyInit.lazyOf(new CommandSupplier(8));
    public static final LazyValue cmdOp8Arg4 = LazyInit.lazyOf(new CommandSupplier(9));
    public static final LazyValue cmdOp8Arg34 = LazyInit.lazyOf(new CommandSupplier(10));
    public static final LazyValue cmdOp8Arg35 = LazyInit.lazyOf(new CommandSupplier(5));
    public static final LazyValue cmdOp8Arg8 = LazyInit.lazyOf(new CommandSupplier(11));
    public static final LazyValue cmdOp8Arg18 = LazyInit.lazyOf(new CommandSupplier(12));
    public static final LazyValue cmdOp8Arg80 = LazyInit.lazyOf(new CommandSupplier(13));
    public static final LazyValue cmdOp8Arg81 = LazyInit.lazyOf(new CommandSupplier(14));
    public static final LazyValue cmdOp8Arg82 = LazyInit.lazyOf(new CommandSupplier(15));
    public static final LazyValue cmdOp8Arg83 = LazyInit.lazyOf(new CommandSupplier(16));
    public static final LazyValue cmdOp8Arg84 = LazyInit.lazyOf(new CommandSupplier(17));
    public static final LazyValue cmdOp8Arg6 = LazyInit.lazyOf(new CommandSupplier(18));
    public static final LazyValue auxiliaryCommand = LazyInit.lazyOf(new IndexedSupplier(25));
    public static final LazyValue secondaryAuxiliaryCommand = LazyInit.lazyOf(new IndexedSupplier(27));
    public static final LazyValue tertiaryAuxiliaryCommand;
    public static final LazyValue cmdOp12Arg0;
    public static final LazyValue cmdOp9Sub0;

    static {
        LazyInit.lazyOf(new IndexedSupplier(28));
        tertiaryAuxiliaryCommand = LazyInit.lazyOf(new IndexedSupplier(29));
        cmdOp12Arg0 = LazyInit.lazyOf(new CommandSupplier(0));
        cmdOp9Sub0 = LazyInit.lazyOf(new CommandSupplier(1));
    }

    public static byte[] buildCommand(byte opcode, byte[] args) {
        byte[] header = new byte[]{opcode};
        return CommandCatalog.buildFrame(header, args);
    }

    /**
     * Layout is marker, header, payload, one length byte, then checksum. An empty payload becomes
     * a single 0, which is its length byte, so no separate length follows.
     */
    public static byte[] buildFrame(byte[] header, byte[] payload) {
        // frames start with 0xBA
        byte[] frame = new byte[]{-70};
        frame = ByteArrayUtils.concat(frame, header);
        // The length is cast to one byte, so it is stored modulo 256, and lengths of 128 and up
        // read back negative as signed bytes.
        payload = payload.length == 0 ? new byte[]{0} : ByteArrayUtils.concat(payload, new byte[]{(byte)payload.length});
        payload = ByteArrayUtils.concat(frame, payload);
        // CRC-8 with reflected polynomial 0x8C over the whole frame
        byte crc = 0;
        for (byte value : payload) {
            crc = (byte)(crc & 0xFF ^ value);
            for (int i = 0; i < 8; ++i) {
                boolean lowBitSet = (crc & 1) != 0;
                // The mask is required because without it a negative crc would shift sign bits in
                // through >>>.
                int shifted = crc & 0xFF;
                if (lowBitSet) {
                    shifted = (shifted >>> 1) ^ 0x8C;
                } else {
                    shifted = shifted >>> 1;
                }
                crc = (byte)shifted;
            }
        }
        // The checksum covers every byte before it, the marker included.
        return ByteArrayUtils.appendByte(crc, payload);
    }
}
