/*
 * Abstract base whose subclasses each supply a label string through getLabel.
 */
package app.command.model;

public abstract class LabeledItem {
    public abstract String getLabel();
}
