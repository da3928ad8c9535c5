/*
 * Fixed BrandSpec that IndexedProviderB returns for variant 1. Each getter returns a constant.
 * getActions and getExtras build a new one-element list or map per call. The single extras entry
 * has the same key and value as one entry in StandardFeatureConfig's table.
 */
package devices;

import app.appkit2.TextScale;

import app.appkit2.ScaledValue;



import kotlin.collections.MapsKt;

import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;

import rentenia.device.DeviceModel2;

import kotlin.Pair;

public final class SingleModelFeatureConfig extends BrandSpec {
   @Override
   public String getTitle() {
      return "73242540-7e5e-4b9a-a14c-dbc1bc0dde97";
   }

   @Override
   public List getActions() {
      return CollectionsKt.listOf("bose-ag.sw.feature.rentenia.com");
   }

   @Override
   public boolean isInteractive() {
      return false;
   }

   @Override
   public boolean isDismissible() {
      return false;
   }

   @Override
   public boolean isCompleted() {
      return true;
   }

   @Override
   public ScaledValue getIcon() {
      return TextScale.LARGE;
   }

   @Override
   public int getLayoutId() {
      // This differs from the value stored in getExtras below, and the two are returned
      // independently of each other.
      return 2131231617;
   }

   @Override
   public Map getExtras() {
      return MapsKt.mapOf(new Pair(DeviceModel2.BRUSSELS, 2131231669));
   }

   @Override
   public boolean isVisible() {
      return false;
   }

   @Override
   public boolean isEnabled() {
      return false;
   }
}
