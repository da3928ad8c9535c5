package app.audio8;

import app.assistant3.AudioSound;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.room.b0_2;
import kotlin.NoWhenBranchMatchedException;
import luna.config.PlaybackPhase;
import Zu.A_2;

/**
 * Picks the sound for one PlaybackPhase and plays it, creating the two players first if they are
 * missing. The body never suspends, so one run does all the work and returns Unit.
 */
public final class PlaybackSyncCoroutine extends gv.h_2 implements ov.m_2 {
    public final NarrationAudioPlayer dataSource;
    public final PlaybackPhase state;

    public PlaybackSyncCoroutine(NarrationAudioPlayer source,
                                 PlaybackPhase state,
                                 ev.c_2 continuation) {
        super(2, continuation);
        this.dataSource = source;
        this.state = state;
    }

    @Override
    public final ev.c_2 create(Object scope, ev.c_2 continuation) {
        // Each run gets a fresh copy that holds the same source and phase.
        return new PlaybackSyncCoroutine(dataSource, state, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        PlaybackSyncCoroutine coroutine = (PlaybackSyncCoroutine) create(scope, (ev.c_2) continuation);
        A_2 unit = A_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object coroutineResult = fv.a_2.COROUTINE_SUSPENDED;
        b0_2.H(result);

        NarrationAudioPlayer source = dataSource;
        // Both players are created lazily on first use
        if (source.promptPlayer == null) {
            T2.y_2 voiceExoPlayer = source.createPlayerBuilder().a();
            voiceExoPlayer.h2(0);
            voiceExoPlayer.g2(true);
            voiceExoPlayer.k2(1.0f);
            // Prompt player events feed isSoundPlaying, while the icon player's listener below
            // feeds isNarrating.
            voiceExoPlayer.n.a(
                    new SoundPlayingListener(source.isSoundPlaying, 0)
            );
            source.promptPlayer = voiceExoPlayer;
        }
        if (source.iconPlayer == null) {
            T2.y_2 iconExoPlayer = source.createPlayerBuilder().a();
            iconExoPlayer.h2(1);
            iconExoPlayer.g2(true);
            // The icon player gets currentVolume here, where the prompt player gets a fixed 1.0.
            iconExoPlayer.k2(source.currentVolume);
            iconExoPlayer.n.a(
                    new SoundPlayingListener(source.isNarrating, 1)
            );
            source.iconPlayer = iconExoPlayer;
        }

        Zu.k pair;
        // Only THINKING plays on the icon player; every other phase uses the prompt player. A
        // random pick falls back to a fixed default when pickRandomSound returns null.
        switch (state) {
            case INTRO:
                AudioSound randomIntroSound = NarrationAudioPlayer.pickRandomSound(source,
                        source.playbackState.introSounds);
                if (randomIntroSound == null) {
                    randomIntroSound = source.playbackState.defaultIntro;
                }
                pair = new Zu.k(randomIntroSound, source.promptPlayer);
                break;
            case THINKING:
                pair = new Zu.k(source.playbackState.defaultThinking, source.iconPlayer);
                break;
            case LONGER_THINKING:
                AudioSound randomLongerThinkingSound = NarrationAudioPlayer.pickRandomSound(source,
                        source.playbackState.longerThinkingSounds);
                if (randomLongerThinkingSound == null) {
                    // There is no separate longer-thinking default, so the plain thinking sound
                    // stands in.
                    randomLongerThinkingSound = source.playbackState.defaultThinking;
                }
                pair = new Zu.k(randomLongerThinkingSound, source.promptPlayer);
                break;
            case OUTRO:
                AudioSound randomOutroSound = NarrationAudioPlayer.pickRandomSound(source,
                        source.playbackState.outroSounds);
                if (randomOutroSound == null) {
                    randomOutroSound = source.playbackState.defaultOutro;
                }

                pair = new Zu.k(randomOutroSound, source.promptPlayer);
                break;
            case ONBOARDING:
                pair = new Zu.k(source.playbackState.onboarding, source.promptPlayer);
                break;
            default:
                // Reached only by a PlaybackPhase constant not listed above.
                throw new NoWhenBranchMatchedException();
        }

        AudioSound sound = (AudioSound) pair.a;
        // Both players are non-null here, because creation runs before the switch.
        NarrationAudioPlayer.playSoundIconOrPrompt(source, (ExoPlayer) pair.b, sound);
        return A_2.a;
    }
}
