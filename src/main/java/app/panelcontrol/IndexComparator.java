/*
 * Sorts ExperienceViewState items by handing an order key to MapUtils.compareNullable; both
 * arguments must be ExperienceViewState or the casts throw ClassCastException.
 */
package app.panelcontrol;

import app.dashboard.ExperienceViewState;

import app.maps.MapUtils;

import java.util.Comparator;

/**
 * Variant 0 and any unknown value order by categoryInfo.order; variant 1 orders by
 * experienceButton.localOrder.
 */
public final class IndexComparator implements Comparator {
   /**
    * Fixed at construction, so one comparator always uses the same key.
    */
   public final int variant;

   public IndexComparator(int variant) {
      this.variant = variant;
   }

   @Override
   public final int compare(Object first, Object second) {
      switch(this.variant) {
      case 0:
         // getOrder() is boxed with Integer.valueOf, while case 1 passes getLocalOrder() to
         // compareNullable unchanged.
         return MapUtils.compareNullable(Integer.valueOf(((ExperienceViewState)first).getCategoryInfo().getOrder()), Integer.valueOf(((ExperienceViewState)second).getCategoryInfo().getOrder()));
      case 1:
         // Example: with variant 1, two items are ordered by their buttons' localOrder alone,
         // whatever their categoryInfo holds.
         return MapUtils.compareNullable(((ExperienceViewState)first).getExperienceButton().getLocalOrder(), ((ExperienceViewState)second).getExperienceButton().getLocalOrder());
      default:
         return MapUtils.compareNullable(Integer.valueOf(((ExperienceViewState)first).getCategoryInfo().getOrder()), Integer.valueOf(((ExperienceViewState)second).getCategoryInfo().getOrder()));
      }
   }
}
