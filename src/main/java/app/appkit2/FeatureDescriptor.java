/*
 * Base for feature descriptions: subclasses supply name and description text, while the shortcut
 * category is fixed at construction.
 */
package app.appkit2;

import app.shortcut.ShortcutCategory;

public abstract class FeatureDescriptor {
    public abstract String getName();

    public abstract String getDescription();

    public final ShortcutCategory config;

    public FeatureDescriptor(ShortcutCategory config) {
        this.config = config;
    }
}
