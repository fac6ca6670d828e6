/*
 * Turns inflated layout roots into their data-binding objects and answers the reverse lookups the
 * binding library asks of a module mapper. A layout resource id is first translated through
 * INTERNAL_LAYOUT_ID_LOOKUP into a small local id, which selects a switch case. That case then
 * checks the root view's tag against the one expected string before building the matching binding
 * class. getLayoutId goes the other way, from a tag string to a layout resource id through
 * InnerLayoutIdLookup. convertBrIdToString turns a BR id into its property name through
 * InnerBrLookup. All three tables are filled once in static initializers and are only read
 * afterwards.
 */
package cz.mitalor.app;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cz.mitalor.app.databinding.ActivityMainBindingImpl;
import cz.mitalor.app.databinding.ActivitySplashBindingImpl;
import cz.mitalor.app.databinding.ActivityVotingBindingImpl;
import cz.mitalor.app.databinding.FragmentApplicationsBindingImpl;
import cz.mitalor.app.databinding.FragmentAuthenticateSmsBindingImpl;
import cz.mitalor.app.databinding.FragmentDetailBindingImpl;
import cz.mitalor.app.databinding.FragmentHostBindingImpl;
import cz.mitalor.app.databinding.FragmentMainBindingImpl;
import cz.mitalor.app.databinding.FragmentQrCodeInputBindingImpl;
import cz.mitalor.app.databinding.FragmentQrScannerBindingImpl;
import cz.mitalor.app.databinding.FragmentRegistrationBindingImpl;
import cz.mitalor.app.databinding.FragmentRulesBindingImpl;
import cz.mitalor.app.databinding.FragmentScheduleBindingImpl;
import cz.mitalor.app.databinding.FragmentSendVotesBindingImpl;
import cz.mitalor.app.databinding.ItemApplicationBindingImpl;
import cz.mitalor.app.databinding.ItemScheduleBindingImpl;
import cz.mitalor.app.databinding.ItemScheduleDescBindingImpl;
import cz.mitalor.app.databinding.LayoutAwardedAppBindingImpl;
import cz.mitalor.app.databinding.LayoutInputCodeBaseBindingImpl;
import cz.mitalor.app.databinding.LayoutMainNormalBindingImpl;
import cz.mitalor.app.databinding.LayoutMainResultsBindingImpl;
import cz.mitalor.app.databinding.ViewActionbarBindingImpl;
import cz.mitalor.app.databinding.ViewBlockingLoaderBindingImpl;
import cz.mitalor.app.databinding.ViewMainActionbarBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout ids run densely from 1 to 24 and serve only as switch labels in getDataBinder. 0
   * is left unused because SparseIntArray.get returns 0 for a key it does not hold, so 0 means the
   * layout is not handled here.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  private static final int LAYOUT_ACTIVITYSPLASH = 2;

  private static final int LAYOUT_ACTIVITYVOTING = 3;

  private static final int LAYOUT_FRAGMENTAPPLICATIONS = 4;

  private static final int LAYOUT_FRAGMENTAUTHENTICATESMS = 5;

  private static final int LAYOUT_FRAGMENTDETAIL = 6;

  private static final int LAYOUT_FRAGMENTHOST = 7;

  private static final int LAYOUT_FRAGMENTMAIN = 8;

  private static final int LAYOUT_FRAGMENTQRCODEINPUT = 9;

  private static final int LAYOUT_FRAGMENTQRSCANNER = 10;

  private static final int LAYOUT_FRAGMENTREGISTRATION = 11;

  private static final int LAYOUT_FRAGMENTRULES = 12;

  private static final int LAYOUT_FRAGMENTSCHEDULE = 13;

  private static final int LAYOUT_FRAGMENTSENDVOTES = 14;

  private static final int LAYOUT_ITEMAPPLICATION = 15;

  private static final int LAYOUT_ITEMSCHEDULE = 16;

  private static final int LAYOUT_ITEMSCHEDULEDESC = 17;

  private static final int LAYOUT_LAYOUTAWARDEDAPP = 18;

  private static final int LAYOUT_LAYOUTINPUTCODEBASE = 19;

  private static final int LAYOUT_LAYOUTMAINNORMAL = 20;

  private static final int LAYOUT_LAYOUTMAINRESULTS = 21;

  private static final int LAYOUT_VIEWACTIONBAR = 22;

  private static final int LAYOUT_VIEWBLOCKINGLOADER = 23;

  private static final int LAYOUT_VIEWMAINACTIONBAR = 24;

  /**
   * Maps each R.layout resource id handled by this module to its local id. The capacity of 24
   * matches the number of entries put below, and a resource id absent from the table reads back as
   * 0.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(24);

  static {
    // Every layout added here needs a matching case in getDataBinder, or lookups fall through to
    // null. It also needs a tag entry in InnerLayoutIdLookup, or getLayoutId returns 0 for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_voting, LAYOUT_ACTIVITYVOTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_applications, LAYOUT_FRAGMENTAPPLICATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_authenticate_sms, LAYOUT_FRAGMENTAUTHENTICATESMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_detail, LAYOUT_FRAGMENTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_host, LAYOUT_FRAGMENTHOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main, LAYOUT_FRAGMENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_qr_code_input, LAYOUT_FRAGMENTQRCODEINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_qr_scanner, LAYOUT_FRAGMENTQRSCANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_registration, LAYOUT_FRAGMENTREGISTRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rules, LAYOUT_FRAGMENTRULES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_schedule, LAYOUT_FRAGMENTSCHEDULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_send_votes, LAYOUT_FRAGMENTSENDVOTES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_application, LAYOUT_ITEMAPPLICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_schedule, LAYOUT_ITEMSCHEDULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_schedule_desc, LAYOUT_ITEMSCHEDULEDESC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_awarded_app, LAYOUT_LAYOUTAWARDEDAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_input_code_base, LAYOUT_LAYOUTINPUTCODEBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_main_normal, LAYOUT_LAYOUTMAINNORMAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_main_results, LAYOUT_LAYOUTMAINRESULTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_actionbar, LAYOUT_VIEWACTIONBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_blocking_loader, LAYOUT_VIEWBLOCKINGLOADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_main_actionbar, LAYOUT_VIEWMAINACTIONBAR);
  }

  /**
   * Builds the binding for a single root view. It returns null only when layoutId is not in
   * INTERNAL_LAYOUT_ID_LOOKUP. For a known layout it either returns a new binding or throws, so a
   * tag mismatch surfaces at once instead of as a null binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.fragment_main yields 8 and selects the LAYOUT_FRAGMENTMAIN case. Any
    // unlisted id yields 0 and skips straight to the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is checked before the switch, so every known layout shares the same missing-tag
      // error.
      final Object tag = view.getTag();
      if(tag == null) {
        // A missing tag raises a plain RuntimeException, while a wrong tag below raises
        // IllegalArgumentException, so the two cases differ in exception type.
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag, built as "layout/" plus the layout name plus "_0". Any
      // other non-null tag for that layout raises IllegalArgumentException carrying the received
      // value.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMAIN: {
          // equals is called on the string literal, so a tag that is not a String simply fails the
          // match instead of throwing ClassCastException.
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVOTING: {
          if ("layout/activity_voting_0".equals(tag)) {
            return new ActivityVotingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_voting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAPPLICATIONS: {
          if ("layout/fragment_applications_0".equals(tag)) {
            return new FragmentApplicationsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_applications is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAUTHENTICATESMS: {
          if ("layout/fragment_authenticate_sms_0".equals(tag)) {
            return new FragmentAuthenticateSmsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_authenticate_sms is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDETAIL: {
          if ("layout/fragment_detail_0".equals(tag)) {
            return new FragmentDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOST: {
          if ("layout/fragment_host_0".equals(tag)) {
            return new FragmentHostBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_host is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAIN: {
          if ("layout/fragment_main_0".equals(tag)) {
            return new FragmentMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTQRCODEINPUT: {
          if ("layout/fragment_qr_code_input_0".equals(tag)) {
            return new FragmentQrCodeInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_qr_code_input is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTQRSCANNER: {
          if ("layout/fragment_qr_scanner_0".equals(tag)) {
            return new FragmentQrScannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_qr_scanner is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREGISTRATION: {
          if ("layout/fragment_registration_0".equals(tag)) {
            return new FragmentRegistrationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_registration is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRULES: {
          if ("layout/fragment_rules_0".equals(tag)) {
            return new FragmentRulesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_rules is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSCHEDULE: {
          if ("layout/fragment_schedule_0".equals(tag)) {
            return new FragmentScheduleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_schedule is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSENDVOTES: {
          if ("layout/fragment_send_votes_0".equals(tag)) {
            return new FragmentSendVotesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_send_votes is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAPPLICATION: {
          if ("layout/item_application_0".equals(tag)) {
            return new ItemApplicationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_application is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSCHEDULE: {
          if ("layout/item_schedule_0".equals(tag)) {
            return new ItemScheduleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_schedule is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSCHEDULEDESC: {
          if ("layout/item_schedule_desc_0".equals(tag)) {
            return new ItemScheduleDescBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_schedule_desc is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTAWARDEDAPP: {
          if ("layout/layout_awarded_app_0".equals(tag)) {
            return new LayoutAwardedAppBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_awarded_app is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTINPUTCODEBASE: {
          if ("layout/layout_input_code_base_0".equals(tag)) {
            return new LayoutInputCodeBaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_input_code_base is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMAINNORMAL: {
          if ("layout/layout_main_normal_0".equals(tag)) {
            return new LayoutMainNormalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_main_normal is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMAINRESULTS: {
          if ("layout/layout_main_results_0".equals(tag)) {
            return new LayoutMainResultsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_main_results is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWACTIONBAR: {
          if ("layout/view_actionbar_0".equals(tag)) {
            return new ViewActionbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_actionbar is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWBLOCKINGLOADER: {
          if ("layout/view_blocking_loader_0".equals(tag)) {
            return new ViewBlockingLoaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_blocking_loader is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWMAINACTIONBAR: {
          if ("layout/view_main_actionbar_0".equals(tag)) {
            return new ViewMainActionbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_main_actionbar is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId has no local id. Every switch case either returns or throws, and
    // each of the 24 local ids has a case.
    return null;
  }

  /**
   * Handles layouts whose root is several views. Null or empty arrays give null. Otherwise only
   * views[0] is inspected, and for a known layout a missing tag still throws RuntimeException. No
   * branch constructs a binding, so the result is null whenever no exception is thrown.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // This check runs before views[0] is indexed, which would otherwise throw on a null or empty
    // array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the remaining views in the array are never examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverses the tag checks in getDataBinder by mapping a root-view tag to its R.layout id. For
   * example, "layout/fragment_rules_0" gives R.layout.fragment_rules. Null and unknown tags both
   * give 0, the same "not found" value the local-id table uses.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The value is read into an Integer first so that a missing key is caught before unboxing.
    // Unboxing null directly would throw NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Gives the property name for a BR id: 8 gives "viewModel" and 0 gives "_all". An id with no
   * entry gives null, because SparseArray.get returns null for absent keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Each call builds a fresh list holding newly created mapper instances; nothing is cached
   * between calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Lists the mappers this one depends on: the library's base adapters mapper and the one in
    // cz.mitalor.base.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cz.mitalor.base.DataBinderMapperImpl());
    return result;
  }

  /**
   * Id-to-name table that mirrors the constants in BR, with keys 0 through 12. BR and this table
   * must agree, or convertBrIdToString reports the wrong name. The 14 passed to the constructor is
   * only an initial capacity.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(14);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "smsViewModel");
      sKeys.put(2, "viewHolder");
      sKeys.put(3, "showScanButton");
      sKeys.put(4, "adapter");
      sKeys.put(5, "appModel");
      sKeys.put(6, "visibility");
      sKeys.put(7, "titleText");
      sKeys.put(8, "viewModel");
      sKeys.put(9, "position");
      sKeys.put(10, "isVisible");
      sKeys.put(11, "label");
      sKeys.put(12, "title");
    }
  }

  /**
   * Tag-to-layout table read by getLayoutId. Its keys are the same 24 strings that getDataBinder
   * compares against. A layout renamed in one place must be renamed in both, or the two lookup
   * directions stop agreeing.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(24);

    static {
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_voting_0", R.layout.activity_voting);
      sKeys.put("layout/fragment_applications_0", R.layout.fragment_applications);
      sKeys.put("layout/fragment_authenticate_sms_0", R.layout.fragment_authenticate_sms);
      sKeys.put("layout/fragment_detail_0", R.layout.fragment_detail);
      sKeys.put("layout/fragment_host_0", R.layout.fragment_host);
      sKeys.put("layout/fragment_main_0", R.layout.fragment_main);
      sKeys.put("layout/fragment_qr_code_input_0", R.layout.fragment_qr_code_input);
      sKeys.put("layout/fragment_qr_scanner_0", R.layout.fragment_qr_scanner);
      sKeys.put("layout/fragment_registration_0", R.layout.fragment_registration);
      sKeys.put("layout/fragment_rules_0", R.layout.fragment_rules);
      sKeys.put("layout/fragment_schedule_0", R.layout.fragment_schedule);
      sKeys.put("layout/fragment_send_votes_0", R.layout.fragment_send_votes);
      sKeys.put("layout/item_application_0", R.layout.item_application);
      sKeys.put("layout/item_schedule_0", R.layout.item_schedule);
      sKeys.put("layout/item_schedule_desc_0", R.layout.item_schedule_desc);
      sKeys.put("layout/layout_awarded_app_0", R.layout.layout_awarded_app);
      sKeys.put("layout/layout_input_code_base_0", R.layout.layout_input_code_base);
      sKeys.put("layout/layout_main_normal_0", R.layout.layout_main_normal);
      sKeys.put("layout/layout_main_results_0", R.layout.layout_main_results);
      sKeys.put("layout/view_actionbar_0", R.layout.view_actionbar);
      sKeys.put("layout/view_blocking_loader_0", R.layout.view_blocking_loader);
      sKeys.put("layout/view_main_actionbar_0", R.layout.view_main_actionbar);
    }
  }
}
