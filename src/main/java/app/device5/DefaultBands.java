/*
 * Holds a shared default list of equalizer presets, starting as Kotlin's empty list. The field is
 * public, static and not final, so any code may replace it.
 */
package app.device5;

import com.rentenia.sdk.android.api.model.eq.Preset;

import java.util.List;

import kotlin.collections.EmptyList;

public abstract class DefaultBands {
    public static List<Preset> defaultList = (List) EmptyList.INSTANCE;
}
