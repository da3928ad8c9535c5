package app.assistant3;

import org.jetbrains.annotations.NotNull;

public enum MediaControl implements VoiceFunction
{
   /**
    * These names are the keys in FunctionRegistry.functionsByName, so each must stay unique across
    * all voice functions.
    */
   StartMusic("start_music"),
   StopMusic("stop_music"),
   NextSong("next_song"),
   PreviousSong("previous_song");
   
   @NotNull
   private final String functionName;
   
   private static final hv.a_2 $ENTRIES = Jm.a_2.v(values());
   
   private MediaControl(String functionName) {
      this.functionName = functionName;
   }
   
   @Override
   @NotNull
   public String getFunctionName() {
      return this.functionName;
   }
   
   @NotNull
   public static hv.a_2 getEntries() {
      return $ENTRIES;
   }
}
