/*
 * Base for display views that stores a view category and the item list. The list is kept typed as
 * Object, and subclasses return it through getItems.
 */
package app.display;

import app.shortcut.ShortcutCategory;

import java.util.List;

public abstract class DisplayViewBase {

    public final ShortcutCategory viewType;
    public final Object items;

    public DisplayViewBase(ShortcutCategory viewType, List items) {
        this.viewType = viewType;
        this.items = items;
    }

    public abstract List getItems();

}
