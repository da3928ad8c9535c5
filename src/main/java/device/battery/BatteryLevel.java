/*
 * Represents a battery status that carries a level. Equality and hashCode depend only on
 * batteryLevel, so two instances with the same level are equal and hash the same.
 */
package device.battery;

import status.BatteryStatus;

public final class BatteryLevel extends BatteryStatus
{
   public final int batteryLevel;

   public BatteryLevel(int batteryLevel)
   {
      this.batteryLevel = batteryLevel;
   }

   @Override
   public final boolean equals(Object obj)
   {
      if (this == obj)
         return true;

      if (!(obj instanceof BatteryLevel))
         return false;

      BatteryLevel other = (BatteryLevel)obj;
      return this.batteryLevel == other.batteryLevel;
   }

   @Override
   public final int hashCode()
   {
      return Integer.hashCode(this.batteryLevel);
   }

   @Override
   public final String toString()
   {
      // Example: new BatteryLevel(80) gives "Level(batteryLevel=80)".
      StringBuilder builder = new StringBuilder("Level(batteryLevel=");
      return builder.append(this.batteryLevel).append(")").toString();
   }
}
