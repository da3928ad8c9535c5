package device.battery;

import Pw.j_2;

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

   j_2 observeBatteryStatus();
}
