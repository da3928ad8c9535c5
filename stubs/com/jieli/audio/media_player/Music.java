// Stand-in for the JieLi media-player track bean (com.jieli.audio.media_player.Music) that the
// vendor SDK ships and the tree's media player uses: one track of the phone's music library (or a
// remote/streamed one), as MusicLoader builds it from the MediaStore and PlayerTask restores it
// from its saved JSON. Written from the callers in src/main/java/com/jieli/audio/media_player.
package com.jieli.audio.media_player;

public class Music {
    private long id;
    private String title;
    private String album;
    /** Length in milliseconds. */
    private int duration;
    /** File size in bytes. */
    private long size;
    private String artist;
    private String url;
    /** Value of the Authorization header sent when streaming [url]; null or empty for none. */
    private String auth;
    /** Where the track comes from: 0 = the phone's library (MusicPlayer seeks/resumes it), else remote kinds. */
    private int local;
    private boolean selected;
    /** Last playback position in milliseconds (resumed for a restored history track). */
    private int position;

    /** Set by MusicPlayer when the url is an HLS (m3u8) stream. */
    public boolean isM3u8;
    /** True for the track restored from the saved state: it is positioned, not started. */
    public boolean isHistory;

    public Music() {
    }

    public Music(long id, String title, String album, int duration, long size, String artist, String url,
                 String auth, int local) {
        this.id = id;
        this.title = title;
        this.album = album;
        this.duration = duration;
        this.size = size;
        this.artist = artist;
        this.url = url;
        this.auth = auth;
        this.local = local;
    }

    public long getId() { return id; }
    public String getTitle() { return title; }
    public String getAlbum() { return album; }
    public int getDuration() { return duration; }
    public long getSize() { return size; }
    public String getArtist() { return artist; }
    public String getUrl() { return url; }
    public String getAuth() { return auth; }
    public int getLocal() { return local; }
    public boolean isSelected() { return selected; }
    public void setSelected(boolean selected) { this.selected = selected; }
    public int getPosition() { return position; }
    public void setPosition(int position) { this.position = position; }

    @Override
    public String toString() {
        return "Music{id=" + id + ", title=" + title + ", url=" + url + ", local=" + local + "}";
    }
}
