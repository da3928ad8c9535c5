/*
 * Defers a payload to a PayloadHandler so the work can be posted to a thread. Kind 0 goes through
 * DeviceCommManager.dispatchPayload, and any other kind goes through dispatchPayloadResult.
 */
package com.galvozo.devicemanager;

import com.galvozo.devicemanager.cmd.payloadhandler.PayloadHandler;

public final class PayloadTask implements Runnable {

   public final int kind;

   public final PayloadHandler handler;
   public final Object payload;

   public PayloadTask(PayloadHandler handler, Object payload, int type) {
      this.kind = type;
      this.handler = handler;
      this.payload = payload;
   }

   @Override
   public final void run() {
      switch(this.kind) {
         case 0:
            DeviceCommManager.dispatchPayload(handler, payload);
            return;
         default:
            DeviceCommManager.dispatchPayloadResult(handler, payload);
      }
   }
}
