/*
 * Coroutine body that plays a spoken error prompt for an ErrorCode2. On first use it creates the
 * soundPlayer and keeps it on the NarrationAudioPlayer. It then picks the prompt configured in
 * playbackState for that error, or a default from CurveFit.createDefaultLocale when none is set.
 * Last, it marks the player paused, stops the prompt and icon players, plays the prompt on
 * soundPlayer and abandons audio focus.
 */
package app.audio8;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.ResultKt;

import app.assistant3.AudioSound;
import app.assistant3.ErrorCode2;
import app.logging.Logger2;
import app.profile.personalized.CurveFit;

import kotlin.NoWhenBranchMatchedException;

public final class ShowErrorContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
   public final NarrationAudioPlayer player;
   public final ErrorCode2 error;

   public ShowErrorContinuation(NarrationAudioPlayer player, ErrorCode2 error, kotlin.coroutines.Continuation completion) {
      super(2, completion);
      this.player = player;
      this.error = error;
   }

   @Override
   public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
      return new ShowErrorContinuation(this.player, this.error, completion);
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      ShowErrorContinuation continuation = (ShowErrorContinuation) this.create((CoroutineScope) value, (kotlin.coroutines.Continuation) completion);
      Unit unit = Unit.INSTANCE;
      continuation.invokeSuspend(unit);
      // Always returns Unit, whatever the body returns.
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      NarrationAudioPlayer player = this.player;
      // The sound player is built only once. Later errors reuse it, so its listener is never added
      // twice.
      if (player.soundPlayer == null) {
         T2.y_2 exoPlayer = player.createPlayerBuilder().a();
         // These three settings are applied only at creation; a reused soundPlayer keeps whatever
         // state it has.
         exoPlayer.h2(0);
         exoPlayer.g2(true);
         exoPlayer.k2(1.0F);
         // The listener mirrors playing changes into isForeground and into isPaused on this same
         // player.
         IconsPlayingListener listener = new IconsPlayingListener(player.isForeground, player);
         exoPlayer.n.a(listener);
         player.soundPlayer = exoPlayer;
      }

      Logger2 logger = Logger2.instance;
      ErrorCode2 error = this.error;
      // A null error is logged here, and the switch below then throws a NullPointerException.
      logger.error("LNA | MediaPlayerDataSource | playErrorMessage --->>> " + error);
      // Uses the configured prompt for the error, or the bundled default.
      AudioSound prompt;
      switch (error) {
         case InternetDropped:
            prompt = player.playbackState.internetDroppedPrompt;
            if (prompt == null) {
               prompt = CurveFit.createDefaultLocale(2131951633, "internetDroppedErrorPrompt");
            }
            break;
         case NoInternet:
            prompt = player.playbackState.noInternetPrompt;
            if (prompt == null) {
               prompt = CurveFit.createDefaultLocale(2131951632, "noInternetErrorPrompt");
            }
            break;
         case ServiceUnavailable:
            prompt = player.playbackState.serviceUnavailablePrompt;
            if (prompt == null) {
               prompt = CurveFit.createDefaultLocale(2131951635, "serviceUnavailableErrorPrompt");
            }
            break;
         case OutOfCredits:
            prompt = player.playbackState.outOfCreditsPrompt;
            if (prompt == null) {
               prompt = CurveFit.createDefaultLocale(2131951637, "outOfCreditsErrorPrompt");
            }
            break;
         case TechnicalIssue:
            prompt = player.playbackState.technicalIssuePrompt;
            if (prompt == null) {
               prompt = CurveFit.createDefaultLocale(2131951634, "technicalIssueErrorPrompt");
            }
            break;
         case NoVoiceControl:
            prompt = player.playbackState.noVoiceControlPrompt;
            if (prompt == null) {
               prompt = CurveFit.createDefaultLocale(2131951636, "noVoiceControlErrorPrompt");
            }
            break;
         case SubscriptionRequired:
            prompt = player.playbackState.subscriptionRequiredPrompt;
            if (prompt == null) {
               prompt = CurveFit.createDefaultLocale(2131951638, "subscriptionRequiredErrorPrompt");
            }
            break;
         // MissingAuthentication and InvalidToken fall back to the technical-issue prompt and its
         // default, just as TechnicalIssue does.
         case MissingAuthentication:
            prompt = player.playbackState.technicalIssuePrompt;
            if (prompt == null) {
               prompt = CurveFit.createDefaultLocale(2131951634, "technicalIssueErrorPrompt");
            }
            break;
         case InvalidToken:
            prompt = player.playbackState.technicalIssuePrompt;
            if (prompt == null) {
               prompt = CurveFit.createDefaultLocale(2131951634, "technicalIssueErrorPrompt");
            }
            break;
         // An unlisted constant throws after soundPlayer may already have been created, but before
         // isPaused or any playback changes.
         default:
            throw new NoWhenBranchMatchedException();
      }

      // Set before playback starts; IconsPlayingListener then overwrites it with each playing
      // change of soundPlayer.
      player.isPaused = true;
      NarrationAudioPlayer.stopPlayer(player, player.promptPlayer);
      NarrationAudioPlayer.stopPlayer(player, player.iconPlayer);
      // prompt is never null here, since every branch ends with a non-null default.
      NarrationAudioPlayer.playSoundIconOrPrompt(player, player.soundPlayer, prompt);
      // Focus is abandoned right after the prompt is started, while AddMediaItemContinuation
      // requests it when adding voice items.
      player.abandonAudioFocus();
      return Unit.INSTANCE;
   }
}
