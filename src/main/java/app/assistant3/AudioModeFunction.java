package app.assistant3;

import org.jetbrains.annotations.NotNull;

public enum AudioModeFunction implements VoiceFunction
{
   /**
    * These names key FunctionRegistry.functionsByName; a name shared with another VoiceFunction
    * would replace that entry in the map.
    */
   TurnTransparencyOn("turn_transparency_on"),
   TurnTransparencyOff("turn_transparency_off"),
   TurnAncOn("turn_anc_on"),
   TurnAncOff("turn_anc_off");
   
   @NotNull
   private final String functionName;
   
   private static final hv.a_2 $ENTRIES = Jm.a_2.v(values());
   
   private AudioModeFunction(String functionName) {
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
