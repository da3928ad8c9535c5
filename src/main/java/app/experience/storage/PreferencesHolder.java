/*
 * Wraps one SharedPreferences instance in a final field for handing to other code.
 */
package app.experience.storage;

import android.content.SharedPreferences;

public final class PreferencesHolder {

    public final SharedPreferences prefs;

    public PreferencesHolder(SharedPreferences prefs) {
        this.prefs = prefs;
    }
}
