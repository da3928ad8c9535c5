/*
 * Serializes a firmware block request as the offset bytes followed by the length bytes, in a
 * six-byte buffer.
 */
package app.protocol.param;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import command.CommandParam;
import util.ByteUtils;

public class FirmwareUpdateBlockParam extends CommandParam {
    public int nextBlockOffsetAddr;
    public int nextBlockLen;

    /**
     * Passes offsetAddr straight to CommandParam and leaves both block fields at zero; the
     * response subclass uses this form.
     */
    public FirmwareUpdateBlockParam(int offsetAddr)
    {
        super(offsetAddr);
    }

    public FirmwareUpdateBlockParam(int offsetVal, int lenVal)
    {
        super(3);
        this.nextBlockOffsetAddr = offsetVal;
        this.nextBlockLen = lenVal;
    }

    @Override
    public byte[] toBytes()
    {
        ByteBuffer byteBuffer = ByteBuffer.allocate(6);
        // Setting the order only affects ByteBuffer's typed puts; put(byte[]) copies each array in
        // the order ByteUtils produced it.
        byteBuffer.order(ByteOrder.BIG_ENDIAN);
        byte[] blockBytes = ByteUtils.intToBytes(this.nextBlockOffsetAddr);
        byteBuffer.put(blockBytes);
        byte[] lenBytes = ByteUtils.shortToBytes(this.nextBlockLen);
        byteBuffer.put(lenBytes);
        // array() returns the whole six-byte backing array, including any byte the two puts did
        // not fill.
        return byteBuffer.array();
    }

    @Override
    public String toString()
    {
        StringBuilder mbuilder = new StringBuilder();
        mbuilder.append("FirmwareUpdateBlockParam{");
        mbuilder.append("nextUpdateBlockOffsetAddr=").append(this.nextBlockOffsetAddr);
        mbuilder.append(", nextUpdateBlockLen=").append(this.nextBlockLen);
        mbuilder.append('}');

        return mbuilder.toString();
    }
}
