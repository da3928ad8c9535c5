package app.assistant3;

import org.jetbrains.annotations.NotNull;

public enum VolumeFunction implements VoiceFunction
{
   /**
    * These names key FunctionRegistry.functionsByName and must not clash with any other voice
    * function's name.
    */
   Up("media_volume_up"),
   Down("media_volume_down");
   
   @NotNull
   private final String functionName;
   
   private static final hv.a_2 $ENTRIES = Jm.a_2.v(values());
   
   private VolumeFunction(String functionName) {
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
