/*
 * Immutable pair of predicted hours, one for media and one for telephony, with value-based
 * equality, hashing and text.
 */
package app.battery5;

public final class BatteryPredictionHours {
    public final double mediaPredictionHours;
    public final double telephonyPredictionHours;

    public BatteryPredictionHours(double mediaPredictionHours, double telephonyPredictionHours) {
        this.mediaPredictionHours = mediaPredictionHours;
        this.telephonyPredictionHours = telephonyPredictionHours;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BatteryPredictionHours)) {
            return false;
        }
        BatteryPredictionHours batteryPredictionHours = (BatteryPredictionHours) obj;
        // Double.compare treats NaN as equal to NaN and treats 0.0 as unequal to -0.0. This
        // matches Double.hashCode, so equal objects always get equal hashes.
        return Double.compare(this.mediaPredictionHours, batteryPredictionHours.mediaPredictionHours) == 0 && Double.compare(this.telephonyPredictionHours, batteryPredictionHours.telephonyPredictionHours) == 0;
    }

    public final int hashCode() {
        int hashCode = Double.hashCode(this.mediaPredictionHours);
        // Computes media hash * 31 + telephony hash in int arithmetic; any overflow simply wraps
        // around.
        hashCode = ((hashCode * 31) + Double.hashCode(this.telephonyPredictionHours));
        return hashCode;
    }

    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("BatteryPredictionHours(mediaPredictionHours=");
        stringBuilder.append(this.mediaPredictionHours);
        stringBuilder.append(", telephonyPredictionHours=");
        stringBuilder.append(this.telephonyPredictionHours);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
