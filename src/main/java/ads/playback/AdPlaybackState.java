/*
 * Wraps an array of AdGroup values with its count and keeps two shared constants: EMPTY, which has
 * no groups, and EMPTY_AD_GROUP, which getAdGroup returns for negative indexes. Equality and
 * hashing depend only on the count and on the groups' own equals and hashCode.
 */
package ads.playback;

import android.net.Uri;

import java.util.Arrays;

import androidx.media3.common.util.Util;

public final class AdPlaybackState {

    public static final AdPlaybackState EMPTY = new AdPlaybackState(new AdGroup[0]);
    public static final AdGroup EMPTY_AD_GROUP;
    public final int adGroupCount;
    public final AdGroup[] adGroups;

    static {
        // Every array here has length zero and max is 0, so the copies and fills change nothing.
        // EMPTY_AD_GROUP ends up with index 0 and three empty arrays.
        int[] states = new int[0];
        Uri[] uris = new Uri[0];
        long[] durations = new long[0];
        int max = Math.max(0, 0);
        int[] statesCopy = Arrays.copyOf(states, max);
        Arrays.fill(statesCopy, 0, max, 0);
        int max2 = Math.max(0, 0);
        long[] durationsCopy = Arrays.copyOf(durations, max2);
        Arrays.fill(durationsCopy, 0, max2, -9223372036854775807L);
        EMPTY_AD_GROUP = new AdGroup(0, statesCopy, Arrays.copyOf(uris, 0), durationsCopy);
    }

    public AdPlaybackState(AdGroup[] adGroups) {
        adGroupCount = adGroups.length;
        this.adGroups = adGroups;
    }

    public final AdGroup getAdGroup(int adGroupIndex) {
        // getAdGroup(-1) returns EMPTY_AD_GROUP. An index equal to adGroupCount or above throws
        // ArrayIndexOutOfBoundsException.
        return adGroupIndex < 0 ? EMPTY_AD_GROUP : adGroups[adGroupIndex];
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && AdPlaybackState.class == obj.getClass()) {
            AdPlaybackState adPlaybackState = (AdPlaybackState) obj;
            // Util.areEqual(null, null) is true, so that test never returns false. The result
            // depends on the count and on element-wise AdGroup.equals.
            if (!Util.areEqual(null, null) || adGroupCount != adPlaybackState.adGroupCount || !Arrays.equals(adGroups, adPlaybackState.adGroups)) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The cast terms are constants, so only adGroupCount and the groups' hashes vary the
        // result.
        int result = ((adGroupCount * 961 + (int) 0L) * 31 + (int) -9223372036854775807L) * 961;
        return Arrays.hashCode(adGroups) + result;
    }

    @Override
    public final String toString() {
        // The text is the same fixed string for every instance and lists no groups.
        return "AdPlaybackState(adsId=null, adResumePositionUs=0, adGroups=[" + "])";
    }
}
