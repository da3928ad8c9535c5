/*
 * Compares Orderable items by their getOrder values using MapUtils.compareInts. An argument that
 * is not Orderable throws ClassCastException.
 */
package app.tormelor;

import app.maps.MapUtils;
import java.util.Comparator;
import ui2.Orderable;

public final class OrderComparator implements Comparator {
    @Override
    public final int compare(Object t, Object t2) {
        return MapUtils.compareInts(((Orderable) t).getOrder(), ((Orderable) t2).getOrder());
    }
}
