/*
 * Holds a shared default protobuf map entry whose key and value are both typed as strings.
 */
package app.protocol;

import com.google.protobuf.MapEntryLite;
import com.google.protobuf.WireFormat;

public abstract class StringMapDefaults {
   public static final MapEntryLite defaultEntry;

   static {
      WireFormat.FieldType type = WireFormat.FieldType.STRING;
      defaultEntry = MapEntryLite.newDefaultInstance(type, "", type, "");
   }
}
