/*
 * Lists the music playback voice functions, each keyed by the snake_case name from
 * getFunctionName; FunctionRegistry indexes these first, ahead of the volume and audio-mode
 * functions, when it builds its name map.
 */
package app.assistant3;

import org.jetbrains.annotations.NotNull;

public enum MediaControl implements VoiceFunction
{
   StartMusic("start_music"),
   StopMusic("stop_music"),
   NextSong("next_song"),
   PreviousSong("previous_song");
   
   @NotNull
   private final String functionName;
   
   private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
   
   private MediaControl(String functionName) {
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
