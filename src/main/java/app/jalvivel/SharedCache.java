/*
 * Holds one static LinkedHashMap shared across the process and kept in insertion order.
 */
package app.jalvivel;

import java.util.LinkedHashMap;

public abstract class SharedCache {
   public static final LinkedHashMap cache = new LinkedHashMap();
}
