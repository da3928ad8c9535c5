package device.battery;

import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public interface DeviceConnection
{
   /**
    * Each call takes a continuation and returns Object, following the Kotlin suspend-function
    * convention.
    */
   Object connect(ContinuationImpl continuation);

   Object disconnect(ContinuationImpl continuation);

   AppKitDeviceInfo getDeviceInfo();

   Flow observeBatteryStatus();
}
