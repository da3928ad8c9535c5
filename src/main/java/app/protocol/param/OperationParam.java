/*
 * Sends one operation code as a single byte, with mode only changing how toString names it. Mode 0
 * prints as RebootDeviceParam and mode 1 as RequestAdvOpParam. Any other mode prints as
 * SetDeviceNotifyAdvInfoParam. Modes other than 0 also append CommandParam's own toString.
 */
package app.protocol.param;

import command.CommandParam;
import util.ByteUtils;

public final class OperationParam extends CommandParam
{
   public final int mode;
    public final int op;


    public OperationParam(int op, int mode)
    {
        super(3);
        this.mode = mode;
        this.op = op;
    }

    @Override
    public byte[] toBytes()
    {
        switch (this.mode)
        {
            // Every mode sends op as a single byte, keeping only its low eight bits.
            case 0:
                // For example, op 300 is sent as 44, because 300 minus 256 leaves 44.
                return new byte[]{(byte)this.op};
            case 1:
                {
                    char[] hexChars = ByteUtils.HEX_CHARS;
                    return new byte[]{(byte)this.op};
                }
            default:
                return new byte[]{(byte)this.op};
        }
    }


    @Override
    public String toString()
    {
        StringBuilder testBuilder=new StringBuilder();
        switch (mode)
        {
            case 0:
                testBuilder.append("RebootDeviceParam{");
                // Mode 0 labels the value param rather than op and adds no superclass text.
                testBuilder.append("param=").append(this.op);
                testBuilder.append('}');
                return testBuilder.toString();
            case 1:
                testBuilder.append("RequestAdvOpParam{");
                testBuilder.append("op=").append(this.op);
                testBuilder.append("} ");
                testBuilder.append(super.toString());
                return testBuilder.toString();
            // Unlike the other cases, this one has no return of its own and reaches the return
            // after the switch.
            default:
                testBuilder.append("SetDeviceNotifyAdvInfoParam{");

                testBuilder.append("op=").append(this.op);
                testBuilder.append("} ");
                testBuilder.append(super.toString());

        }
        return testBuilder.toString();
    }
}
