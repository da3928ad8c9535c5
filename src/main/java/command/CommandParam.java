package command;

/**
 * Parameter of a device protocol command: serialised by toBytes into the command's payload.
 * type tells the parameter family the command layer reads it as.
 */
public abstract class CommandParam {
    public final int type;

    protected CommandParam(int type) {
        this.type = type;
    }

    public abstract byte[] toBytes();

    @Override
    public String toString() {
        return "CommandParam{type=" + type + "}";
    }
}
