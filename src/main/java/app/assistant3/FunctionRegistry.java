/*
 * Builds, once at class load, a map from function name to VoiceFunction constant covering the
 * MediaControl, VolumeFunction and AudioModeFunction enums; VoiceFunction reaches it through its
 * companion field.
 */
package app.assistant3;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class FunctionRegistry {
   public static final FunctionRegistry INSTANCE = new FunctionRegistry();
   public static final LinkedHashMap functionsByName;
   
   static {
      kotlin.enums.EnumEntries audioModes = AudioModeFunction.getEntries();
      ArrayList list = (ArrayList) kotlin.collections.CollectionsKt.plus(VolumeFunction.getEntries(), audioModes);
      // The result runs MediaControl, then VolumeFunction, then AudioModeFunction, which is also
      // the map's iteration order; a repeated name keeps its first position but takes the later
      // constant.
      ArrayList functions = (ArrayList) kotlin.collections.CollectionsKt.plus(MediaControl.getEntries(), list);
      int capacity = kotlin.collections.MapsKt.mapCapacity(kotlin.collections.CollectionsKt.collectionSizeOrDefault(functions, 10));
      // With the ten shown functions, mapCapacity(10) gives 14, which this floor raises to 16.
      int initialCapacity = capacity < 16 ? 16 : capacity;
      LinkedHashMap map = new LinkedHashMap<>(initialCapacity);
      // Indexes every voice function by its function name.
      for (Object function : functions) {
         map.put(((VoiceFunction) function).getFunctionName(), function);
      }
      
      functionsByName = map;
   }
}
