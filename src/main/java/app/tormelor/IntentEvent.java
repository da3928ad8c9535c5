/*
 * An event that carries an Android Intent, which StartActivityJob uses to start an activity.
 */
package app.tormelor;

import android.content.Intent;

public final class IntentEvent {
    public final Intent intent;

    public IntentEvent(Intent intent) {
        this.intent = intent;
    }
}
