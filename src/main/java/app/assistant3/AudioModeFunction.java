/*
 * Lists the audio-mode voice functions, each bound to the snake_case name from getFunctionName.
 * FunctionRegistry folds getEntries into its name-keyed map, so these names must stay unique
 * across every VoiceFunction enum or one entry replaces another.
 */
package app.assistant3;

import org.jetbrains.annotations.NotNull;

public enum AudioModeFunction implements VoiceFunction
{
   TurnTransparencyOn("turn_transparency_on"),
   TurnTransparencyOff("turn_transparency_off"),
   TurnAncOn("turn_anc_on"),
   TurnAncOff("turn_anc_off");
   
   @NotNull
   private final String functionName;
   
   private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
   
   private AudioModeFunction(String functionName) {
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
