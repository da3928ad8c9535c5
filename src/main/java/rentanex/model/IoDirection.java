/*
 * Two-value direction enum with a cached Kotlin entries list.
 */
package rentanex.model;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum IoDirection {
   INPUT,
   OUTPUT;

   private static final EnumEntries $ENTRIES;

   static {
      // Built once, so getEntries avoids the array copy that values() makes.
      $ENTRIES = EnumEntriesKt.enumEntries(values());
   }

   @NotNull
   public static EnumEntries getEntries() {
      return $ENTRIES;
   }
}
