package devices;

import app.analytics4.Region2;
import app.appkit2.ScaledValue;
import app.appkit2.TextScale;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * The white-label spec of one brand build (DeviceProfile.getSpec()): its ids, artwork, feature
 * lists and flags. Brand classes (DeviceSpec, the *FeatureConfig classes) supply the title, layout
 * and extras and override what differs; everything else answers with the defaults below.
 */
public abstract class BrandSpec {
    /** The brand's id: a brand slug or a UUID. */
    public abstract String getTitle();

    /** The brand's logo drawable. */
    public abstract int getLayoutId();

    /** Model to image drawable id. */
    public abstract Map getExtras();

    /** Text scale of the brand's UI; brands that want larger text return TextScale.LARGE. */
    public ScaledValue getIcon() {
        return TextScale.SMALL;
    }

    /** The brand's fixed region, or null when the user picks one. */
    public Region2 getHeader() {
        return null;
    }

    public List getSections() {
        return Collections.emptyList();
    }

    public List getFooters() {
        return Collections.emptyList();
    }

    /** Feature ids the brand offers. */
    public List getActions() {
        return Collections.emptyList();
    }

    public List getItems() {
        return Collections.emptyList();
    }

    public List getServices() {
        return Collections.emptyList();
    }

    public int getLimit() {
        return 30;
    }

    /** The advanced-analytics switch: off unless a brand turns it on. */
    public ControlState getDefaultState() {
        return DisabledControl.INSTANCE;
    }

    public boolean isLoading() {
        return false;
    }

    public boolean isError() {
        return false;
    }

    public boolean isEnabled() {
        return true;
    }

    public boolean isVisible() {
        return true;
    }

    public boolean isDismissible() {
        return true;
    }

    public boolean isInteractive() {
        return true;
    }

    public boolean isFailed() {
        return false;
    }

    public boolean isCompleted() {
        return false;
    }

    public boolean isPendingDelete() {
        return false;
    }

    // The members below are what the app's callers read. The region and the app id are the values
    // the brand classes give under getHeader and getTitle. No brand class in the tree gives a value
    // for the others, so each holds the plainest default: flags off, empty strings.

    /** The brand's fixed region (getHeader), or null. */
    public Region2 getRegion() {
        return getHeader();
    }

    /** The app id the configuration server knows the build by (getTitle). */
    public String getAppId() {
        return getTitle();
    }

    /** Default: empty (no brand gives a name for analytics). */
    public String getName() {
        return "";
    }

    /** Default: empty (no brand gives one). */
    public String getVersion() {
        return "";
    }

    /** Default: empty (no brand gives a promotions app id). */
    public String getPromotionAppId() {
        return "";
    }

    /** Default: off. */
    public boolean isGuestMode() {
        return false;
    }

    /** Default: off. */
    public boolean isRegionCheckEnabled() {
        return false;
    }

    /** Default: off. */
    public boolean isEllipseVisible() {
        return false;
    }

    /** Default: off. */
    public boolean isComplete() {
        return false;
    }

    /** Default: off. */
    public boolean isRestricted() {
        return false;
    }

    /** Default: off. */
    public boolean isAcceptRequired() {
        return false;
    }

    /** Default: off. */
    public boolean isInboxEnabled() {
        return false;
    }

    /**
     * The JieLi flag (isLoading): the brand classes that answer it true are the brands whose
     * device configs are on JieLi chipsets (the Defunc builds, PowerNo).
     */
    public boolean isJieLiSupported() {
        return isLoading();
    }

    /** Default: off. */
    public boolean isGalvozoSupported() {
        return false;
    }
}
