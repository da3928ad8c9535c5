/*
 * Encodes a communication way and a reconnect value as a two-byte payload, one byte each.
 */
package app.protocol.param;

import command.CommandParam;

public final class NotifyCommunicationWayParam extends CommandParam
{
    public final int way; // 1byte

    public final int reconnect; //1byte

    public NotifyCommunicationWayParam(int way, int reconnect)
    {
        super(3);
        this.way = way;
        this.reconnect = reconnect;
    }

    @Override
    public byte[] toBytes()
    {
        byte[] data = new byte[2];
        // Each cast keeps only the low eight bits, so a way of 257 is sent as 1.
        data[0] = ((byte)this.way);
        data[1] = ((byte)this.reconnect);

        return data;
    }

    @Override
    public String toString()
    {
        StringBuilder testBuilder = new StringBuilder();
        testBuilder.append("NotifyCommunicationWayParam{");
        testBuilder.append("way=").append(this.way);
        // No separator comes before reconnect, so the text reads like way=1reconnect=0.
        testBuilder.append("reconnect=").append(this.reconnect);
        testBuilder.append('}');

        return testBuilder.toString();
    }
}
