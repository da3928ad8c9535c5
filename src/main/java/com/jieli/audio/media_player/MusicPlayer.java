/*
 * Plays audio through a single Android MediaPlayer and publishes its state to a MediaSession. The
 * constructor wires the listeners, the session and its media-button receiver, then posts a
 * PlayerTask to TaskThread that restores the last track and loads the local library. playMusic
 * resets the player and prepares the track in one of three ways: content URIs synchronously, other
 * URLs asynchronously under a ten-second timeout, and m3u8 streams through M3u8Player. onPrepared
 * marks the track ready and starts it, onCompletion advances through the play list, and failures
 * go to onPlayError, which tries the next track. playState.status is shared by all of these and
 * gates play, pause, position queries and completion handling through isPrepared.
 */
package com.jieli.audio.media_player;

import common.AuthClients;

import dispatch.TaskRunner;

import androidx.lifecycle.a0_2;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.atomic.AtomicInteger;

import m3u8.M3u8Player;
import request.PendingRequest;

public final class MusicPlayer implements MediaPlayer.OnPreparedListener ,MediaPlayer.OnCompletionListener ,MediaPlayer.OnSeekCompleteListener  ,MediaPlayer.OnErrorListener {

    /**
     * Written only by the synchronized getInstance; volatile so that other threads see the
     * published instance.
     */
    public static volatile MusicPlayer INSTANCE;
    public final Context context;
    public final MusicLoader musicLoader;
    public final MediaPlayer mediaPlayer;

    public Music currentMusic ;
    /**
     * Final and fixed at ALL_LOOP, which PlayModeMapping maps to case 1 of
     * PlaylistUtils.nextIndex.
     */
    public final PlayMode playMode = PlayMode.ALL_LOOP;
    /**
     * PlayerTask replaces this whole list with MusicLoader's cached list; indexes passed to playAt
     * refer to it.
     */
    public List playList = new ArrayList();

    public M3u8Player m3u8Player;

    /**
     * Read only as a snapshot by PlayerTask in its non-zero mode.
     */
    public final ArrayList listeners = new ArrayList();
    // status: 0 = preparing, 1 = prepared, 2 = error
    public final AuthClients playState =new AuthClients(15);

    public PlaybackStateCompat playbackState;
    public final MediaSessionCompat mediaSession;

    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final a0_2 playTimeoutTask =  new a0_2(this,6);
    public final TaskRunner progressTask = new TaskRunner(this,17);


    public MusicPlayer (final Context context ){

        PlayerObserver observer = new PlayerObserver(this);
        musicLoader = new MusicLoader(context,context.getContentResolver());

        ArrayList observers = musicLoader.observers;
        if (!observers.contains(observer)) {
            observers.add(observer);
        }


        this.context = context;
        this.mediaPlayer = new MediaPlayer();

        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC );
        mediaPlayer.setOnPreparedListener(this );
        mediaPlayer.setOnCompletionListener(this );
        mediaPlayer.setOnErrorListener(this );
        mediaPlayer.setOnSeekCompleteListener(this );

        // The first MusicPlayer built gives the shared ActionLambda its context and AudioManager;
        // a context that is already set is left alone.
        ActionLambda actionLambda = ActionLambda.getInstance();
        if (actionLambda.context == null) {
            actionLambda.context = context;
            actionLambda.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        }

        Gson gson = PlaylistUtils.GSON;
        List mediaItems = new ArrayList();
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // Initial session state with zero position and normal speed. updatePlaybackState later
        // carries its other fields into each new state.
        playbackState = new PlaybackStateCompat(
                0, 0L,0L, 1.0f,
                1590L, 0 ,
                null, elapsedRealtime, mediaItems,-1L, null);

        ComponentName receiver
                = new ComponentName(context.getApplicationContext().getPackageName(),
                ActionBroadcastReceiver.class.getName());

        Intent mediaButtonIntent = new Intent(Intent.ACTION_MEDIA_BUTTON);
        mediaButtonIntent.setClass(context.getApplicationContext(),
                ActionBroadcastReceiver.class);

        // From Android 12 on, a PendingIntent needs an explicit mutability flag, so FLAG_IMMUTABLE
        // is used there.
        int pendingIntentFlags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_IMMUTABLE : 1;
        PendingIntent mediaPendingIntent = PendingIntent.getBroadcast(context.getApplicationContext(),19088760
                ,mediaButtonIntent,pendingIntentFlags);

        mediaSession = new MediaSessionCompat(context.getApplicationContext(),"JL_Mdiaplayer",receiver,mediaPendingIntent);
        mediaSession.setFlags(3);
        mediaSession.setActive(true);

        mediaSession.setPlaybackState(playbackState);
        MediaSessionCallback callback = new MediaSessionCallback(this);
        mediaSession.setCallback(callback,null);
        // The receiver gets the same callback instance through a static field, so button
        // broadcasts and session commands reach one handler.
        ActionBroadcastReceiver.callback = callback;
        mediaSession.setActive(true);


        TaskThread taskThread = TaskThread.INSTANCE;
        taskThread.ensureHandler();
        // History restore and the MediaStore query run on TaskThread after the session is ready,
        // off the thread that builds the player.
        taskThread.handler.post(new PlayerTask(this,context,0));


    }

    /**
     * The first caller's context is kept by the instance; later calls ignore their argument.
     */
    public static synchronized MusicPlayer getInstance(final Context context){
         MusicPlayer INSTANCE;
        if (MusicPlayer.INSTANCE != null) {
            return MusicPlayer.INSTANCE;
        }
        MusicPlayer.INSTANCE = new MusicPlayer(context);
        INSTANCE = MusicPlayer.INSTANCE;
        return INSTANCE;
    }

    /**
     * Marks the state as error, then tries the next track. playAt can fail again synchronously and
     * re-enter here, so the counter bounds the chain. Failures seen with counts 0, 1 and 2 each
     * advance to the next track. The fourth failure in a row resets the count to 0 and posts a
     * notification instead.
     */
    public final void onPlayError(int errorCode, String errorTip){
         AuthClients state = playState;
         ((AtomicInteger) state.status).set(2);
         int retryCount = state.retryCount;
         // skip to the next track up to three times before giving up
         if (retryCount < 3){
             retryCount++;
             state.retryCount = retryCount;
             playAt(PlaylistUtils.nextIndex(playMode,playList,currentMusic));
         }else {
             state.retryCount = 0;
             post(new com.google.gson.internal.c_2(13));
         }
    }

    /**
     * Schedules progressTask once on TaskThread, one second ahead, then republishes the session
     * state and notifies on the main thread.
     */
    public final void startProgressUpdates() {

        TaskThread taskThread = TaskThread.INSTANCE;
        taskThread.ensureHandler();
        taskThread.handler.postDelayed(progressTask,1000);
        updatePlaybackState();
        post(new com.google.gson.internal.c_2(12));
    }


    /**
     * Wraps the continuation in a mode-1 PlayerTask and runs it on the main thread.
     */
    public final void post(DeviceInfoContinuation continuation) {
        mainHandler.post(new PlayerTask(this, continuation, 1));
    }


    /**
     * Returns 0 when no track is prepared or when the position is past the duration, for example
     * position 181000 against duration 180000. The nested lock on this is reentrant, so the inner
     * block cannot deadlock.
     */
    public final int getCurrentPosition() {
        synchronized(this) {
            if (mediaPlayer == null) {
                return 0;
            }

            if (isPrepared()) {
                int duration;
                synchronized(this) {
                    if (mediaPlayer != null && isPrepared()) {
                         duration = mediaPlayer.getDuration();
                    }else {
                        duration = 0;
                    }

                }

                if (duration >= mediaPlayer.getCurrentPosition()) {
                    return mediaPlayer.getCurrentPosition();
                }
            }

            return 0;
        }
    }

    public final boolean isPlaying() {
        return mediaPlayer != null && isPrepared() && mediaPlayer.isPlaying();
    }

    public final boolean isPrepared() {
        return ((AtomicInteger) playState.status).get() == 1;
    }

    /**
     * Acts only on a prepared player. Whether it was playing or already paused, progress updates
     * stop and the state is republished, but a failing MediaPlayer.pause returns before either
     * step.
     */
    public final void pause() {
        MediaPlayer mp = this.mediaPlayer;
        if (mp != null) {
            if (isPrepared()) {
                if (!mp.isPlaying()) {
                    TaskThread taskThread = TaskThread.INSTANCE;
                    taskThread.ensureHandler();
                    taskThread.handler.removeCallbacks(progressTask);

                    this.updatePlaybackState();
                    this.post(new com.google.gson.internal.c_2(12));
                } else {
                    Log.i("i", "pause -------------- >");

                    try {
                        mp.pause();
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }

                    TaskThread taskThread = TaskThread.INSTANCE;
                    taskThread.ensureHandler();
                    taskThread.handler.removeCallbacks(progressTask);

                    this.updatePlaybackState();
                    this.post(new com.google.gson.internal.c_2(12));
                }
            }
        }
    }

    /**
     * With no current track, starts the first play-list entry. A prepared but paused track
     * resumes, a playing one only restarts progress updates, and an unprepared one is prepared
     * again.
     */
    public final void play(){
        Log.i("i", "-play-");
        if (currentMusic == null) {
            if (playList != null && !playList.isEmpty()) {
                currentMusic = (Music) playList.get(0);
                this.playMusic(currentMusic);
            }else {
                Log.w("i", "-mCurrentPlayMusic is null-");
            }
        }else {
            if (isPrepared()){
                if (!mediaPlayer.isPlaying()){
                    try {
                        mediaPlayer.start();
                    }catch (Exception e){
                        e.printStackTrace();
                        return;
                    }
                    startProgressUpdates();
                    ActionLambda.getInstance().onPlaybackStarted();
                }else {
                    startProgressUpdates();
                }
            }else {
                Log.w("i", "-play- mCurrentPlayMusic : " + currentMusic);
                playMusic(currentMusic);
            }

        }

    }

    /**
     * Returns false for a null or empty list or an index at or past the end; otherwise returns the
     * result of playMusic.
     */
    public final boolean playAt(int index) {
        if (playList == null || playList.size() <= index || playList.isEmpty()) {
            return false;
        }
        Music music = (Music) playList.get(index);
        return this.playMusic(music);
    }

    /**
     * Synchronized so two track switches cannot interleave their reset and setDataSource calls. A
     * true result means preparation started without an exception, not that sound is playing.
     */
    public final synchronized boolean playMusic(Music music) {
        Log.d("i", "play >>>> music >>> : " + music);
        if (music == null){
            return false;
        }
        String url = music.getUrl();
        if (url == null || url.isEmpty()){
            return false;
        }

        // A pending timeout from the previous track is cancelled before the reset, so it cannot
        // fire against the new one.
        stopPlayTimeout();
        try{
            ((AtomicInteger) playState.status).set(0);

            // reset returns the MediaPlayer to the idle state that setDataSource requires. The
            // status was set to 0 just before, so isPrepared stays false until onPrepared.
            mediaPlayer.reset();
            post(new com.google.gson.internal.c_2(12));

            // Local flag 0 is prepared synchronously from a parsed URI. For other values, .m3u8
            // addresses go to M3u8Player and the rest are prepared asynchronously.
            if (music.getLocal() == 0) {
                Uri uri = Uri.parse(url);
                // set before setDataSource so onPrepared and the error path see the new track
                currentMusic = music;
                mediaPlayer.setDataSource(context,uri);
                mediaPlayer.prepare();
            } else {
                boolean contains = url.contains(".m3u8");
                music.isM3u8 = contains;
                currentMusic = music;
                if (!contains) {
                    // A non-empty auth value is sent as an Authorization request header; without
                    // one, the URL string is passed directly.
                    if (!TextUtils.isEmpty(music.getAuth())) {
                        HashMap<String, String> header = new HashMap<>(1);
                        header.put("Authorization",music.getAuth());
                        Uri uri2 = Uri.parse(url);
                        mediaPlayer.setDataSource(context,uri2,header);
                    }else {
                        mediaPlayer.setDataSource(url);
                    }

                    // Armed before prepareAsync so that playTimeoutTask runs if ten seconds pass
                    // without onPrepared, which cancels it.
                    startPlayTimeout();
                    mediaPlayer.prepareAsync();
                }else {
                   // The previous stream's pending request is cancelled and its segment list
                   // cleared before the new M3u8Player is created and run on TaskThread.
                   M3u8Player previous = m3u8Player;
                   if (previous!=null){
                       PendingRequest call = M3u8Player.currentCall;
                       if (call != null) {
                           call.cancel();
                       }
                       ((Vector) previous.payload).clear();
                   }
                   m3u8Player = new M3u8Player(music,this);
                    TaskThread taskThread = TaskThread.INSTANCE;
                    taskThread.ensureHandler();
                    taskThread.handler.post(m3u8Player);
                }
            }

            return true;
        }catch (Exception e){
            e.printStackTrace();
            Log.w("sen log","play exception: "+e.getMessage());
            // Any exception while switching counts as a play failure, so onPlayError moves on to
            // the next track.
            onPlayError(61129,"播放器访问资源失败");
            return false;
        }
    }

    /**
     * Removes any earlier timeout first, so this method leaves a single pending ten-second post.
     */
    public final void startPlayTimeout() {

        stopPlayTimeout();
        Log.i("zzc_audio", "startPlayTimeoutTask : " + 10000);

        mainHandler.postDelayed(playTimeoutTask,10000);

    }

    public final void stopPlayTimeout() {
        Log.i("zzc_audio", "stopPlayTimeoutTask ");
        mainHandler.removeCallbacks(playTimeoutTask);
    }

    /**
     * Builds a fresh PlaybackStateCompat from the old one, changing only state, position, speed
     * and update time. The custom-action list is copied into a new list.
     */
    public final void updatePlaybackState(){

        PlaybackStateCompat oldState = playbackState;
        List oldCaCustomActions = new ArrayList();
        List oldCustomActions = oldState.i;
        if (oldCustomActions != null) {
            oldCaCustomActions.addAll(oldCustomActions);
        }
        // The position is 0 whenever the track is unprepared, because getCurrentPosition returns 0
        // then.
        int newState = isPlaying() ? 3 : 2;
        long currentPosition = getCurrentPosition();
        long updateTime = SystemClock.elapsedRealtime();
        playbackState = new PlaybackStateCompat(
                 newState,  currentPosition, oldState.c,  1.0f,
                oldState.e,  oldState.f,
                oldState.g,
                updateTime, oldCaCustomActions,
                oldState.j,  oldState.k);
        mediaSession.setPlaybackState(playbackState);
    }

    @Override
    public final void onCompletion(MediaPlayer mp) {

        Log.i("i",  "onCompletion -------------- >" + currentMusic);
        // Completion from any other MediaPlayer instance is ignored.
        if (mediaPlayer != null && mediaPlayer.equals(mp)) {
            if (currentMusic.isM3u8) {
                // an m3u8 stream plays its segments one after another
                M3u8Player player = m3u8Player;
                Vector mPlaylist = (Vector) player.payload;
                // The finished segment is removed from the head of M3u8Player's list. While
                // segments remain, the next one plays and the track is not treated as finished.
                if (!mPlaylist.isEmpty()) {
                    mPlaylist.remove(0);
                }

                if (!mPlaylist.isEmpty()) {
                    player.playPlaylistItems();
                    return;
                }

            }

            boolean res;

            if (!isPrepared()) {
                Log.w("i", "mPrepareDone is false..... >");
            } else {
                // A null track, or one whose local flag is 2, stops here without advancing.
                res = this.currentMusic != null && currentMusic.getLocal() != 2;

                if (res) {
                    currentMusic.setSelected(false);
                    if (playList != null && !playList.isEmpty()) {
                        TaskThread taskThread = TaskThread.INSTANCE;
                        taskThread.ensureHandler();
                        taskThread.handler.removeCallbacks(progressTask);

                        // A track that played to the end clears the retry counter, so later
                        // failures again get three skip attempts.
                        playState.retryCount = 0;
                        post(new com.rentenia.sdk.android.transport.rpc.a_2(this,25));

                        // SEQUENCE stops after the last entry, ONE_LOOP replays the same index,
                        // and other modes use nextIndex; for example, ALL_LOOP at index 2 of three
                        // tracks wraps to 0.
                        if (playMode != PlayMode.SEQUENCE || PlaylistUtils.indexOfMusic(playList, currentMusic) != playList.size() - 1) {
                            int index = playMode == PlayMode.ONE_LOOP
                                    ? PlaylistUtils.indexOfMusic(playList, currentMusic)
                                    : PlaylistUtils.nextIndex(playMode, playList, currentMusic);
                            playAt( index);
                        }
                    } else {
                        Log.i("zzc", "mDataList is null or empty ");
                    }

                }
            }
        }
    }

    @Override
    public final boolean onError(MediaPlayer mp, int what, int extra) {
        Log.w("i", "play error: what=" + what + "  extra=" + extra);
        onPlayError(what, "" + extra);
        return false;
    }

    @Override
    public final void onPrepared(MediaPlayer mp) {
        Log.d("i", "----------------onPrepared---------------- >" + currentMusic);
        // Cancelled before the instance check, so any finished preparation clears the timeout.
        stopPlayTimeout();
        if (mediaPlayer != null && mediaPlayer.equals(mp)) {
            if (currentMusic !=null){
                currentMusic.setSelected(true);

                // Only local tracks are saved as JSON under last_history_music_info. PlayerTask
                // mode 0 reads this back and replays it when a player is next built.
                if (currentMusic.getLocal() == 0) {

                    SharedPreferences preferences =context.getSharedPreferences("jl_audio", Context.MODE_PRIVATE);
                    Gson gson = PlaylistUtils.GSON;
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("last_history_music_info", gson.toJson((Object) currentMusic));
                    editor.apply();
                }
                post(new com.google.gson.internal.c_2(11));
            }

            try {
                ((AtomicInteger) playState.status).set(1);

                // a restored history track resumes at its saved position
                if (currentMusic.getLocal() != 0 || !currentMusic.isHistory) {
                    mediaPlayer.start();
                    startProgressUpdates();
                    ActionLambda.getInstance().onPlaybackStarted();
                }else {
                    // The seek does not start playback; onSeekComplete only reposts progressTask.
                    mediaPlayer.seekTo(currentMusic.getPosition());
                }


            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onSeekComplete(MediaPlayer mp) {
        // Reacts only to this instance's seeks, by running progressTask at once on TaskThread.
        if (mediaPlayer == mp){
            TaskThread taskThread = TaskThread.INSTANCE;
            taskThread.ensureHandler();
            taskThread.handler.post(progressTask);
        }

    }
}
