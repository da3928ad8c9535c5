/*
 * Fixed BrandSpec whose getters return constants or the values of final fields that are set once
 * per instance. It shares its layout id, default state, actions and extras table with
 * StandardFeatureConfig. It gets the extras by building a StandardFeatureConfig on each call.
 * WrappedProvider returns a new instance of this class from getSpec.
 */
package devices;

import app.appkit2.FeatureId;
import app.appkit2.TextScale;
import app.appkit2.ScaledValue;



import kotlin.collections.EmptyList;

import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;

public final class AssistantFeatureConfig extends BrandSpec {
   /**
    * getActions returns this one-element list holding the chat feature id, and fireflyTags below
    * backs getServices.
    */
   public final List tags = CollectionsKt.listOf(FeatureId.CHAT_AI.getId());
   public final List fireflyTags = CollectionsKt.listOf("fireflies.sw.feature.rentenia.com");
   public final boolean showInMenu = true;
   public final boolean pinned = true;
   public final boolean hidden;
   /**
    * The constructor sets this to the empty-list singleton and it is final, so getItems always
    * returns an empty list.
    */
   public final EmptyList sourceType;

   public AssistantFeatureConfig() {
      this.hidden = false;
      this.sourceType = EmptyList.INSTANCE;
   }

   @Override
   public List getItems() {
      return this.sourceType;
   }

   @Override
   public ControlState getDefaultState() {
      return DisabledControl.INSTANCE;
   }

   @Override
   public String getTitle() {
      return "bragiai";
   }

   @Override
   public List getActions() {
      return this.tags;
   }

   @Override
   public boolean isPendingDelete() {
      return false;
   }

   @Override
   public boolean isLoading() {
      return true;
   }

   @Override
   public boolean isError() {
      // Reads hidden, which the constructor fixes at false, so every instance reports false here.
      return this.hidden;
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
      return 2131231750;
   }

   @Override
   public Map getExtras() {
      // A new StandardFeatureConfig is built on each call, so this map always follows that class's
      // table, and an edit there changes the extras here too.
      return (new StandardFeatureConfig()).getExtras();
   }

   @Override
   public List getServices() {
      return this.fireflyTags;
   }

   @Override
   public boolean isEnabled() {
      return this.showInMenu;
   }

   @Override
   public boolean isFailed() {
      return true;
   }

   @Override
   public boolean isDismissible() {
      return this.pinned;
   }

   /** The brand keeps each push for the inbox (MessagingService saves it); its brand space opens it. */
   @Override
   public boolean isInboxEnabled() {
      return true;
   }
}
