/*
 * Holds a list of consumers and a numeric type, and fans each notification out to every consumer
 * by wrapping it in a Consumer action and passing that to dispatch. The type only selects the
 * Category that getCategory reports. Most notify methods build the action from their own arguments
 * plus a fixed numeric tag, so callers pick the method that matches the key they report.
 */
package app.dispatch11;

import actions.ListenerAction;
import category.Category;
import info.AudioCurationInfo;
import info.ConfigKey;
import info.EqParameter;
import info.ErrorCode;
import info.FlowControlKey;
import info.GestureKey;
import info.PacketSizeKey;
import info.StatisticsKey;
import plugin2.IntValueEvent;
import transfer.Command;
import transport.PacketSizeType;
import upload.options.ChunkInfo;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

public final class EventDispatcher {
   /**
    * Iteration over a CopyOnWriteArrayList works on a snapshot, so consumers added or removed
    * while dispatch runs do not change the current pass, and no ConcurrentModificationException is
    * thrown.
    */
   public final CopyOnWriteArrayList consumers = new CopyOnWriteArrayList();
   public final int type;

   public EventDispatcher(int type) {
      super();
      this.type = type;
   }

   // Runs the given action against every registered consumer.
   public final void dispatch(Consumer action) {
      this.consumers.forEach(new ListenerAction(0, this, action));
   }

   public final Category getCategory() {
      // Types 0 to 18 each map to one category; for example, 13 gives MUSIC_PROCESSING. Any other
      // value, negative or above 18, returns VOICE_UI.
      switch (this.type) {
         case 0:
            return Category.ANC;
         case 1:
            return Category.AUDIO_CURATION;
         case 2:
            return Category.BATTERY;
         case 3:
            return Category.BLUETOOTH;
         case 4:
            return Category.RENTENIA;
         case 5:
            return Category.CONNECTION;
         case 6:
            return Category.DEBUG;
         case 7:
            return Category.DEVICE_INFORMATION;
         case 8:
            return Category.EARBUD_FIT;
         case 9:
            return Category.EARBUD;
         case 10:
            return Category.GESTURE_CONFIGURATION;
         case 11:
            return Category.HANDOVER;
         case 12:
            return Category.HANDSET_SERVICE;
         case 13:
            return Category.MUSIC_PROCESSING;
         case 14:
            return Category.TRANSPORT_INFORMATION;
         case 15:
            return Category.FEATURES;
         case 16:
            return Category.STATISTICS;
         case 17:
            return Category.UPGRADE;
         case 18:
            return Category.VOICE_PROCESSING;
         default:
            return Category.VOICE_UI;
      }
   }

   /**
    * The chunk info is wrapped in an IntValueEvent rather than a ListenerAction.
    */
   public void notifyChunk(final ChunkInfo chunk) {
      this.dispatch((Consumer)(new IntValueEvent(chunk, 23)));
   }

   public void notifyConfig(ConfigKey key, ErrorCode error) {
      this.dispatch((Consumer)(new ListenerAction(5, key, error)));
   }

   public void notifyEqualizer(EqParameter parameter, ErrorCode error) {
      this.dispatch((Consumer)(new ListenerAction(10, parameter, error)));
   }

   public void notifyGesture(GestureKey key, ErrorCode error) {
      this.dispatch((Consumer)(new ListenerAction(8, key, error)));
   }

   public void notifyInfo(AudioCurationInfo info, ErrorCode error) {
      this.dispatch((Consumer)(new ListenerAction(1, info, error)));
   }

   public void notifyPacketSize(PacketSizeType key, ErrorCode error) {
      // Maps the transport key onto the matching info key.
      Object value = new Object();
      // The four size keys become PacketSizeKey values and both flow-control keys become
      // FlowControlKey values before dispatch, while PROTOCOL_VERSION dispatches a null key.
      switch (key) {
         case MAX_TX_PACKET_SIZE:
         case OPTIMUM_TX_PACKET_SIZE:
         case MAX_RX_PACKET_SIZE:
         case OPTIMUM_RX_PACKET_SIZE:
            value = PacketSizeKey.valueOf(key);
            break;
         case TX_FLOW_CONTROL:
         case RX_FLOW_CONTROL:
            value = FlowControlKey.valueOf(key);
            break;
         case PROTOCOL_VERSION:
            value = null;
            break;
         default:
            break;
      }

      this.dispatch((Consumer)(new ListenerAction(11, value, error)));
   }

   public void notifyStatistics(StatisticsKey key, ErrorCode error) {
      this.dispatch((Consumer)(new Command(16)));
   }

   /**
    * Unlike the other notify methods, this one passes an arbitrary value alongside the key instead
    * of an ErrorCode.
    */
   public void notifyValue(ConfigKey key, Object value) {
      this.dispatch((Consumer)(new ListenerAction(4, key, value)));
   }
}
