package rentanex.model;

import org.jetbrains.annotations.NotNull;

import enums.EnumEntries;
import enumutil.EnumEntriesFactory;

/**
 * Each constant carries a fixed lowercase raw string.
 */
public enum ChannelType {
   AGENT("agent"),
   STREAM("stream"),
   GENERAL("general");

   private static final EnumEntries $ENTRIES;
   @NotNull
   private final String rawValue;

   static {
      // Entries are built once from values(), in declaration order.
      $ENTRIES = EnumEntriesFactory.entriesOf(values());
   }

   private ChannelType(String rawValue) {
      this.rawValue = rawValue;
   }

   @NotNull
   public static EnumEntries getEntries() {
      return $ENTRIES;
   }

   @NotNull
   public final String getRawValue() {
      return this.rawValue;
   }
}
