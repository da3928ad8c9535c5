/*
 * Builds a five-byte payload: four bytes taken from the mask, then one flag byte.
 */
package app.protocol.param;

import command.CommandParam;
import util.ByteUtils;

public final class GetTargetInfoParam extends CommandParam
{
    public byte flag;
    public final int mask;

    public GetTargetInfoParam(int mask)
    {
        super(3);

        this.mask = mask;
        this.flag = 0;
    }

    @Override
    public byte[] toBytes()
    {
        byte[] target = new byte[5];
        byte[] maskBytes = ByteUtils.intToBytes(this.mask);
        // Only the first four bytes of intToBytes' result are copied.
        System.arraycopy(maskBytes, 0, target, 0, 4);
        // flag starts at 0 and is public and mutable, so it can be set before toBytes; toString
        // leaves it out.
        target[4] = flag;
        return target;
    }

    @Override
    public String toString()
    {
        StringBuilder mbuilder = new StringBuilder();
        mbuilder.append("GetTargetInfoParam{");
        mbuilder.append("mask=").append(this.mask);
        mbuilder.append('}');

        return mbuilder.toString();
    }
}
