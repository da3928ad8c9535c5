/*
 * Command parameter whose payload is ByteUtils.shortToBytes applied to its mutable int value.
 */
package app.protocol.param;

import command.CommandParam;
import util.ByteUtils;

public final class ShortParam extends CommandParam
{
    public int value;

    public ShortParam(int value)
    {
        super(3);
        this.value = value;
    }

    @Override
    public byte[] toBytes()
    {
        return ByteUtils.shortToBytes(this.value);
    }
}
