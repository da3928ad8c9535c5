/*
 * Gives, by the variant number fixed at construction, the list of service entries a brand offers
 * and whether it is dismissible. items gives variants 2 and 3, and any number outside 0 to 11, a
 * one-element list holding a new ExperienceType built from the native-assistant feature id. Every
 * other variant gets the shared empty list.
 */
package devices;

import app.appkit2.ExperienceType;
import app.appkit2.FeatureId;
import kotlin.collections.EmptyList;

import kotlin.collections.CollectionsKt;

import java.util.List;

public final class DeviceServices2 extends BrandServices {
    // Selects which brand's values this instance returns.
    public final int variant;

    public DeviceServices2(int variant) {
        this.variant = variant;
    }

    @Override
    public final List items() {
        // Both the shared EmptyList and the single-item list from listOf are read-only, so a
        // caller that needs to add entries must copy the result first.
        switch (this.variant) {
            case 0:
                return EmptyList.INSTANCE;
            case 1:
                return EmptyList.INSTANCE;
            case 2:
                return CollectionsKt.listOf(new ExperienceType(FeatureId.NATIVE_ASSISTANT.getId()));
            case 3:
                return CollectionsKt.listOf(new ExperienceType(FeatureId.NATIVE_ASSISTANT.getId()));
            case 4:
                return EmptyList.INSTANCE;
            case 5:
                return EmptyList.INSTANCE;
            case 6:
                return EmptyList.INSTANCE;
            case 7:
                return EmptyList.INSTANCE;
            case 8:
                return EmptyList.INSTANCE;
            case 9:
                return EmptyList.INSTANCE;
            case 10:
                return EmptyList.INSTANCE;
            case 11:
                return EmptyList.INSTANCE;
            default:
                return CollectionsKt.listOf(new ExperienceType(FeatureId.NATIVE_ASSISTANT.getId()));
        }
    }

    @Override
    public final boolean isDismissible() {
        // Only variant 2 overrides, to false. DeviceSpec.isDismissible is a separate check, and 2
        // is not among the variants it changes.
        switch (this.variant) {
            case 2:
                return false;
            default:
                return super.isDismissible();
        }
    }
}
