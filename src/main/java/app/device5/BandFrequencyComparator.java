/*
 * Orders BandInfo objects by ascending frequency, so a list of equalizer bands can be sorted low
 * to high.
 */
package app.device5;

import com.rentenia.sdk.android.api.model.eq.BandInfo;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class BandFrequencyComparator implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        // Both arguments are cast to BandInfo, so any other type throws ClassCastException.
        // compareValues puts a null frequency before any non-null one.
        return ComparisonsKt.compareValues(((BandInfo) a).getFrequency(),
                ((BandInfo) b).getFrequency());
    }
}
