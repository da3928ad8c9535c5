package app.levels;

import android.os.Parcelable;

// Marker for parcelable values.
public interface ParcelableLevel extends Parcelable {
}
