/*
 * Base type for commands that report a text label through getLabel.
 */
package app.command;

public abstract class CommandDescriptor {
    public abstract String getLabel();
}
