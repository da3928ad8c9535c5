/*
 * Carries an enum key and an int and delivers them to one of three listener kinds by id: 0 for
 * equalizer info, 1 for packet size, and any other id for chunk size.
 */
package app.dispatch11;

import info.EqParameter;
import info.PacketSizeKey;
import listener.TransportListener;
import listener.ValueListener;
import upload.options.ChunkSize;

import com.rentenia.sdk.android.api.equalizer.data.protocol.gaia.subscribers.BaseGaiaMusicProcessingSubscriber;

import java.util.function.Consumer;

public final class EqualizerNotifier implements Consumer {
   public final int id;
   /**
    * Declared as plain Enum; each branch of accept casts it to the type its id expects, so a
    * mismatched key throws ClassCastException.
    */
   public final Enum key;
   public final int value;

   public EqualizerNotifier(Enum key, int value, int id) {
      this.id = id;
      this.key = key;
      this.value = value;
   }

   @Override
   public final void accept(Object target) {
      int id = this.id;
      if (id != 0) {
         if (id != 1) {
            ((TransportListener)target).onChunkSize((ChunkSize)this.key, this.value);
         } else {
            ((ValueListener)target).onPacketSize((PacketSizeKey)this.key, this.value);
         }
      } else {
         ((BaseGaiaMusicProcessingSubscriber)target).onEQInfo((EqParameter)this.key, Integer.valueOf(this.value));
      }

   }
}
