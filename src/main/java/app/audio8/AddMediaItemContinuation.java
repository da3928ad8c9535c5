/*
 * Runs as a coroutine that hands one VoiceResult to the voice ExoPlayer of a NarrationAudioPlayer,
 * after stopping that object's prompt and icon players. An OnClientMediaItem has its media item
 * passed to the player and its file added to the shared queue. A CloudMediaSource has its media
 * source passed instead. Any other VoiceResult throws. When the item reports success, the item
 * count is stored in cachedVolume and logged. The player then goes through X1, audio focus is
 * requested, and q1 or u1 run depending on the item count and on P1. The coroutine's result is the
 * voice player, or null when there is none.
 */
package app.audio8;

import Bq.z0_2;

import M2.B_2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import androidx.media3.exoplayer.ExoPlayer;
import kotlin.ResultKt;

import app.assistant3.CloudMediaSource;
import app.assistant3.OnClientMediaItem;
import app.assistant3.VoiceResult;
import app.logging.Logger2;

import com.google.common.collect.J_2;
import com.google.common.collect.d0_2;

import d3.U_2;

import java.util.Collections;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

public final class AddMediaItemContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
   public final NarrationAudioPlayer dataSource;
   public final VoiceResult item;

   public AddMediaItemContinuation(NarrationAudioPlayer dataSource, VoiceResult item, kotlin.coroutines.Continuation completion) {
      super(2, completion);
      this.dataSource = dataSource;
      this.item = item;
   }

   @Override
   public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
      return new AddMediaItemContinuation(this.dataSource, this.item, completion);
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      // Builds a fresh copy bound to the given completion and runs its body at once with Unit. The
      // body never suspends, so its return value is the voice player or null.
      return ((AddMediaItemContinuation) this.create((CoroutineScope) value, (kotlin.coroutines.Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
      // Rethrows if the coroutine was resumed with a failure; nothing has been touched yet at that
      // point.
      ResultKt.throwOnFailure(result);
      NarrationAudioPlayer dataSource = this.dataSource;
      // Both other players are stopped for every call, even when voicePlayer turns out to be null.
      NarrationAudioPlayer.stopPlayer(dataSource, dataSource.promptPlayer);
      NarrationAudioPlayer.stopPlayer(dataSource, dataSource.iconPlayer);
      ExoPlayer voicePlayer = dataSource.voicePlayer;
      // Stays null unless the item reports success while dataSource.voicePlayer is still set.
      Integer partCount = null;
      if (voicePlayer != null) {
         VoiceResult item = this.item;
         if (item instanceof OnClientMediaItem) {
            OnClientMediaItem clientItem = (OnClientMediaItem) item;
            B_2 mediaItem = clientItem.getMediaItem();
            z0_2 basePlayer = (z0_2) voicePlayer;
            // The single media item is wrapped in a one-element list, and D1 converts that list
            // before z1 receives it.
            d0_2 mediaItems = J_2.v(mediaItem);
            T2.y_2 playerImpl = (T2.y_2) basePlayer;
            playerImpl.r2();
            playerImpl.z1(Integer.MAX_VALUE, playerImpl.D1(mediaItems));
            Logger2 logger = Logger2.instance;
            ExoPlayer currentPlayer = dataSource.voicePlayer;
            Integer size;
            if (currentPlayer != null) {
               // The count is read again through dataSource.voicePlayer, not the local, so a
               // cleared field logs "size: null".
               int count = ((T2.y_2) (z0_2) currentPlayer).J1().o();
               size = new Integer(count);
            } else {
               size = null;
            }

            logger.debug("LNA | MediaPlayerDataSource | OnClient MediaItem added - size: " + size);
            // Only on-client items add their file to the queue; cloud items leave it unchanged.
            dataSource.queue.add(clientItem.getFile());
         } else {
            // Any other VoiceResult subtype throws NoWhenBranchMatchedException after the prompt
            // and icon players were already stopped.
            if (!(item instanceof CloudMediaSource)) {
               throw new NoWhenBranchMatchedException();
            }

            U_2 mediaSource = ((CloudMediaSource) item).getMediaSource();
            T2.y_2 playerImpl = (T2.y_2) voicePlayer;
            playerImpl.r2();
            // Unlike the on-client branch, the source goes in as is and z1 gets the current s size
            // as its first argument.
            List sources = Collections.singletonList(mediaSource);
            playerImpl.r2();
            playerImpl.z1(playerImpl.s.size(), sources);
            Logger2 logger = Logger2.instance;
            ExoPlayer currentPlayer = dataSource.voicePlayer;
            Integer size;
            if (currentPlayer != null) {
               int count = ((T2.y_2) (z0_2) currentPlayer).J1().o();
               size = new Integer(count);
            } else {
               size = null;
            }

            logger.debug("LNA | MediaPlayerDataSource | Cloud MediaItem added - size: " + size);
         }

         if (item.isSuccess()) {
            ExoPlayer currentPlayer = dataSource.voicePlayer;
            if (currentPlayer != null) {
               int count = ((T2.y_2) (z0_2) currentPlayer).J1().o();
               partCount = new Integer(count);
            }

            // Overwritten on every success item: with the count, or with null if voicePlayer was
            // cleared in the meantime.
            dataSource.cachedVolume = partCount;
            Logger2.instance.debug("LNA | MediaPlayerDataSource | Received last NarrationMedia item for this response -> answer has "
                  + partCount + " part(s)");
         }

         T2.y_2 playerImpl = (T2.y_2) voicePlayer;
         playerImpl.X1();
         dataSource.requestAudioFocus(false);
         z0_2 basePlayer = (z0_2) voicePlayer;
         // q1 runs only when exactly one item is present. The first part of an answer gives 1 and
         // triggers it; a second part gives 2 and skips it.
         if (((T2.y_2) basePlayer).J1().o() == 1) {
            basePlayer.q1();
         }

         // u1 runs only when P1 returns 4, whatever the item count.
         if (playerImpl.P1() == 4) {
            basePlayer.u1();
         }
      } else {
         // Without a voice player, nothing is queued, cachedVolume and audio focus stay unchanged,
         // and the result is null.
         voicePlayer = null;
      }

      return voicePlayer;
   }
}
