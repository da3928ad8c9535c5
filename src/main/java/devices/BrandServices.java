package devices;

import java.util.List;

/** The extra services a brand build offers (DeviceProfile.getServices()); DeviceServices2 gives them. */
public abstract class BrandServices {
    public abstract List items();

    public boolean isDismissible() {
        return true;
    }
}
