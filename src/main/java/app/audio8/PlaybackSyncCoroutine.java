/*
 * Plays one sound cue on a NarrationAudioPlayer. The coroutine first makes sure the source has
 * both of its players, then maps the requested PlaybackPhase to a sound and a player and hands
 * both to playSoundIconOrPrompt. Player creation writes into the source's promptPlayer and
 * iconPlayer fields, so later runs reuse those players. The body has no suspension point, so
 * invoke finishes the whole job before it returns.
 */
package app.audio8;

import app.assistant3.AudioSound;
import androidx.media3.exoplayer.ExoPlayer;
import kotlin.ResultKt;
import kotlin.NoWhenBranchMatchedException;
import luna.config.PlaybackPhase;
import kotlin.Unit;

public final class PlaybackSyncCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final NarrationAudioPlayer dataSource;
    public final PlaybackPhase state;

    /**
     * The phase is fixed at construction, and create copies it along with the source, so each run
     * plays the same cue.
     */
    public PlaybackSyncCoroutine(NarrationAudioPlayer source,
                                 PlaybackPhase state,
                                 kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.dataSource = source;
        this.state = state;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object scope, kotlin.coroutines.Continuation continuation) {
        return new PlaybackSyncCoroutine(dataSource, state, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // invoke builds a fresh copy for this continuation and runs its body directly, returning
        // Unit.
        PlaybackSyncCoroutine coroutine = (PlaybackSyncCoroutine) create(scope, (kotlin.coroutines.Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object coroutineResult = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);

        NarrationAudioPlayer source = dataSource;
        // Both players are created lazily on first use
        if (source.promptPlayer == null) {
            // The prompt player gets 0 and 1.0f, where the icon player below gets 1 and the
            // source's currentVolume. Its listener reports into isSoundPlaying rather than
            // isNarrating.
            T2.y_2 voiceExoPlayer = source.createPlayerBuilder().a();
            voiceExoPlayer.h2(0);
            voiceExoPlayer.g2(true);
            voiceExoPlayer.k2(1.0f);
            voiceExoPlayer.n.a(
                    new SoundPlayingListener(source.isSoundPlaying, 0)
            );
            source.promptPlayer = voiceExoPlayer;
        }
        if (source.iconPlayer == null) {
            T2.y_2 iconExoPlayer = source.createPlayerBuilder().a();
            iconExoPlayer.h2(1);
            iconExoPlayer.g2(true);
            iconExoPlayer.k2(source.currentVolume);
            iconExoPlayer.n.a(
                    new SoundPlayingListener(source.isNarrating, 1)
            );
            source.iconPlayer = iconExoPlayer;
        }

        kotlin.Pair pair;
        // Every phase except THINKING plays on promptPlayer; only THINKING uses iconPlayer. For
        // INTRO, LONGER_THINKING and OUTRO, a null from pickRandomSound falls back to a fixed
        // default; for example, a null pick for OUTRO yields defaultOutro.
        switch (state) {
            case INTRO:
                AudioSound randomIntroSound = NarrationAudioPlayer.pickRandomSound(source,
                        source.playbackState.introSounds);
                if (randomIntroSound == null) {
                    randomIntroSound = source.playbackState.defaultIntro;
                }
                pair = new kotlin.Pair(randomIntroSound, source.promptPlayer);
                break;
            case THINKING:
                pair = new kotlin.Pair(source.playbackState.defaultThinking, source.iconPlayer);
                break;
            // With no pick, this phase reuses defaultThinking, so it plays the same sound as
            // THINKING but on promptPlayer.
            case LONGER_THINKING:
                AudioSound randomLongerThinkingSound = NarrationAudioPlayer.pickRandomSound(source,
                        source.playbackState.longerThinkingSounds);
                if (randomLongerThinkingSound == null) {
                    randomLongerThinkingSound = source.playbackState.defaultThinking;
                }
                pair = new kotlin.Pair(randomLongerThinkingSound, source.promptPlayer);
                break;
            case OUTRO:
                AudioSound randomOutroSound = NarrationAudioPlayer.pickRandomSound(source,
                        source.playbackState.outroSounds);
                if (randomOutroSound == null) {
                    randomOutroSound = source.playbackState.defaultOutro;
                }

                pair = new kotlin.Pair(randomOutroSound, source.promptPlayer);
                break;
            case ONBOARDING:
                pair = new kotlin.Pair(source.playbackState.onboarding, source.promptPlayer);
                break;
            // Reached only for a PlaybackPhase constant that has no case above.
            default:
                throw new NoWhenBranchMatchedException();
        }

        // Both players were assigned above, so the second element is set; it is cast to ExoPlayer
        // for the play call.
        AudioSound sound = (AudioSound) pair.getFirst();
        NarrationAudioPlayer.playSoundIconOrPrompt(source, (ExoPlayer) pair.getSecond(), sound);
        return Unit.INSTANCE;
    }
}
