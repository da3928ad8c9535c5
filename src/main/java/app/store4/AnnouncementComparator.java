/*
 * Orders Bundle2 values by their isFreeOfCharge flag through MapUtils.compareValues. An argument
 * of any other type throws ClassCastException.
 */
package app.store4;

import app.model.Bundle2;
import java.util.Comparator;
import app.util.MapUtils;

public final class AnnouncementComparator implements Comparator {

    @Override
    public final int compare(Object a, Object b) {
        return MapUtils.compareValues(
                ((Bundle2) a).isFreeOfCharge(),
                ((Bundle2) b).isFreeOfCharge()
        );
    }
}
