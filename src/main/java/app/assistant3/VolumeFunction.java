/*
 * Lists the media volume up and down voice functions by their getFunctionName strings;
 * FunctionRegistry adds them after MediaControl and before AudioModeFunction in its name-keyed
 * map.
 */
package app.assistant3;

import org.jetbrains.annotations.NotNull;

public enum VolumeFunction implements VoiceFunction
{
   Up("media_volume_up"),
   Down("media_volume_down");
   
   @NotNull
   private final String functionName;
   
   private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
   
   private VolumeFunction(String functionName) {
      this.functionName = functionName;
   }
   
   @Override
   @NotNull
   public String getFunctionName() {
      return this.functionName;
   }
   
   @NotNull
   public static kotlin.enums.EnumEntries getEntries() {
      return $ENTRIES;
   }
}
