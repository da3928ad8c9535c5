/*
 * Holds one shared colour set and one drawable set, with every drawable default selected.
 */
package app.music.sharing;

public abstract class MusicSharingDefaults {

    public static final MusicSharingColors colors = new MusicSharingColors();
    public static MusicSharingDrawables drawables = new MusicSharingDrawables(0, 0, 63);
}
