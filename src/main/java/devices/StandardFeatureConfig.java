/*
 * Fixed BrandSpec that IndexedProviderB returns for variant 2. AssistantFeatureConfig also builds
 * one to read this extras table instead of keeping its own. Every getter returns a constant or a
 * newly built list or map. The extras table maps device models to integer ids and, at 21 entries,
 * is the largest among these config classes.
 */
package devices;

import app.appkit2.FeatureId;
import app.appkit2.TextScale;
import app.appkit2.ScaledValue;



import kotlin.collections.MapsKt;

import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;

import rentenia.device.DeviceModel2;

import kotlin.Pair;

public final class StandardFeatureConfig extends BrandSpec {
   @Override
   public ControlState getDefaultState() {
      return DisabledControl.INSTANCE;
   }

   @Override
   public String getTitle() {
      return "rentenia";
   }

   @Override
   public Map getExtras() {
      // All 21 keys are distinct, so mapOf keeps every pair, and the fifth and sixth keys share
      // one value. Adding a model here also adds it to AssistantFeatureConfig's extras.
      return MapsKt.mapOf(new Pair[]{new Pair(DeviceModel2.GRIND_FUEL, 2131231873), new Pair(DeviceModel2.GRIND, 2131231872), new Pair(DeviceModel2.PUSH_ACTIVE, 2131232130), new Pair(DeviceModel2.CHP200, 2131231713), new Pair(DeviceModel2.T70, 2131232136), new Pair(DeviceModel2.T80_PLUS, 2131232136), new Pair(DeviceModel2.DEMO_QCC5181Rdp, 2131232131), new Pair(DeviceModel2.BRUSSELS, 2131231669), new Pair(DeviceModel2.HYDRABUDS, 2131231903), new Pair(DeviceModel2.HYDRABUDS_SPORT, 2131231904), new Pair(DeviceModel2.HYDRABUDS_ANC, 2131231902), new Pair(DeviceModel2.HAMA, 2131231874), new Pair(DeviceModel2.POWERNO_STUDIO_1000, 2131232114), new Pair(DeviceModel2.POWERNO_STUDIO_710, 2131232117), new Pair(DeviceModel2.POWERNO_STUDIO_500, 2131232116), new Pair(DeviceModel2.POWERNO_STUDIO_300, 2131232115), new Pair(DeviceModel2.POWERNO_FUN_700, 2131232095), new Pair(DeviceModel2.POWERNO_BUDS_500, 2131232091), new Pair(DeviceModel2.DEFUNC_TRUE_VIBE, 2131231738), new Pair(DeviceModel2.DEFUNC_TRUE_BASIC, 2131231736), new Pair(DeviceModel2.DEFUNC_TRUE_LITE, 2131231737)});
   }

   @Override
   public List getServices() {
      return CollectionsKt.listOf("fireflies.sw.feature.rentenia.com");
   }

   @Override
   public List getActions() {
      return CollectionsKt.listOf(FeatureId.CHAT_AI.getId());
   }

   @Override
   public boolean isCompleted() {
      return true;
   }

   @Override
   public boolean isFailed() {
      return true;
   }

   @Override
   public ScaledValue getIcon() {
      return TextScale.LARGE;
   }

   @Override
   public int getLayoutId() {
      // Same value that AssistantFeatureConfig returns from its own getLayoutId.
      return 2131231750;
   }
}
