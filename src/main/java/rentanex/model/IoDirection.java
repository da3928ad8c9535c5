package rentanex.model;

import org.jetbrains.annotations.NotNull;

import enums.EnumEntries;
import enumutil.EnumEntriesFactory;

public enum IoDirection {
   INPUT,
   OUTPUT;

   private static final EnumEntries $ENTRIES;

   static {
      // Entries are built once from values(), in declaration order.
      $ENTRIES = EnumEntriesFactory.entriesOf(values());
   }

   @NotNull
   public static EnumEntries getEntries() {
      return $ENTRIES;
   }
}
