package connection;

import config.ActionLambda;

/**
 * The value of the narration repository's connection slot (app.holders.ConnectionHolder.connection),
 * built by app.provider3.DefaultFactory kind 9. No caller runs it, so the code shows no role for its
 * kind yet.
 */
public final class DeviceConnector implements ActionLambda {
    public final int kind;

    public DeviceConnector(int kind) {
        this.kind = kind;
    }
}
