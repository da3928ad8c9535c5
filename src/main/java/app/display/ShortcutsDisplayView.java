/*
 * Display view for a list of shortcuts. The list is stored twice, as the base class's items and as
 * this class's own shortcuts field, and getItems casts the latter back to List.
 */
package app.display;

import app.shortcut.ShortcutCategory;

import java.util.List;

/**
 * The view type is always ShortcutCategory.DisplayView, passed to the base constructor.
 */
public final class ShortcutsDisplayView extends DisplayViewBase {

    public final Object shortcuts;

    public ShortcutsDisplayView(List shortcuts) {
        super(ShortcutCategory.DisplayView.INSTANCE, shortcuts);
        this.shortcuts = shortcuts;
    }

    @Override
    public final List getItems() {
        return (List) shortcuts;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof ShortcutsDisplayView)) {
            return false;
        }
        ShortcutsDisplayView other = (ShortcutsDisplayView) obj;
        if (!shortcuts.equals(other.shortcuts)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return shortcuts.hashCode();
    }

    @Override
    public final String toString() {
        return "DisplayView(shortcuts=" + shortcuts + ")";
    }

}
