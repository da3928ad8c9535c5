/*
 * Holds one ad group as parallel per-ad arrays of states, URIs and durations under a group index.
 * It finds the next ad after a given index whose state is 0 or 1. equals and hashCode use the
 * index and the contents of all three arrays.
 */
package ads.playback;

import android.net.Uri;

import java.util.Arrays;

import androidx.media3.common.util.Assertions;

public final class AdGroup {

    public final int index;
    public final long[] durationsUs;
    public final int[] states;
    public final Uri[] uris;

    public AdGroup(int index, int[] states, Uri[] uris, long[] durationsUs) {
        // Only states and uris must match in length; durationsUs is stored as given. All three
        // arrays are kept by reference, so later changes made by the caller show through.
        Assertions.checkArgument(states.length == uris.length);
        this.index = index;
        this.states = states;
        this.uris = uris;
        this.durationsUs = durationsUs;
    }

    // Returns the first index after the given one whose state is 0 or 1, or the array length if none
    public final int findNextAdIndex(int indexAfterContentPositionUs) {
        // Scanning starts one past the argument. With states {2, 0, 3}, an argument of -1 skips
        // index 0 and returns 1, while an argument of 1 skips index 2 and returns 3, the length.
        int nextAdIndex = indexAfterContentPositionUs + 1;
        while (true) {
            int[] adStates = states;
            if (nextAdIndex >= adStates.length) {
                return nextAdIndex;
            }
            int state = adStates[nextAdIndex];
            if (state == 0 || state == 1) {
                break;
            }
            nextAdIndex++;
        }
        return nextAdIndex;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o != null && AdGroup.class == o.getClass()) {
            AdGroup adGroup = (AdGroup) o;
            if (index != adGroup.index || !Arrays.equals(uris, adGroup.uris) || !Arrays.equals(states, adGroup.states) || !Arrays.equals(durationsUs, adGroup.durationsUs)) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int arrayHashCode = Arrays.hashCode(uris);
        // The Long.hashCode(0) terms add zero, so the hash rests on the same four fields that
        // equals compares.
        int result = ((index * 31 + Long.hashCode(0)) * 31 + arrayHashCode) * 31;
        result = (Arrays.hashCode(states) + result) * 31;
        return ((Arrays.hashCode(durationsUs) + result) * 31 + Long.hashCode(0)) * 31;
    }
}
