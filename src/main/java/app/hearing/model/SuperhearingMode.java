/*
 * Lists three modes, each holding a mutable gain that is shared by everyone using that constant.
 * getGain reports 0 for OFF whatever was set, and 0 for a mode whose gain was never set.
 */
package app.hearing.model;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum SuperhearingMode {
    ANC,
    TRANSPARENCY,
    OFF;

    private @Nullable Float _gain;

    public final float getGain() {
        float result;
        if (this == OFF) {
            result = 0;
        } else {
            Float it = this._gain;
            if (it != null) {
                result = it;
            } else {
                result = 0;
            }
        }

        return result;
    }

    /**
     * This stores the gain even for OFF, where getGain ignores it.
     */
    public final void setGain(float value) {
        this._gain = value;
    }

    @NotNull
    public static EnumEntries getEntries() {
        return ENTRIES;
    }

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
}
