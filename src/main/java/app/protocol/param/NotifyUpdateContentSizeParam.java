/*
 * Reports an update's content size, adding the progress once a positive progress is set. While
 * currentProgress is zero or negative, toBytes sends only the size. Otherwise it sends the size
 * followed by the progress in an eight-byte array.
 */
package app.protocol.param;

import command.CommandParam;
import util.ByteUtils;

public final class NotifyUpdateContentSizeParam extends CommandParam
{
    public final int contentSize;
    public int currentProgress;

    public NotifyUpdateContentSizeParam(int size)
    {
        super(3);
        this.contentSize = size;
        this.currentProgress = 0;
    }

    @Override
    public byte[] toBytes()
    {
        // The initial progress of 0, or any negative value, keeps the shorter size-only form.
        if (this.currentProgress <= 0)
        {
            return ByteUtils.intToBytes(this.contentSize);
        }
        else
        {
            byte[] nbytes = new byte[8];
            byte[] contentSizeBytes = ByteUtils.intToBytes(this.contentSize);
            byte[] progressBytes = ByteUtils.intToBytes(this.currentProgress);
            // Four bytes are taken from each intToBytes result: the size fills bytes 0 to 3 and
            // the progress fills bytes 4 to 7.
            System.arraycopy(contentSizeBytes, 0, nbytes, 0, 4);
            System.arraycopy(progressBytes, 0, nbytes, 4, 4);
            return nbytes;
        }
    }

    @Override
    public String toString()
    {
        StringBuilder testBuilder = new StringBuilder();
        testBuilder.append("NotifyUpdateContentSizeParam{");
        testBuilder.append("contentSize=").append(this.contentSize);
        testBuilder.append(", currentProgress=").append(this.currentProgress);
        testBuilder.append('}');
        testBuilder.append(' ');
        // Appends CommandParam's own text after the closing brace, separated by a space.
        testBuilder.append(super.toString());
        return testBuilder.toString();
    }
}
