/*
 * Stateless singleton whose only member is INSTANCE.
 */
package app.command;

public final class EmptyCommands {
    public static final EmptyCommands INSTANCE = new EmptyCommands();
}
