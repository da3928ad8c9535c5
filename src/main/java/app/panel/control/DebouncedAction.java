/*
 * Wraps a Supplier and runs it when invoked, with caseId choosing the branch. Every branch except
 * case 6 calls the action unconditionally. Case 6 routes the call through a shared click guard
 * that drops calls arriving within 300 ms of the last accepted one. The result is always
 * Unit.INSTANCE, never the action's own return value.
 */
package app.panel.control;

import kotlin.Unit;

import clicks.ClickGuard;
import clicks.ClickGuardImpl;
import clicks.ClickGuards;

import app.function.Supplier;

import app.crosssell6.MuteFragment;

import app.touch.TouchCommand;

public final class DebouncedAction implements Supplier {

    public final Supplier action;
    public final int caseId;

    /**
     * caseId is fixed at construction; any value outside 0 to 10 falls through to the
     * unconditional call after the switch.
     */
    public DebouncedAction(int i, Supplier supplier) {
        this.caseId = i;
        this.action = supplier;
    }

    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        Supplier action = this.action;
        switch (this.caseId) {
            case 0: {
                TouchCommand touchCommand = ShortcutsFragment.touchCommand;
                action.invoke();
                return unit;
            }
            case 1:
                action.invoke();
                return unit;
            case 2:
                action.invoke();
                return unit;
            case 3:
                action.invoke();
                return unit;
            case 4:
                action.invoke();
                return unit;
            case 5:
                action.invoke();
                return unit;
            case 6: {
                ClickGuard.Companion.getClass();
                // The guard and its lastClickTime come from ClickGuards.instance, so callers that
                // obtain the same instance share one time window instead of each action having its
                // own.
                ClickGuardImpl value = (ClickGuardImpl) ((ClickGuard) ClickGuards.instance.getValue());
                value.getClass();
                // Ignores a call that follows the previous accepted one within 300 ms.
                if (System.currentTimeMillis() - value.lastClickTime >= 300) {
                    // The timestamp is stored before the action runs, so it stays updated even if
                    // the action throws, and a call made from inside the action falls within the
                    // window.
                    value.lastClickTime = System.currentTimeMillis();
                    action.invoke();
                }
                return unit;
            }
            case 7: {
                TouchCommand touchCommand = MuteFragment.touchCommand;
                action.invoke();
                return unit;
            }
            case 8: {
                TouchCommand touchCommand = MuteFragment.touchCommand;
                action.invoke();
                return unit;
            }
            case 9: {
                TouchCommand touchCommand = MuteFragment.touchCommand;
                action.invoke();
                return unit;
            }
            case 10: {
                TouchCommand touchCommand = MuteFragment.touchCommand;
                action.invoke();
                return unit;
            }
        }
        action.invoke();
        return unit;
    }
}
