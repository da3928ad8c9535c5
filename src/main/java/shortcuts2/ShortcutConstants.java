/*
 * Exposes the ControlAction value that tags shortcut triggers.
 */
package shortcuts2;

import control.ControlAction;

/**
 * Constants for shortcut triggers.
 */
public abstract class ShortcutConstants {
    public static final ControlAction TRIGGER_TYPE = ControlAction.SHORTCUT_TRIGGER;
}
