/*
 * An immutable value paired with a time and its unit, compared and hashed by all three fields. The
 * unit must be non-null; the value may be null.
 */
package support.holders;

import java.util.Objects;

import java.util.concurrent.TimeUnit;

public final class TimedValue {

    public final TimeUnit unit;
    public final long time;

    public final Object value;

    public TimedValue(Object value, long time, TimeUnit unit) {
        this.value = value;
        this.time = time;
        // Rejecting a null unit here keeps it non-null for hashCode, which calls unit.hashCode
        // without a check.
        Objects.requireNonNull(unit, "unit is null");
        this.unit = unit;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof TimedValue)) {
            return false;
        }
        TimedValue timedValue = (TimedValue) other;
        return Objects.equals(this.value, timedValue.value) && this.time == timedValue.time && Objects.equals(this.unit, timedValue.unit);
    }

    @Override
    public final int hashCode() {
        Object value = this.value;
        int hashCode = (value != null ? value.hashCode() : 0) * 31;
        long time = this.time;
        // Every input here is also compared in equals, so equal objects get equal hashes; a null
        // value contributes 0.
        return this.unit.hashCode() + ((((int) (time ^ (time >>> 31))) + hashCode) * 31);
    }

    @Override
    public final String toString() {
        return "Timed[time=" + this.time + ", unit=" + this.unit + ", value=" + this.value + "]";
    }
}
