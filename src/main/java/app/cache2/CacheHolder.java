package app.cache2;

import events2.PlaybackMetadata;

public abstract class CacheHolder {
    /**
     * One instance shared process-wide, created when the class is first loaded.
     */
    public static final PlaybackMetadata cache = new PlaybackMetadata(16);
}
