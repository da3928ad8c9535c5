/*
 * Looks up, for each of the two ActivityMode arguments, the first category in
 * state.getCategories() whose getCategory() is that mode, and compares their getOrder() values
 * through MapUtils.compareNullable. A mode with no matching category yields a null order instead
 * of an exception. Both switch branches run the same code, so variant does not change the result.
 * The list is scanned afresh for each argument on every call, so one comparison costs two linear
 * passes.
 */
package app.panelcontrol;

import app.appkit2.ActivityMode;
import app.appkit2.UpgradeCategory;

import app.dashboard.DashboardUiState;

import app.maps.MapUtils;

import java.util.Comparator;
import java.util.Iterator;

// Orders activity modes by the order of their category in the dashboard state.
public final class ModeIndexComparator implements Comparator {
   public final int variant;
   /**
    * Read on every compare, so categories are looked up in whatever list getCategories() returns
    * at that moment.
    */
   public final DashboardUiState state;

   public ModeIndexComparator(DashboardUiState state, int variant) {
      this.variant = variant;
      this.state = state;
   }

   @Override
   public final int compare(Object first, Object second) {
      switch(this.variant) {
      case 0: {
         ActivityMode firstMode = (ActivityMode)first;
         UpgradeCategory firstCategory = null;
         Iterator iterator = ((Iterable)this.state.getCategories()).iterator();
         while(iterator.hasNext()) {
            UpgradeCategory category = (UpgradeCategory)iterator.next();
            // ActivityMode is an enum, so == matches the same constant.
            if(category.getCategory() == firstMode) {
               firstCategory = category;
               // Stopping here makes the first matching category win when a mode appears more than
               // once.
               break;
            }
         }
         Integer firstOrder = firstCategory != null ? Integer.valueOf(firstCategory.getOrder()) : null;

         ActivityMode secondMode = (ActivityMode)second;
         UpgradeCategory secondCategory = null;
         Iterator secondIterator = ((Iterable)this.state.getCategories()).iterator();
         while(secondIterator.hasNext()) {
            UpgradeCategory category = (UpgradeCategory)secondIterator.next();
            if(category.getCategory() == secondMode) {
               secondCategory = category;
               break;
            }
         }
         // If neither mode is found, both orders are null and compareNullable receives (null,
         // null).
         return MapUtils.compareNullable(firstOrder, secondCategory != null ? Integer.valueOf(secondCategory.getOrder()) : null);
      }
      default: {
         ActivityMode firstMode = (ActivityMode)first;
         UpgradeCategory firstCategory = null;
         Iterator iterator = ((Iterable)this.state.getCategories()).iterator();
         while(iterator.hasNext()) {
            UpgradeCategory category = (UpgradeCategory)iterator.next();
            if(category.getCategory() == firstMode) {
               firstCategory = category;
               break;
            }
         }
         Integer firstOrder = firstCategory != null ? Integer.valueOf(firstCategory.getOrder()) : null;

         ActivityMode secondMode = (ActivityMode)second;
         UpgradeCategory secondCategory = null;
         Iterator secondIterator = ((Iterable)this.state.getCategories()).iterator();
         while(secondIterator.hasNext()) {
            UpgradeCategory category = (UpgradeCategory)secondIterator.next();
            if(category.getCategory() == secondMode) {
               secondCategory = category;
               break;
            }
         }
         return MapUtils.compareNullable(firstOrder, secondCategory != null ? Integer.valueOf(secondCategory.getOrder()) : null);
      }
      }
   }
}
