package app.dashboard;

import app.experience.ui.ExperienceState;
import java.util.ArrayList;

/**
 * Shared queue behind the dashboard's previous-item events; sendNext is synchronized so removal
 * and publishing happen as one step.
 */
public final class EventQueue {
    public final ArrayList items = new ArrayList();
    public boolean ready = true;
    public final Pw.t0_2 eventChannel = ExperienceState.createDropLatestFlow();

    // Drops the newest item and publishes the one before it, or a "none left" event.
    public final synchronized void sendNext() {
        if (!items.isEmpty()) {
            items.remove(vv.J_2.B(items));
        }
        // Checked again because the removal above may have emptied the list, which then publishes
        // NoPreviousItem.
        if (!items.isEmpty()) {
            eventChannel.b(new app.dashboard.PreviousItem(((Number) bv.o_2.G0(items)).intValue()));
        } else {
            eventChannel.b(NoPreviousItem.INSTANCE);
        }
    }
}
