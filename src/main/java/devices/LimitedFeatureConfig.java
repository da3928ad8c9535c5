/*
 * Fixed BrandSpec that IndexedProviderB returns for variant 3. Every getter returns a constant; it
 * sets a limit of 20 and uses the single chat feature id as its actions. Its extras table holds
 * four model entries, and three of them carry the same keys and values as in
 * StandardFeatureConfig.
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

public final class LimitedFeatureConfig extends BrandSpec {
   @Override
   public String getTitle() {
      return "c274a10d-1aed-4392-b43c-090de453da0e";
   }

   @Override
   public int getLimit() {
      return 20;
   }

   @Override
   public List getActions() {
      return CollectionsKt.listOf(FeatureId.CHAT_AI.getId());
   }

   @Override
   public boolean isError() {
      return true;
   }

   @Override
   public boolean isDismissible() {
      return false;
   }

   @Override
   public boolean isFailed() {
      return true;
   }

   @Override
   public boolean isInteractive() {
      return false;
   }

   @Override
   public boolean isLoading() {
      return true;
   }

   @Override
   public ScaledValue getIcon() {
      return TextScale.LARGE;
   }

   @Override
   public int getLayoutId() {
      // Same value as the first extras entry below.
      return 2131231738;
   }

   @Override
   public Map getExtras() {
      // The four keys are distinct, so mapOf keeps every pair, and the second and fourth keys map
      // to the same value. A new map is built on every call.
      return MapsKt.mapOf(new Pair[]{new Pair(DeviceModel2.DEFUNC_TRUE_VIBE, 2131231738), new Pair(DeviceModel2.DEFUNC_TRUE_BASIC, 2131231736), new Pair(DeviceModel2.DEFUNC_TRUE_LITE, 2131231737), new Pair(DeviceModel2.DEFUNC_TRUE_MUSIC, 2131231736)});
   }

   @Override
   public boolean isEnabled() {
      return false;
   }
}
