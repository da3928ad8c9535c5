/*
 * Holds one insertion-ordered map, created with the object and never replaced.
 */
package app.flow6;

import java.util.LinkedHashMap;

public final class MapHolder {
    public final LinkedHashMap map = new LinkedHashMap();
}
