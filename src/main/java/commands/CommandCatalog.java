/*
 * Builds and caches the byte frames sent as custom commands. buildCommand puts an opcode before a
 * payload, and buildFrame wraps that in a start byte, the payload with its length, and a trailing
 * CRC. Each public Lazy field runs its factory once on first read and keeps the result. The index
 * passed to CommandSupplier, not the field name, decides what a field holds.
 */
package commands;

import com.jieli.bluetooth.bean.base.CommandBase;
import com.jieli.bluetooth.utils.CommandBuilder;

import kotlin.collections.ArraysKt;

import kotlin.LazyKt;

import kotlin.Lazy;

import app.provider3.DefaultFactory;

public abstract class CommandCatalog {
    public static final Lazy maxIntCommand = LazyKt.lazy(new DefaultFactory(24));
    public static final Lazy pageCommand = LazyKt.lazy(new DefaultFactory(26));
    public static final Lazy cmdOp1Arg0 = LazyKt.lazy(new CommandSupplier(2));
    public static final Lazy cmdOp4NoArg = LazyKt.lazy(new CommandSupplier(3));
    public static final Lazy cmdOp3Arg1 = LazyKt.lazy(new CommandSupplier(4));
    public static final Lazy cmdOp3Arg0 = LazyKt.lazy(new CommandSupplier(6));
    public static final Lazy cmdOp5Arg0 = LazyKt.lazy(new CommandSupplier(7));
    public static final Lazy cmdOp8Arg3 = LazyKt.lazy(new CommandSupplier(8));
    public static final Lazy cmdOp8Arg4 = LazyKt.lazy(new CommandSupplier(9));
    public static final Lazy cmdOp8Arg34 = LazyKt.lazy(new CommandSupplier(10));
    public static final Lazy cmdOp8Arg35 = LazyKt.lazy(new CommandSupplier(5));
    public static final Lazy cmdOp8Arg8 = LazyKt.lazy(new CommandSupplier(11));
    public static final Lazy cmdOp8Arg18 = LazyKt.lazy(new CommandSupplier(12));
    public static final Lazy cmdOp8Arg80 = LazyKt.lazy(new CommandSupplier(13));
    public static final Lazy cmdOp8Arg81 = LazyKt.lazy(new CommandSupplier(14));
    public static final Lazy cmdOp8Arg82 = LazyKt.lazy(new CommandSupplier(15));
    public static final Lazy cmdOp8Arg83 = LazyKt.lazy(new CommandSupplier(16));
    public static final Lazy cmdOp8Arg84 = LazyKt.lazy(new CommandSupplier(17));
    public static final Lazy cmdOp8Arg6 = LazyKt.lazy(new CommandSupplier(18));
    /**
     * Index 25 yields an AppEventHub, 27 an AppServiceLocator and 29 falls through to a new
     * LazyHolder, so these three fields hold no command frame.
     */
    public static final Lazy auxiliaryCommand = LazyKt.lazy(new CommandSupplier(25));
    public static final Lazy secondaryAuxiliaryCommand = LazyKt.lazy(new CommandSupplier(27));
    public static final Lazy tertiaryAuxiliaryCommand;
    public static final Lazy cmdOp12Arg0;
    public static final Lazy cmdOp9Sub0;
    /**
     * Voice detection on: opcode 11 with 1, the frame of app/provider3/DefaultFactory kind 27
     * (JieLiVoiceStreamPlugin.setVoiceDetectionState(true); the state reads back through op 12).
     */
    public static final Lazy<CommandBase> supplier27 = LazyKt.lazy(() -> (CommandBase) CommandBuilder.buildCustomCmd(buildCommand((byte) 11, new byte[]{1})));
    /**
     * Voice detection off: opcode 11 with 0, the frame of DefaultFactory's default kind (29), which
     * differs from kind 27 only in that byte.
     */
    public static final Lazy<CommandBase> supplier29 = LazyKt.lazy(() -> (CommandBase) CommandBuilder.buildCustomCmd(buildCommand((byte) 11, new byte[]{0})));

    static {
        LazyKt.lazy(new CommandSupplier(28));
        tertiaryAuxiliaryCommand = LazyKt.lazy(new CommandSupplier(29));
        cmdOp12Arg0 = LazyKt.lazy(new CommandSupplier(0));
        cmdOp9Sub0 = LazyKt.lazy(new CommandSupplier(1));
    }

    /**
     * The opcode alone forms the header, so buildCommand(3, {1}) gives BA 03 01 01 followed by the
     * CRC.
     */
    public static byte[] buildCommand(byte opcode, byte[] args) {
        byte[] header = new byte[]{opcode};
        return CommandCatalog.buildFrame(header, args);
    }

    public static byte[] buildFrame(byte[] header, byte[] payload) {
        // frames start with 0xBA
        byte[] frame = new byte[]{-70};
        frame = ArraysKt.plus(frame, header);
        // A non-empty payload is followed by its length in one byte, keeping only the low eight
        // bits; an empty payload becomes a single zero, read as length 0 with no data.
        payload = payload.length == 0 ? new byte[]{0} : ArraysKt.plus(payload, new byte[]{(byte)payload.length});
        // From here payload holds the whole frame, start byte through length, which is exactly
        // what the CRC covers.
        payload = ArraysKt.plus(frame, payload);
        // CRC-8 with reflected polynomial 0x8C over the whole frame
        byte crc = 0;
        for (byte value : payload) {
            // Parsed as (crc & 0xFF) ^ value because & binds tighter than ^; from crc 0, a lone
            // byte 0x01 ends at 0x5E after the eight steps.
            crc = (byte)(crc & 0xFF ^ value);
            for (int i = 0; i < 8; ++i) {
                boolean lowBitSet = (crc & 1) != 0;
                // Masking to eight bits keeps a negative byte from sign-extending, which would
                // shift a 1 instead of a 0 into bit 7.
                int shifted = crc & 0xFF;
                if (lowBitSet) {
                    shifted = (shifted >>> 1) ^ 0x8C;
                } else {
                    shifted = shifted >>> 1;
                }
                crc = (byte)shifted;
            }
        }
        // The CRC byte goes last, one byte past the covered frame.
        return ArraysKt.plus(payload, crc);
    }
}
