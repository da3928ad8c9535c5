// Stand-in for the JieLi Bluetooth (RCSP) SDK (vendor SDK, not served by any registry), written from its callers.
package com.jieli.bluetooth.bean.base;

/**
 * A command of the RCSP protocol: its id (op code), its type (command, command without answer,
 * or answer), the sequence number pairing a command with its answer, its status (in an answer,
 * 0 = success) and its parameter.
 */
public class CommandBase {
    /** A command that expects an answer. */
    public static final int TYPE_COMMAND = 2;
    /** A command without answer. */
    public static final int TYPE_COMMAND_NO_RESPONSE = 0;
    /** An answer. */
    public static final int TYPE_RESPONSE = 1;

    private static int nextSn;

    private final int id;
    private final String name;
    private int type = TYPE_COMMAND;
    private int opCodeSn;
    private int status = -1;
    private BaseParameter param;
    private BaseParameter response;

    public CommandBase(int id, String name) {
        this.id = id;
        this.name = name;
        synchronized (CommandBase.class) {
            nextSn = (nextSn + 1) & 0xFF;
            this.opCodeSn = nextSn;
        }
    }

    public CommandBase(int id, String name, BaseParameter param) {
        this(id, name);
        this.param = param;
    }

    public int getId() { return id; }

    public String getName() { return name; }

    public int getType() { return type; }

    public CommandBase setType(int type) {
        this.type = type;
        return this;
    }

    public int getOpCodeSn() { return opCodeSn; }

    public CommandBase setOpCodeSn(int opCodeSn) {
        this.opCodeSn = opCodeSn;
        return this;
    }

    public int getStatus() { return status; }

    public CommandBase setStatus(int status) {
        this.status = status;
        return this;
    }

    public BaseParameter getParam() { return param; }

    public CommandBase setParam(BaseParameter param) {
        this.param = param;
        return this;
    }

    /** The parameter of the answer, once it arrived. */
    public BaseParameter getResponse() { return response; }

    public CommandBase setResponse(BaseParameter response) {
        this.response = response;
        return this;
    }

    @Override
    public String toString() {
        return name + "{id=" + id + ", type=" + type + ", sn=" + opCodeSn + ", status=" + status + ", param=" + param
                + ", response=" + response + "}";
    }
}
