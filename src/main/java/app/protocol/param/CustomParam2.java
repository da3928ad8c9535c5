/*
 * Command parameter that carries a raw byte array, with mode choosing how it is serialized and
 * described. toBytes hands back the array itself, and only mode 0 turns a null array into an empty
 * one. toString labels the bytes as hex for mode 0 and as a decimal list for mode 2.
 */
package app.protocol.param;

import java.util.Arrays;

import command.CommandParam;
import util.ByteUtils;

public final class CustomParam2 extends CommandParam
{
    public final int mode;
    public final byte[] data;

    public CustomParam2(byte[] data, int mode)
    {
        super(3);
        this.mode = mode;
        this.data = data;
    }


    @Override
    public byte[] toBytes()
    {
        switch (this.mode)
        {
            // Only this mode replaces null with an empty array; modes 1 and above can return null.
            case 0:
                if(this.data == null)
                    return new byte[0];

                // The stored array is returned without a copy, so a caller that changes it also
                // changes this object.
                return this.data;
            case 1:
                return this.data;
            default:
                return this.data;
        }
    }

    @Override
    public String toString()
    {
        switch (this.mode)
        {
            case 0:
                {
                    return "CustomParam{" +
                            "data=" + ByteUtils.toHex(this.data) +
                            '}';
                }
            // Mode 1 has no case here and falls through to CommandParam's toString.
            case 2:
                {
                    StringBuilder mbuilder = new StringBuilder();
                    mbuilder.append("InquireUpdateParam{");
                    mbuilder.append("updateFileFlagData=").append(Arrays.toString(this.data));
                    mbuilder.append('}');

                    return mbuilder.toString();
                }
            default:
                return super.toString();
        }
    }
}
