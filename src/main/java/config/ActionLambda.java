package config;

/**
 * Type of the connection slot of the narration repository (app.holders.ConnectionHolder.connection).
 * No caller calls a member of it; it is only stored there.
 */
public interface ActionLambda {
}
