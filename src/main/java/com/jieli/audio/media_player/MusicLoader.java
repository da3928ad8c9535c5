/*
 * Reads the device's audio library from MediaStore once and caches it as a list of Music entries.
 * Only rows flagged as music that last at least ten seconds are kept. The required permission
 * depends on the platform version, and a missing permission caches an empty list. The constructor
 * registers a DataHandler2 content observer, running on the main looper, for the audio collection.
 * MusicPlayer adds its observer to the observers list and fills its play list from loadMusic.
 */
package com.jieli.audio.media_player;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.BaseColumns;
import android.provider.MediaStore;

import androidx.lifecycle.a0_2;

import java.util.ArrayList;
import java.util.List;

import androidx.core.content.ContextCompat;

public final class MusicLoader {

    public final String tag = MusicLoader.class.getSimpleName();
    public static final Uri contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
    /**
     * The loop looks up each column by name, so the order of this array does not matter.
     */
    public static final String[] projection = { BaseColumns._ID, MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.ALBUM, MediaStore.Audio.Media.DURATION, MediaStore.Audio.Media.SIZE, MediaStore.Audio.Media.ARTIST, MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.IS_MUSIC };

    public final Context context;
    public final ContentResolver contentResolver;
    /**
     * Null until the first loadMusic call. Once set, later calls return it unchanged, including an
     * empty list cached after a permission refusal.
     */
    public ArrayList musicList;

    public final ArrayList observers = new ArrayList();

    public final a0_2 reloadTask = new a0_2(this, 5);

    public MusicLoader(Context context, ContentResolver contentResolver) {
        this.context = context;
        this.contentResolver = contentResolver;

        // Passing false limits notifications to the collection URI itself, not the URIs beneath
        // it.
        DataHandler2 observer = new DataHandler2(this, new Handler(Looper.getMainLooper()));
        contentResolver.registerContentObserver(contentUri, false, observer);
    }

    public final List loadMusic() {
        if (musicList == null) {
            ArrayList songs = new ArrayList() ;
            // Android 13 and later need READ_MEDIA_AUDIO, earlier versions READ_EXTERNAL_STORAGE.
            // Without it the empty list is stored, so loadMusic does not query again while
            // musicList stays set.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_MEDIA_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                    musicList = songs;
                    return songs;
                }
            } else {
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    musicList = songs;
                    return songs;
                }
            }


            // The LIKE '%%' filter matches any non-null title, so rows with a null title are left
            // out; results are sorted by _ID.
            Cursor cursor = contentResolver.query(contentUri, projection, "title LIKE '%%'", null, BaseColumns._ID);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        int pathIndex = cursor.getColumnIndex(MediaStore.Audio.Media.DATA);
                        // A missing DATA, _ID or IS_MUSIC column ends the scan with the rows
                        // gathered so far. A missing title, album, duration, size or artist column
                        // falls back to null or 0.
                        if(pathIndex < 0){
                            break;
                        }

                        String path = cursor.getString(pathIndex);
                        int idIndex = cursor.getColumnIndex(BaseColumns._ID);
                        long id;
                        if (idIndex < 0) {
                            break;
                        }
                        id = cursor.getLong(idIndex);
                        // The playable URL is the audio collection URI with the row id appended,
                        // so id 42 becomes that URI followed by /42.
                        String url = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI.buildUpon().appendPath(String.valueOf(id)).build().toString();

                        int titleIndex = cursor.getColumnIndex(MediaStore.Audio.Media.TITLE);
                        String title = titleIndex < 0 ? null : cursor.getString(titleIndex);

                        int albumIndex = cursor.getColumnIndex(MediaStore.Audio.Media.ALBUM);
                        String album = albumIndex < 0 ? null : cursor.getString(albumIndex);

                        int durationIndex = cursor.getColumnIndex(MediaStore.Audio.Media.DURATION);
                        int duration = durationIndex < 0 ? 0 : cursor.getInt(durationIndex);

                        int sizeIndex = cursor.getColumnIndex(MediaStore.Audio.Media.SIZE);
                        long size = sizeIndex >= 0 ? cursor.getLong(sizeIndex) : 0;

                        int artistIndex = cursor.getColumnIndex(MediaStore.Audio.Media.ARTIST);
                        String artist = artistIndex < 0 ? null : cursor.getString(artistIndex);

                        Music music = new Music(
                                id, title, album, duration, size, artist, url, null, 0
                        );

                        int isMusicIndex = cursor.getColumnIndex(MediaStore.Audio.Media.IS_MUSIC);
                        if (isMusicIndex < 0) {
                            break;
                        }

                        // only real music tracks of at least ten seconds
                        if (cursor.getInt(isMusicIndex) != 0 && music.getDuration() >= 10000) {
                            songs.add(music);
                        }
                    } while (cursor.moveToNext());
                    // Reached whether the loop ends normally or through a break, so the cursor is
                    // closed on both paths.
                    cursor.close();
                }else if (cursor != null) {
                    cursor.close();
                }
            }
            musicList = songs;
        }
        return musicList;
    }
}
