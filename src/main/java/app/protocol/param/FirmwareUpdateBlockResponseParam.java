/*
 * Response form of the firmware block parameter whose payload is only blockData, ignoring the
 * inherited offset and length.
 */
package app.protocol.param;

import util.ByteUtils;

public final class FirmwareUpdateBlockResponseParam extends FirmwareUpdateBlockParam
{
    public byte[] blockData;

    public FirmwareUpdateBlockResponseParam(int offsetAddr)
    {
        super(offsetAddr);
    }

    @Override
    public byte[] toBytes()
    {
        // Returns null if blockData was never assigned.
        return this.blockData;
    }

    @Override
    public String toString()
    {
        return "FirmwareUpdateBlockResponseParam{" +
                "blockData=" + ByteUtils.toHex(this.blockData) +
                '}';
    }
}
