// Stand-in for the Lorvevel chip SDK API (vendor SDK, not served by any registry), written from its callers.
package com.lorvevel.sdk.api.message;

/** A custom command sent as is to the headset, and the RACE packet type its answer comes in. */
public class LorvevelCmdSettings {
    private byte[] command;
    private byte respType = (byte) 0x5B;

    public LorvevelCmdSettings() {
    }

    public byte[] getCommand() { return command; }

    public void setCommand(byte[] command) { this.command = command; }

    public byte getRespType() { return respType; }

    public void setRespType(byte respType) { this.respType = respType; }

    @Override
    public String toString() {
        return "LorvevelCmdSettings(" + "command=" + java.util.Arrays.toString(command) + ", " + "respType=" + respType + ")";
    }
}
