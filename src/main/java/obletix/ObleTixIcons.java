package obletix;

/**
 * The touch-controls sheet's icons (ObleTixDefaults.icons), read from the current
 * ObleTixDefaults.drawables: the header shows the feature icon, its action the close button, the
 * info card the info header icon.
 */
public final class ObleTixIcons {

    public int getHeaderIcon() {
        return ObleTixDefaults.drawables.featureIcon;
    }

    public int getHeaderActionIcon() {
        return ObleTixDefaults.drawables.closeButton;
    }

    public int getInfoIcon() {
        return ObleTixDefaults.drawables.infoHeaderIcon;
    }
}
