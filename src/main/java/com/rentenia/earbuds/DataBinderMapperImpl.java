/*
 * Turns an inflated Android layout into its data binding object, keyed by the layout's resource
 * id. A static table turns each known resource id into a local index from 1 to 24. b then switches
 * on that index and checks the root view's tag against the expected "layout/<name>_0" string. On a
 * match it casts the views out of the array y0 returns and builds the matching binding class. An
 * unknown id falls through to null, a null tag raises RuntimeException and a mismatched tag raises
 * IllegalArgumentException. a hands back one further mapper from the androidx base adapters, and c
 * checks only the tag of the first view in an array and returns null.
 */
package com.rentenia.earbuds;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.airbnb.lottie.LottieAnimationView;
import com.rentenia.design.components.MediaPlayerView;
import com.rentenia.earbuds.presentation.webview.NavigationToolbarWidget;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.jieli.bluetooth.bean.a_2;

import databinding.ItemDeviceBinding;
import databinding.ItemDividerBinding;
import databinding.ItemFotaRequirementInfoBinding;
import databinding.ItemSettingsBinding;
import databinding.ItemHomeFeatureButtonBinding;
import databinding.ItemHomeHeaderBinding;
import databinding.ItemHomeIconButtonBinding;
import app.ui.indicator.IndicatorBinding;
import databinding.NavigationToolbarWidgetBinding;
import databinding.ViewToggleBinding;
import databinding.ActivityMainBinding;
import databinding.ActivityWebViewBinding;
import databinding.DialogFragmentAlertBinding;
import databinding.DialogFragmentBadConnectionBinding;
import databinding.DialogFragmentDefaultBinding;
import databinding.DialogFragmentDisconnectEarbudsBinding;
import databinding.DialogFragmentDisconnectEarbudsErrorBinding;
import databinding.DialogFragmentFactoryResetBinding;
import databinding.DialogFragmentNoInternetBinding;
import databinding.FragmentDashboardBinding;
import databinding.FragmentNoInternetBinding;
import databinding.FragmentStoreBinding;
import databinding.FragmentWebViewBinding;
import databinding.FragmentWelcomeInfoBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no instance state: every lookup value lives in static fields, so any instance gives the
 * same results for the same arguments.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices start at 1 because SparseIntArray.get returns 0 for a missing key, and b reads 0
   * as "not one of these layouts", so no layout may take index 0. Each value must also stay
   * unique, since it serves as a switch label in b.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 2;

  private static final int LAYOUT_DIALOGFRAGMENTALERT = 3;

  private static final int LAYOUT_DIALOGFRAGMENTBADCONNECTION = 4;

  private static final int LAYOUT_DIALOGFRAGMENTDEFAULT = 5;

  private static final int LAYOUT_DIALOGFRAGMENTDISCONNECTEARBUDS = 6;

  private static final int LAYOUT_DIALOGFRAGMENTDISCONNECTEARBUDSERROR = 7;

  private static final int LAYOUT_DIALOGFRAGMENTFACTORYRESET = 8;

  private static final int LAYOUT_DIALOGFRAGMENTNOINTERNET = 9;

  private static final int LAYOUT_FRAGMENTDASHBOARD = 10;

  private static final int LAYOUT_FRAGMENTNOINTERNET = 11;

  private static final int LAYOUT_FRAGMENTSTORE = 12;

  private static final int LAYOUT_FRAGMENTWEBVIEW = 13;

  private static final int LAYOUT_FRAGMENTWELCOMEINFO = 14;

  private static final int LAYOUT_ITEMDEVICE = 15;

  private static final int LAYOUT_ITEMDIVIDER = 16;

  private static final int LAYOUT_ITEMFOTAREQUIREMENTINFO = 17;

  private static final int LAYOUT_ITEMHOMEFEATUREBUTTON = 18;

  private static final int LAYOUT_ITEMHOMEHEADER = 19;

  private static final int LAYOUT_ITEMHOMEICONBUTTON = 20;

  private static final int LAYOUT_ITEMLOADING = 21;

  private static final int LAYOUT_ITEMSETTINGS = 22;

  private static final int LAYOUT_NAVIGATIONTOOLBARWIDGET = 23;

  /**
   * 24 is the highest index and equals the number of layouts, which is also the initial capacity
   * of the lookup table below. Adding a layout means adding a constant, a put line and a case in b
   * together.
   */
  private static final int LAYOUT_VIEWTOGGLE = 24;

  // Maps layout resource ids to the local layout indices used below
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(24);

  static {
    // Runs once when the class is initialised, before b or c can read the table. Each of the 24
    // resource ids pairs with exactly one local index. For example, R.layout.fragment_store maps
    // to 12, so a call to b with that id lands in the LAYOUT_FRAGMENTSTORE case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_view, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_alert, LAYOUT_DIALOGFRAGMENTALERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_bad_connection, LAYOUT_DIALOGFRAGMENTBADCONNECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_default, LAYOUT_DIALOGFRAGMENTDEFAULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_disconnect_earbuds, LAYOUT_DIALOGFRAGMENTDISCONNECTEARBUDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_disconnect_earbuds_error, LAYOUT_DIALOGFRAGMENTDISCONNECTEARBUDSERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_factory_reset, LAYOUT_DIALOGFRAGMENTFACTORYRESET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_no_internet, LAYOUT_DIALOGFRAGMENTNOINTERNET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dashboard, LAYOUT_FRAGMENTDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_no_internet, LAYOUT_FRAGMENTNOINTERNET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_store, LAYOUT_FRAGMENTSTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_web_view, LAYOUT_FRAGMENTWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_welcome_info, LAYOUT_FRAGMENTWELCOMEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_device, LAYOUT_ITEMDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_divider, LAYOUT_ITEMDIVIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_fota_requirement_info, LAYOUT_ITEMFOTAREQUIREMENTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_feature_button, LAYOUT_ITEMHOMEFEATUREBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_header, LAYOUT_ITEMHOMEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_icon_button, LAYOUT_ITEMHOMEICONBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_loading, LAYOUT_ITEMLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_settings, LAYOUT_ITEMSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.navigation_toolbar_widget, LAYOUT_NAVIGATIONTOOLBARWIDGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_toggle, LAYOUT_VIEWTOGGLE);
  }

  /**
   * Returns a new one-element list on each call, holding a new androidx base adapters
   * DataBinderMapperImpl. That class has the same simple name as this one, so the language
   * requires its fully qualified name.
   */
  @Override
  public final List<DataBinderMapper> a() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for a single root view: the id picks the case and the view's tag must
   * confirm it. It returns null only when the id is not in the table; for a known id it either
   * returns a new binding or throws.
   */
  @Override
  public final ViewDataBinding b(View view, int layoutId) {
    // An id absent from the table, such as a layout from another module, yields 0 here. That skips
    // the whole block and returns null without reading the view's tag.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A null tag fails here with RuntimeException before any case is chosen, so each case below
      // can assume a tag exists.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case follows one pattern: compare the tag with "layout/<layout name>_0" and build
      // the binding, or else throw IllegalArgumentException. The message comes from a_2.p, given a
      // prefix naming the layout and the tag received. No case falls through to the next.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMAIN: {
          // equals is called on the string literal, so the tag may be any object; a tag that is
          // not an equal String fails the match and leads to the throw below.
          if("layout/activity_main_0".equals(tag)) {
            // The second argument must exceed every index cast below: here it is 4, and indices 0
            // to 3 are read. If a layout's view types change, these casts throw
            // ClassCastException.
            Object[] bindings = ViewDataBinding.y0(view, 4, null, ActivityMainBinding.VIEWS_WITH_IDS);
            ComposeView composeView = (ComposeView) bindings[1];
            View overlay = (View) bindings[2];
            FragmentContainerView fragmentContainer = (FragmentContainerView) bindings[3];
            ActivityMainBinding binding = new ActivityMainBinding(null, view, composeView, overlay);
            // -1L sets all 64 bits of the flag word (0xFFFFFFFFFFFFFFFF in two's complement)
            // before D0 and w0 run. Every case that builds through y0 sets the flags this same
            // way.
            binding.dirtyFlags = -1L;
            ((FrameLayout) bindings[0]).setTag(null);
            // D0 receives the same view passed into b. On every path built through y0, w0 is the
            // last call before the return, after the tags are cleared.
            binding.D0(view);
            binding.w0();
            return binding;
          }
          // Reached when the id is activity_main but the tag differs, for instance
          // "layout/activity_main_1".
          throw new IllegalArgumentException(a_2.p("The tag for activity_main is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if("layout/activity_web_view_0".equals(tag)) {
            // Three slots: the toolbar at 1, the fragment container at 2, and the LinearLayout at
            // 0, whose tag is cleared below.
            Object[] bindings = ViewDataBinding.y0(view, 3, null, ActivityWebViewBinding.VIEWS_WITH_IDS);
            NavigationToolbarWidget toolbar = (NavigationToolbarWidget) bindings[1];
            FragmentContainerView fragmentContainer = (FragmentContainerView) bindings[2];
            ActivityWebViewBinding binding = new ActivityWebViewBinding(null, view, toolbar);
            binding.dirtyFlags = -1L;
            ((LinearLayout) bindings[0]).setTag(null);
            binding.D0(view);
            binding.w0();
            return binding;
          }
          throw new IllegalArgumentException(a_2.p("The tag for activity_web_view is invalid. Received: ", tag));
        }
        case  LAYOUT_DIALOGFRAGMENTALERT: {
          if("layout/dialog_fragment_alert_0".equals(tag)) {
            // Unlike most cases, no VIEWS_WITH_IDS table is passed here, and all four slots are
            // read. The constructor takes button, message and title in that order, although their
            // array indices run 3, 2, 1.
            Object[] bindings = ViewDataBinding.y0(view, 4, null, null);
            MaterialButton button = (MaterialButton) bindings[3];
            MaterialTextView messageText = (MaterialTextView) bindings[2];
            MaterialTextView titleText = (MaterialTextView) bindings[1];
            DialogFragmentAlertBinding binding = new DialogFragmentAlertBinding(null, view, button, messageText, titleText);
            binding.dirtyFlags = -1L;
            // These tags are cleared through the binding's own fields, so the constructor must
            // already have stored those views before these calls run.
            binding.button.setTag(null);
            ((FrameLayout) bindings[0]).setTag(null);
            binding.messageText.setTag(null);
            binding.titleText.setTag(null);
            binding.D0(view);
            binding.w0();
            return binding;
          }
          throw new IllegalArgumentException(a_2.p("The tag for dialog_fragment_alert is invalid. Received: ", tag));
        }
        case  LAYOUT_DIALOGFRAGMENTBADCONNECTION: {
          if("layout/dialog_fragment_bad_connection_0".equals(tag)) {
            // Same slot layout as dialog_fragment_alert, with the button at 3, but a
            // VIEWS_WITH_IDS table is passed and only the button goes to the constructor.
            Object[] bindings = ViewDataBinding.y0(view, 4, null, DialogFragmentBadConnectionBinding.VIEWS_WITH_IDS);
            MaterialButton button = (MaterialButton) bindings[3];
            MaterialTextView messageText = (MaterialTextView) bindings[2];
            MaterialTextView titleText = (MaterialTextView) bindings[1];
            DialogFragmentBadConnectionBinding binding = new DialogFragmentBadConnectionBinding(null, view, button);
            binding.dirtyFlags = -1L;
            ((FrameLayout) bindings[0]).setTag(null);
            binding.D0(view);
            binding.w0();
            return binding;
          }
          throw new IllegalArgumentException(a_2.p("The tag for dialog_fragment_bad_connection is invalid. Received: ", tag));
        }
        case  LAYOUT_DIALOGFRAGMENTDEFAULT: {
          if("layout/dialog_fragment_default_0".equals(tag)) {
            // Seven slots, the most of any dialog layout: animation 1, icon 2, title 3, message 4,
            // and the two buttons at 6 and 5, so firstButton has the higher index.
            Object[] bindings = ViewDataBinding.y0(view, 7, null, DialogFragmentDefaultBinding.VIEWS_WITH_IDS);
            MaterialButton firstButton = (MaterialButton) bindings[6];
            MaterialButton secondButton = (MaterialButton) bindings[5];
            AppCompatImageView icon = (AppCompatImageView) bindings[2];
            LottieAnimationView animation = (LottieAnimationView) bindings[1];
            MaterialTextView messageText = (MaterialTextView) bindings[4];
            MaterialTextView titleText = (MaterialTextView) bindings[3];
            // This binding is built from the view alone, with 0 and null as its other arguments.
            DialogFragmentDefaultBinding binding = new DialogFragmentDefaultBinding(0, view, null);
            binding.dirtyFlags = -1L;
            ((FrameLayout) bindings[0]).setTag(null);
            binding.D0(view);
            binding.w0();
            return binding;
          }
          throw new IllegalArgumentException(a_2.p("The tag for dialog_fragment_default is invalid. Received: ", tag));
        }
        case  LAYOUT_DIALOGFRAGMENTDISCONNECTEARBUDS: {
          if("layout/dialog_fragment_disconnect_earbuds_0".equals(tag)) {
            Object[] bindings = ViewDataBinding.y0(view, 5, null, DialogFragmentDisconnectEarbudsBinding.VIEWS_WITH_IDS);
            MaterialButton firstButton = (MaterialButton) bindings[4];
            MaterialButton secondButton = (MaterialButton) bindings[3];
            MaterialTextView messageText = (MaterialTextView) bindings[2];
            MaterialTextView titleText = (MaterialTextView) bindings[1];
            DialogFragmentDisconnectEarbudsBinding binding = new DialogFragmentDisconnectEarbudsBinding(0, view, null);
            binding.dirtyFlags = -1L;
            ((FrameLayout) bindings[0]).setTag(null);
            binding.D0(view);
            binding.w0();
            return binding;
          }
          throw new IllegalArgumentException(a_2.p("The tag for dialog_fragment_disconnect_earbuds is invalid. Received: ", tag));
        }
        case  LAYOUT_DIALOGFRAGMENTDISCONNECTEARBUDSERROR: {
          if("layout/dialog_fragment_disconnect_earbuds_error_0".equals(tag)) {
            // Here the button sits at slot 1 and the texts at 2 and 3, the reverse of
            // dialog_fragment_alert. Copying indices between these similar dialogs would therefore
            // break the casts.
            Object[] bindings = ViewDataBinding.y0(view, 4, null, DialogFragmentDisconnectEarbudsErrorBinding.VIEWS_WITH_IDS);
            MaterialButton button = (MaterialButton) bindings[1];
            MaterialTextView messageText = (MaterialTextView) bindings[3];
            MaterialTextView titleText = (MaterialTextView) bindings[2];
            DialogFragmentDisconnectEarbudsErrorBinding binding = new DialogFragmentDisconnectEarbudsErrorBinding(null, view, button);
            binding.dirtyFlags = -1L;
            ((MaterialButton) binding.button).setTag(null);
            ((FrameLayout) bindings[0]).setTag(null);
            binding.D0(view);
            binding.w0();
            return binding;
          }
          throw new IllegalArgumentException(a_2.p("The tag for dialog_fragment_disconnect_earbuds_error is invalid. Received: ", tag));
        }
        case  LAYOUT_DIALOGFRAGMENTFACTORYRESET: {
          if("layout/dialog_fragment_factory_reset_0".equals(tag)) {
            // Both buttons, at slots 4 and 3, go to the constructor. The FrameLayout at slot 0 is
            // the only view whose tag is cleared.
            Object[] bindings = ViewDataBinding.y0(view, 5, null, DialogFragmentFactoryResetBinding.VIEWS_WITH_IDS);
            MaterialButton firstButton = (MaterialButton) bindings[4];
            MaterialButton secondButton = (MaterialButton) bindings[3];
            MaterialTextView messageText = (MaterialTextView) bindings[2];
            MaterialTextView titleText = (MaterialTextView) bindings[1];
            DialogFragmentFactoryResetBinding binding = new DialogFragmentFactoryResetBinding(null, view, firstButton, secondButton);
            binding.dirtyFlags = -1L;
            ((FrameLayout) bindings[0]).setTag(null);
            binding.D0(view);
            binding.w0();
            return binding;
          }
          throw new IllegalArgumentException(a_2.p("The tag for dialog_fragment_factory_reset is invalid. Received: ", tag));
        }
        case  LAYOUT_DIALOGFRAGMENTNOINTERNET: {
          if("layout/dialog_fragment_no_internet_0".equals(tag)) {
            // The slot order differs from dialog_fragment_factory_reset: firstButton is at 2 and
            // secondButton at 1, with the texts at 3 and 4.
            Object[] bindings = ViewDataBinding.y0(view, 5, null, DialogFragmentNoInternetBinding.VIEWS_WITH_IDS);
            MaterialButton firstButton = (MaterialButton) bindings[2];
            MaterialButton secondButton = (MaterialButton) bindings[1];
            MaterialTextView messageText = (MaterialTextView) bindings[4];
            MaterialTextView titleText = (MaterialTextView) bindings[3];
            DialogFragmentNoInternetBinding binding = new DialogFragmentNoInternetBinding(null, view, firstButton, secondButton);
            binding.dirtyFlags = -1L;
            binding.firstButton.setTag(null);
            binding.secondButton.setTag(null);
            ((FrameLayout) bindings[0]).setTag(null);
            binding.D0(view);
            binding.w0();
            return binding;
          }
          throw new IllegalArgumentException(a_2.p("The tag for dialog_fragment_no_internet is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTDASHBOARD: {
          if("layout/fragment_dashboard_0".equals(tag)) {
            // One of three layouts that pass an INCLUDES table. Slot 1 then holds an
            // IndicatorBinding rather than a plain view; this is the same type the item_loading
            // case builds. There are six slots, 0 to 5, with the ConstraintLayout at 0.
            Object[] bindings = ViewDataBinding.y0(view, 6, FragmentDashboardBinding.INCLUDES, FragmentDashboardBinding.VIEWS_WITH_IDS);
            BottomNavigationView bottomNavigation = (BottomNavigationView) bindings[4];
            ComposeView composeView = (ComposeView) bindings[5];
            ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
            FragmentContainerView fragmentContainer = (FragmentContainerView) bindings[2];
            IndicatorBinding loading = (IndicatorBinding) bindings[1];
            MediaPlayerView mediaPlayer = (MediaPlayerView) bindings[3];
            FragmentDashboardBinding binding = new FragmentDashboardBinding(null, view, bottomNavigation, rootLayout, loading, mediaPlayer);
            binding.dirtyFlags = -1L;
            binding.rootLayout.setTag(null);
            // The included binding may be null, so its n field is set only when it is present. It
            // receives the outer binding before w0 runs.
            ViewDataBinding included = binding.loading;
            if(included != null) {
              included.n = binding;
            }
            // Attach the binding to its root view
            view.setTag(2131362166, binding);
            // D0 is not called in this case. Instead, the binding is stored on the view under the
            // key 2131362166 before w0, as the item_loading, item_settings and view_toggle cases
            // also do.
            binding.w0();
            return binding;
          }
          throw new IllegalArgumentException(a_2.p("The tag for fragment_dashboard is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTNOINTERNET: {
          if("layout/fragment_no_internet_0".equals(tag)) {
            // Eight slots, 0 to 7: the loading include at 1, the MotionLayout at 2, background 3,
            // image 4, message 5, and the two buttons at 7 and 6.
            Object[] bindings = ViewDataBinding.y0(view, 8, FragmentNoInternetBinding.INCLUDES, FragmentNoInternetBinding.VIEWS_WITH_IDS);
            MaterialButton firstButton = (MaterialButton) bindings[7];
            MaterialButton secondButton = (MaterialButton) bindings[6];
            View background = (View) bindings[3];
            MotionLayout motionLayout = (MotionLayout) bindings[2];
            AppCompatImageView image = (AppCompatImageView) bindings[4];
            IndicatorBinding loading = (IndicatorBinding) bindings[1];
            MaterialTextView messageText = (MaterialTextView) bindings[5];
            FragmentNoInternetBinding binding = new FragmentNoInternetBinding(null, view, firstButton, secondButton, background, motionLayout, loading);
            binding.dirtyFlags = -1L;
            ViewDataBinding included = binding.loading;
            if(included != null) {
              included.n = binding;
            }
            ((ConstraintLayout) bindings[0]).setTag(null);
            // The include is linked and the ConstraintLayout tag is cleared before D0, the same
            // order fragment_store uses.
            binding.D0(view);
            binding.w0();
            return binding;
          }
          throw new IllegalArgumentException(a_2.p("The tag for fragment_no_internet is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTSTORE: {
          if("layout/fragment_store_0".equals(tag)) {
            // Also eight slots with includes, but the buttons here are AppCompatImageButton at 4
            // and 5 in ascending order, and the Layer sits at 7.
            Object[] bindings = ViewDataBinding.y0(view, 8, FragmentStoreBinding.INCLUDES, FragmentStoreBinding.VIEWS_WITH_IDS);
            AppCompatImageButton firstButton = (AppCompatImageButton) bindings[4];
            AppCompatImageButton secondButton = (AppCompatImageButton) bindings[5];
            ConstraintLayout layout = (ConstraintLayout) bindings[3];
            FragmentContainerView fragmentContainer = (FragmentContainerView) bindings[2];
            AppCompatImageView image = (AppCompatImageView) bindings[6];
            Layer layer = (Layer) bindings[7];
            IndicatorBinding loading = (IndicatorBinding) bindings[1];
            FragmentStoreBinding binding = new FragmentStoreBinding(null, view, firstButton, secondButton, layout, fragmentContainer, layer, loading);
            binding.dirtyFlags = -1L;
            ViewDataBinding included = binding.loading;
            if(included != null) {
              included.n = binding;
            }
            ((FrameLayout) bindings[0]).setTag(null);
            binding.D0(view);
            binding.w0();
            return binding;
          }
          throw new IllegalArgumentException(a_2.p("The tag for fragment_store is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTWEBVIEW: {
          // Both the WebView at slot 1 and the progress indicator at slot 2 are passed to the
          // binding, so callers reach them through its fields.
          if("layout/fragment_web_view_0".equals(tag)) {
            Object[] bindings = ViewDataBinding.y0(view, 3, null, FragmentWebViewBinding.VIEWS_WITH_IDS);
            CircularProgressIndicator indicator = (CircularProgressIndicator) bindings[2];
            WebView webView = (WebView) bindings[1];
            FragmentWebViewBinding binding = new FragmentWebViewBinding(null, view, indicator, webView);
            binding.dirtyFlags = -1L;
            ((FrameLayout) bindings[0]).setTag(null);
            binding.D0(view);
            binding.w0();
            return binding;
          }
          throw new IllegalArgumentException(a_2.p("The tag for fragment_web_view is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTWELCOMEINFO: {
          if("layout/fragment_welcome_info_0".equals(tag)) {
            // Five slots: image 1, title 2, message 3, button 4; only the button is passed to the
            // constructor.
            Object[] bindings = ViewDataBinding.y0(view, 5, null, FragmentWelcomeInfoBinding.VIEWS_WITH_IDS);
            MaterialButton button = (MaterialButton) bindings[4];
            AppCompatImageView image = (AppCompatImageView) bindings[1];
            MaterialTextView messageText = (MaterialTextView) bindings[3];
            MaterialTextView titleText = (MaterialTextView) bindings[2];
            FragmentWelcomeInfoBinding binding = new FragmentWelcomeInfoBinding(null, view, button);
            binding.dirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.D0(view);
            binding.w0();
            return binding;
          }
          throw new IllegalArgumentException(a_2.p("The tag for fragment_welcome_info is invalid. Received: ", tag));
        }
        // The item_device, item_divider and item_fota_requirement_info cases build their binding
        // from the view alone. This method calls no y0, sets no flags and clears no tags for them.
        case  LAYOUT_ITEMDEVICE: {
          if("layout/item_device_0".equals(tag)) {
            return new ItemDeviceBinding(view);
          }
          throw new IllegalArgumentException(a_2.p("The tag for item_device is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMDIVIDER: {
          if("layout/item_divider_0".equals(tag)) {
            return new ItemDividerBinding(view);
          }
          throw new IllegalArgumentException(a_2.p("The tag for item_divider is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMFOTAREQUIREMENTINFO: {
          if("layout/item_fota_requirement_info_0".equals(tag)) {
            return new ItemFotaRequirementInfoBinding(view);
          }
          throw new IllegalArgumentException(a_2.p("The tag for item_fota_requirement_info is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMHOMEFEATUREBUTTON: {
          if("layout/item_home_feature_button_0".equals(tag)) {
            // The three item_home layouts share one shape: a small array of 3 or 2 slots, a root
            // at 0 cast to ConstraintLayout or LinearLayoutCompat, and a constructor given 0, the
            // view and null.
            Object[] bindings = ViewDataBinding.y0(view, 3, null, ItemHomeFeatureButtonBinding.VIEWS_WITH_IDS);
            AppCompatImageView icon = (AppCompatImageView) bindings[1];
            MaterialTextView label = (MaterialTextView) bindings[2];
            ItemHomeFeatureButtonBinding binding = new ItemHomeFeatureButtonBinding(0, view, null);
            binding.dirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.D0(view);
            binding.w0();
            return binding;
          }
          throw new IllegalArgumentException(a_2.p("The tag for item_home_feature_button is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMHOMEHEADER: {
          if("layout/item_home_header_0".equals(tag)) {
            Object[] bindings = ViewDataBinding.y0(view, 2, null, ItemHomeHeaderBinding.VIEWS_WITH_IDS);
            MaterialTextView label = (MaterialTextView) bindings[1];
            ItemHomeHeaderBinding binding = new ItemHomeHeaderBinding(0, view, null);
            binding.dirtyFlags = -1L;
            ((LinearLayoutCompat) bindings[0]).setTag(null);
            binding.D0(view);
            binding.w0();
            return binding;
          }
          throw new IllegalArgumentException(a_2.p("The tag for item_home_header is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMHOMEICONBUTTON: {
          if("layout/item_home_icon_button_0".equals(tag)) {
            Object[] bindings = ViewDataBinding.y0(view, 2, null, ItemHomeIconButtonBinding.VIEWS_WITH_IDS);
            AppCompatImageView icon = (AppCompatImageView) bindings[1];
            ItemHomeIconButtonBinding binding = new ItemHomeIconButtonBinding(0, view, null);
            binding.dirtyFlags = -1L;
            ((LinearLayoutCompat) bindings[0]).setTag(null);
            binding.D0(view);
            binding.w0();
            return binding;
          }
          throw new IllegalArgumentException(a_2.p("The tag for item_home_icon_button is invalid. Received: ", tag));
        }
        // No id table is passed: the container at 0 and the progress indicator at 1 both go to
        // IndicatorBinding, and both tags are cleared through its fields.
        case  LAYOUT_ITEMLOADING: {
          if("layout/item_loading_0".equals(tag)) {
            Object[] bindings = ViewDataBinding.y0(view, 2, null, null);
            FrameLayout container = (FrameLayout) bindings[0];
            CircularProgressIndicator progressIndicator = (CircularProgressIndicator) bindings[1];
            IndicatorBinding binding = new IndicatorBinding(null, view, container, progressIndicator);
            binding.dirtyFlags = -1L;
            binding.container.setTag(null);
            binding.progressIndicator.setTag(null);
            // Attach the binding to its root view
            view.setTag(2131362166, binding);
            binding.w0();
            return binding;
          }
          throw new IllegalArgumentException(a_2.p("The tag for item_loading is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMSETTINGS: {
          if("layout/item_settings_0".equals(tag)) {
            // As with item_loading, no id table is passed and both slots go to the constructor:
            // the text at 1 and the LinearLayout container at 0. The binding is stored under key
            // 2131362166 rather than through D0.
            Object[] bindings = ViewDataBinding.y0(view, 2, null, null);
            MaterialTextView textView = (MaterialTextView) bindings[1];
            LinearLayout container = (LinearLayout) bindings[0];
            ItemSettingsBinding binding = new ItemSettingsBinding(null, view, textView, container);
            binding.dirtyFlags = -1L;
            binding.textView.setTag(null);
            ((LinearLayout) binding.container).setTag(null);
            // Attach the binding to its root view
            view.setTag(2131362166, binding);
            binding.w0();
            return binding;
          }
          throw new IllegalArgumentException(a_2.p("The tag for item_settings is invalid. Received: ", tag));
        }
        case  LAYOUT_NAVIGATIONTOOLBARWIDGET: {
          if("layout/navigation_toolbar_widget_0".equals(tag)) {
            // The icon at slot 1 and the title at slot 2 are both handed to the binding. The
            // activity_web_view case casts its own slot 1 to the NavigationToolbarWidget view
            // class, not to this binding.
            Object[] bindings = ViewDataBinding.y0(view, 3, null, NavigationToolbarWidgetBinding.VIEWS_WITH_IDS);
            AppCompatImageView icon = (AppCompatImageView) bindings[1];
            MaterialTextView titleText = (MaterialTextView) bindings[2];
            NavigationToolbarWidgetBinding binding = new NavigationToolbarWidgetBinding(null, view, icon, titleText);
            binding.dirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.D0(view);
            binding.w0();
            return binding;
          }
          throw new IllegalArgumentException(a_2.p("The tag for navigation_toolbar_widget is invalid. Received: ", tag));
        }
        case  LAYOUT_VIEWTOGGLE: {
          if("layout/view_toggle_0".equals(tag)) {
            // Five slots with the MotionLayout at 0: first filter view 1, image 2, second filter
            // view 3, label 4. Only the MotionLayout reaches the constructor, and its tag is the
            // only one cleared.
            Object[] bindings = ViewDataBinding.y0(view, 5, null, ViewToggleBinding.VIEWS_WITH_IDS);
            ImageView image = (ImageView) bindings[2];
            ImageFilterView secondFilterView = (ImageFilterView) bindings[3];
            ImageFilterView firstFilterView = (ImageFilterView) bindings[1];
            MotionLayout motionLayout = (MotionLayout) bindings[0];
            MaterialTextView label = (MaterialTextView) bindings[4];
            ViewToggleBinding binding = new ViewToggleBinding(null, view, motionLayout);
            binding.dirtyFlags = -1L;
            ((MotionLayout) binding.motionLayout).setTag(null);
            // Attach the binding to its root view
            view.setTag(2131362166, binding);
            binding.w0();
            return binding;
          }
          throw new IllegalArgumentException(a_2.p("The tag for view_toggle is invalid. Received: ", tag));
        }
      }
    }
    // Reached only for an id not in the table, because every case above returns or throws.
    return null;
  }

  /**
   * Handles a layout whose binding spans several root views. An empty array returns null, and a
   * null array throws NullPointerException at the length read. For a known id the first view must
   * carry a tag, or RuntimeException is thrown; every other path returns null, whatever the id.
   */
  @Override
  public final ViewDataBinding c(View[] views, int layoutId) {
    // Checked before the lookup, so reading views[0] below cannot go out of bounds.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the later entries are never examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
