package obletix;

public abstract class ObleTixDefaults {

    public static final ObleTixColors colors = new ObleTixColors();
    /**
     * Mask 63 has bit 0 set, so the 0 passed here is replaced by the default home icon. Unlike
     * colors, this field is not final.
     */
    public static ObleTixDrawables drawables = new ObleTixDrawables(0, 63);

    /** The touch-controls sheet's icons, taken from drawables when read. */
    public static final ObleTixIcons icons = new ObleTixIcons();
}
