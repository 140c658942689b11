/*
 * Resolves data-binding layouts for this module: it turns a layout resource id plus its inflated
 * root view into the matching binding object, and converts tags and variable ids back to their
 * names. layoutIdToIndex maps each of the 43 layout ids to a compact index from 1 to 43, and
 * getDataBinder switches on that index. Each case checks that the root view's tag is the exact
 * string "layout/<name>_0" before constructing the binding. InnerLayoutIdLookup holds the reverse
 * map from tag to layout id, and InnerBrLookup mirrors the BR ids. All three tables are filled
 * once in static initializers and only read after that. collectDependencies adds the base adapters
 * mapper from the androidx library.
 */
package com.selteza.nmms;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selteza.nmms.databinding.ActivityAttendanceBindingImpl;
import com.selteza.nmms.databinding.ActivityCameraBindingImpl;
import com.selteza.nmms.databinding.ActivityCaptureAttendanceBindingImpl;
import com.selteza.nmms.databinding.ActivityDashboardBindingImpl;
import com.selteza.nmms.databinding.ActivityEkycBindingImpl;
import com.selteza.nmms.databinding.ActivityEkycCameraBindingImpl;
import com.selteza.nmms.databinding.ActivityLoginBindingImpl;
import com.selteza.nmms.databinding.ActivityMasterDataBindingImpl;
import com.selteza.nmms.databinding.ActivityOnboardingBindingImpl;
import com.selteza.nmms.databinding.ActivitySelectLanguageBindingImpl;
import com.selteza.nmms.databinding.ActivitySplashBindingImpl;
import com.selteza.nmms.databinding.ActivitySubModulesBindingImpl;
import com.selteza.nmms.databinding.ActivityUploadAttendanceBindingImpl;
import com.selteza.nmms.databinding.ActivityUploadExemptedAttendanceBindingImpl;
import com.selteza.nmms.databinding.ActivityViewUploadedAttendanceBindingImpl;
import com.selteza.nmms.databinding.DialogCaptureResultBindingImpl;
import com.selteza.nmms.databinding.DialogMissingWorkersBindingImpl;
import com.selteza.nmms.databinding.DialogSyncDataBindingImpl;
import com.selteza.nmms.databinding.DialogWorkerEkycDetailBindingImpl;
import com.selteza.nmms.databinding.DialogWorkersDetailsBindingImpl;
import com.selteza.nmms.databinding.FragmentJobCardDetailsBindingImpl;
import com.selteza.nmms.databinding.FragmentLoginBindingImpl;
import com.selteza.nmms.databinding.FragmentSearchBindingImpl;
import com.selteza.nmms.databinding.FragmentSplashBindingImpl;
import com.selteza.nmms.databinding.ItemCaptureAttendanceBindingImpl;
import com.selteza.nmms.databinding.ItemExemptedAttendanceBindingImpl;
import com.selteza.nmms.databinding.ItemExemptedAttendanceStatusBindingImpl;
import com.selteza.nmms.databinding.ItemSearchBindingImpl;
import com.selteza.nmms.databinding.ItemSyncDataBindingImpl;
import com.selteza.nmms.databinding.ItemSyncMusterollBindingImpl;
import com.selteza.nmms.databinding.ItemSyncWorkersBindingImpl;
import com.selteza.nmms.databinding.ItemWorkersBindingImpl;
import com.selteza.nmms.databinding.LayoutAttendanceBindingImpl;
import com.selteza.nmms.databinding.LayoutAttendanceDetailsBindingImpl;
import com.selteza.nmms.databinding.LayoutDialogBindingImpl;
import com.selteza.nmms.databinding.LayoutFooterBindingImpl;
import com.selteza.nmms.databinding.LayoutHeaderBindingImpl;
import com.selteza.nmms.databinding.LayoutLanguageBindingImpl;
import com.selteza.nmms.databinding.LayoutModuleBindingImpl;
import com.selteza.nmms.databinding.LayoutMusterRollBindingImpl;
import com.selteza.nmms.databinding.LayoutOtpDialogBindingImpl;
import com.selteza.nmms.databinding.LayoutPopupDialogBindingImpl;
import com.selteza.nmms.databinding.LayoutSuccessDialogBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps an R.layout id to its case number in getDataBinder. SparseIntArray.get returns 0 for a
   * key it does not hold, and 0 is never used as an index, so 0 means the layout is not handled
   * here. The capacity of 43 equals the number of entries below.
   */
  public static final SparseIntArray layoutIdToIndex = new SparseIntArray(43);

  static {
    // Each index must match a case label in getDataBinder, and each layout also needs a tag entry
    // in InnerLayoutIdLookup; adding a layout means touching all three places. Trace:
    // R.layout.activity_attendance gives 1, case 1 then expects tag
    // "layout/activity_attendance_0".
    layoutIdToIndex.put(R.layout.activity_attendance, 1);
    layoutIdToIndex.put(R.layout.activity_camera, 2);
    layoutIdToIndex.put(R.layout.activity_capture_attendance, 3);
    layoutIdToIndex.put(R.layout.activity_dashboard, 4);
    layoutIdToIndex.put(R.layout.activity_ekyc, 5);
    layoutIdToIndex.put(R.layout.activity_ekyc_camera, 6);
    layoutIdToIndex.put(R.layout.activity_login, 7);
    layoutIdToIndex.put(R.layout.activity_master_data, 8);
    layoutIdToIndex.put(R.layout.activity_onboarding, 9);
    layoutIdToIndex.put(R.layout.activity_select_language, 10);
    layoutIdToIndex.put(R.layout.activity_splash, 11);
    layoutIdToIndex.put(R.layout.activity_sub_modules, 12);
    layoutIdToIndex.put(R.layout.activity_upload_attendance, 13);
    layoutIdToIndex.put(R.layout.activity_upload_exempted_attendance, 14);
    layoutIdToIndex.put(R.layout.activity_view_uploaded_attendance, 15);
    // Indices 16 to 20 are the dialog layouts, 21 to 24 the fragments, 25 to 32 the list items,
    // and 33 to 43 the shared layout_* pieces; the switch follows the same grouping.
    layoutIdToIndex.put(R.layout.dialog_capture_result, 16);
    layoutIdToIndex.put(R.layout.dialog_missing_workers, 17);
    layoutIdToIndex.put(R.layout.dialog_sync_data, 18);
    layoutIdToIndex.put(R.layout.dialog_worker_ekyc_detail, 19);
    layoutIdToIndex.put(R.layout.dialog_workers_details, 20);
    layoutIdToIndex.put(R.layout.fragment_job_card_details, 21);
    layoutIdToIndex.put(R.layout.fragment_login, 22);
    layoutIdToIndex.put(R.layout.fragment_search, 23);
    layoutIdToIndex.put(R.layout.fragment_splash, 24);
    layoutIdToIndex.put(R.layout.item_capture_attendance, 25);
    layoutIdToIndex.put(R.layout.item_exempted_attendance, 26);
    layoutIdToIndex.put(R.layout.item_exempted_attendance_status, 27);
    layoutIdToIndex.put(R.layout.item_search, 28);
    layoutIdToIndex.put(R.layout.item_sync_data, 29);
    layoutIdToIndex.put(R.layout.item_sync_musteroll, 30);
    layoutIdToIndex.put(R.layout.item_sync_workers, 31);
    layoutIdToIndex.put(R.layout.item_workers, 32);
    layoutIdToIndex.put(R.layout.layout_attendance, 33);
    layoutIdToIndex.put(R.layout.layout_attendance_details, 34);
    layoutIdToIndex.put(R.layout.layout_dialog, 35);
    layoutIdToIndex.put(R.layout.layout_footer, 36);
    layoutIdToIndex.put(R.layout.layout_header, 37);
    layoutIdToIndex.put(R.layout.layout_language, 38);
    layoutIdToIndex.put(R.layout.layout_module, 39);
    layoutIdToIndex.put(R.layout.layout_muster_roll, 40);
    layoutIdToIndex.put(R.layout.layout_otp_dialog, 41);
    layoutIdToIndex.put(R.layout.layout_popup_dialog, 42);
    // 43 is the highest index, so valid indices run from 1 to 43 with no gaps.
    layoutIdToIndex.put(R.layout.layout_success_dialog, 43);
  }

  /**
   * Returns the mappers the data binding runtime should also consult. There is exactly one here:
   * the androidx base adapters mapper, which covers layouts that this table does not know.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 matches the single mapper that is added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for one inflated root view. A layout id outside the table returns null, so
   * another mapper can answer. A known layout whose root has no tag throws a RuntimeException. A
   * tag other than the expected "layout/<name>_0" throws an IllegalArgumentException that quotes
   * the received tag. Example: R.layout.fragment_login gives index 22, case 22 compares the tag
   * with "layout/fragment_login_0", and on a match returns a new FragmentLoginBindingImpl built
   * from component and view.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Unknown layout ids come back as 0 here rather than causing an exception.
    int localizedLayoutId = layoutIdToIndex.get(layoutId);
    // The null-tag check and the switch run only for layouts this mapper owns; every other id
    // skips straight to return null.
    if(localizedLayoutId > 0) {
      // The tag is read from the root view passed in and compared as a literal string, so a layout
      // inflated without its binding tag fails here.
      final Object tag = view.getTag();
      // A missing tag fails before the switch with one generic message, whichever layout was asked
      // for.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // There is no default branch. Every index from 1 to 43 has a case, and each case either
      // returns or throws, so control leaves the switch only through one of them.
      switch(localizedLayoutId) {
        case  1: {
          // Only the "_0" form of the tag is accepted; each case below repeats this pattern of an
          // exact equals check, then construction, else a throw.
          if("layout/activity_attendance_0".equals(tag)) {
            return new ActivityAttendanceBindingImpl(component, view);
          }
          // The message names the layout and echoes the tag found, which shows when a view was
          // inflated from a different layout than the id claims.
          throw new IllegalArgumentException("The tag for activity_attendance is invalid. Received: " + tag);
        }
        case  2: {
          if("layout/activity_camera_0".equals(tag)) {
            return new ActivityCameraBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_camera is invalid. Received: " + tag);
        }
        case  3: {
          if("layout/activity_capture_attendance_0".equals(tag)) {
            return new ActivityCaptureAttendanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_capture_attendance is invalid. Received: " + tag);
        }
        case  4: {
          if("layout/activity_dashboard_0".equals(tag)) {
            return new ActivityDashboardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dashboard is invalid. Received: " + tag);
        }
        case  5: {
          if("layout/activity_ekyc_0".equals(tag)) {
            return new ActivityEkycBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ekyc is invalid. Received: " + tag);
        }
        case  6: {
          if("layout/activity_ekyc_camera_0".equals(tag)) {
            return new ActivityEkycCameraBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ekyc_camera is invalid. Received: " + tag);
        }
        case  7: {
          if("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  8: {
          if("layout/activity_master_data_0".equals(tag)) {
            return new ActivityMasterDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_master_data is invalid. Received: " + tag);
        }
        case  9: {
          if("layout/activity_onboarding_0".equals(tag)) {
            return new ActivityOnboardingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_onboarding is invalid. Received: " + tag);
        }
        case  10: {
          if("layout/activity_select_language_0".equals(tag)) {
            return new ActivitySelectLanguageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_language is invalid. Received: " + tag);
        }
        case  11: {
          if("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  12: {
          if("layout/activity_sub_modules_0".equals(tag)) {
            return new ActivitySubModulesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sub_modules is invalid. Received: " + tag);
        }
        case  13: {
          if("layout/activity_upload_attendance_0".equals(tag)) {
            return new ActivityUploadAttendanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_upload_attendance is invalid. Received: " + tag);
        }
        case  14: {
          if("layout/activity_upload_exempted_attendance_0".equals(tag)) {
            return new ActivityUploadExemptedAttendanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_upload_exempted_attendance is invalid. Received: " + tag);
        }
        case  15: {
          if("layout/activity_view_uploaded_attendance_0".equals(tag)) {
            return new ActivityViewUploadedAttendanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_view_uploaded_attendance is invalid. Received: " + tag);
        }
        // First dialog layout, index 16; the same tag rule applies.
        case  16: {
          if("layout/dialog_capture_result_0".equals(tag)) {
            return new DialogCaptureResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_capture_result is invalid. Received: " + tag);
        }
        case  17: {
          if("layout/dialog_missing_workers_0".equals(tag)) {
            return new DialogMissingWorkersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_missing_workers is invalid. Received: " + tag);
        }
        case  18: {
          if("layout/dialog_sync_data_0".equals(tag)) {
            return new DialogSyncDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_sync_data is invalid. Received: " + tag);
        }
        case  19: {
          if("layout/dialog_worker_ekyc_detail_0".equals(tag)) {
            return new DialogWorkerEkycDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_worker_ekyc_detail is invalid. Received: " + tag);
        }
        case  20: {
          if("layout/dialog_workers_details_0".equals(tag)) {
            return new DialogWorkersDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_workers_details is invalid. Received: " + tag);
        }
        // First fragment layout, index 21.
        case  21: {
          if("layout/fragment_job_card_details_0".equals(tag)) {
            return new FragmentJobCardDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_job_card_details is invalid. Received: " + tag);
        }
        case  22: {
          if("layout/fragment_login_0".equals(tag)) {
            return new FragmentLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
        }
        case  23: {
          if("layout/fragment_search_0".equals(tag)) {
            return new FragmentSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
        }
        case  24: {
          if("layout/fragment_splash_0".equals(tag)) {
            return new FragmentSplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_splash is invalid. Received: " + tag);
        }
        // First list-item layout, index 25; item bindings are built the same way as screen
        // bindings.
        case  25: {
          if("layout/item_capture_attendance_0".equals(tag)) {
            return new ItemCaptureAttendanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_capture_attendance is invalid. Received: " + tag);
        }
        case  26: {
          if("layout/item_exempted_attendance_0".equals(tag)) {
            return new ItemExemptedAttendanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_exempted_attendance is invalid. Received: " + tag);
        }
        case  27: {
          if("layout/item_exempted_attendance_status_0".equals(tag)) {
            return new ItemExemptedAttendanceStatusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_exempted_attendance_status is invalid. Received: " + tag);
        }
        case  28: {
          if("layout/item_search_0".equals(tag)) {
            return new ItemSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search is invalid. Received: " + tag);
        }
        case  29: {
          if("layout/item_sync_data_0".equals(tag)) {
            return new ItemSyncDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sync_data is invalid. Received: " + tag);
        }
        // The tag string must match the resource name exactly as written, "item_sync_musteroll",
        // or this case throws.
        case  30: {
          if("layout/item_sync_musteroll_0".equals(tag)) {
            return new ItemSyncMusterollBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sync_musteroll is invalid. Received: " + tag);
        }
        case  31: {
          if("layout/item_sync_workers_0".equals(tag)) {
            return new ItemSyncWorkersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sync_workers is invalid. Received: " + tag);
        }
        case  32: {
          if("layout/item_workers_0".equals(tag)) {
            return new ItemWorkersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_workers is invalid. Received: " + tag);
        }
        // First of the layout_* entries, index 33, which run to 43.
        case  33: {
          if("layout/layout_attendance_0".equals(tag)) {
            return new LayoutAttendanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_attendance is invalid. Received: " + tag);
        }
        case  34: {
          if("layout/layout_attendance_details_0".equals(tag)) {
            return new LayoutAttendanceDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_attendance_details is invalid. Received: " + tag);
        }
        case  35: {
          if("layout/layout_dialog_0".equals(tag)) {
            return new LayoutDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_dialog is invalid. Received: " + tag);
        }
        case  36: {
          if("layout/layout_footer_0".equals(tag)) {
            return new LayoutFooterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_footer is invalid. Received: " + tag);
        }
        case  37: {
          if("layout/layout_header_0".equals(tag)) {
            return new LayoutHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_header is invalid. Received: " + tag);
        }
        case  38: {
          if("layout/layout_language_0".equals(tag)) {
            return new LayoutLanguageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_language is invalid. Received: " + tag);
        }
        case  39: {
          if("layout/layout_module_0".equals(tag)) {
            return new LayoutModuleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_module is invalid. Received: " + tag);
        }
        case  40: {
          if("layout/layout_muster_roll_0".equals(tag)) {
            return new LayoutMusterRollBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_muster_roll is invalid. Received: " + tag);
        }
        case  41: {
          if("layout/layout_otp_dialog_0".equals(tag)) {
            return new LayoutOtpDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_otp_dialog is invalid. Received: " + tag);
        }
        case  42: {
          if("layout/layout_popup_dialog_0".equals(tag)) {
            return new LayoutPopupDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_popup_dialog is invalid. Received: " + tag);
        }
        // Last case, index 43, matching the final put in layoutIdToIndex.
        case  43: {
          if("layout/layout_success_dialog_0".equals(tag)) {
            return new LayoutSuccessDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_success_dialog is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutIdToIndex gave 0, meaning the layout belongs to no case here.
    return null;
  }

  /**
   * Handles a layout whose binding covers several root views. An empty array returns null before
   * any lookup. A known layout whose first view has no tag throws a RuntimeException. For every
   * other input this method returns null, because no case here builds a binding from an array of
   * views.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdToIndex.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the other views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Known layouts with a tagged first view also end here with null.
    return null;
  }

  /**
   * Maps a root-view tag back to its layout resource id. A null tag returns 0 without a lookup,
   * and an unknown tag also returns 0. Example: "layout/item_search_0" returns
   * R.layout.item_search.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The value is held as a nullable Integer so that a missing key can be tested before unboxing;
    // unboxing a null directly would throw a NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.keys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a bindable variable id into its name using SparseArray.get with a default of null, so
   * ids outside 0 to 6 give null. Example: 4 gives "marked", the same as BR.marked.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.keys.get(localId, null);
  }

  /**
   * Nested holder class: its table is built when the class is first initialized, which first
   * happens on the first getLayoutId call with a non-null tag.
   */
  public static class InnerLayoutIdLookup {
    /**
     * Written only inside the static initializer and only read after that. Its keys are the same
     * strings the switch in getDataBinder compares against.
     */
    static final HashMap<String, Integer> keys;
    static {
      // Tag-to-layout table, read by getLayoutId.
      keys = new HashMap<String, Integer>(43);
      // Each key must equal the tag string in the matching switch case character for character; if
      // one differs, getLayoutId returns 0 for a tag that getDataBinder would accept.
      keys.put("layout/activity_attendance_0", R.layout.activity_attendance);
      keys.put("layout/activity_camera_0", R.layout.activity_camera);
      keys.put("layout/activity_capture_attendance_0", R.layout.activity_capture_attendance);
      keys.put("layout/activity_dashboard_0", R.layout.activity_dashboard);
      keys.put("layout/activity_ekyc_0", R.layout.activity_ekyc);
      keys.put("layout/activity_ekyc_camera_0", R.layout.activity_ekyc_camera);
      keys.put("layout/activity_login_0", R.layout.activity_login);
      keys.put("layout/activity_master_data_0", R.layout.activity_master_data);
      keys.put("layout/activity_onboarding_0", R.layout.activity_onboarding);
      keys.put("layout/activity_select_language_0", R.layout.activity_select_language);
      keys.put("layout/activity_splash_0", R.layout.activity_splash);
      keys.put("layout/activity_sub_modules_0", R.layout.activity_sub_modules);
      keys.put("layout/activity_upload_attendance_0", R.layout.activity_upload_attendance);
      keys.put("layout/activity_upload_exempted_attendance_0", R.layout.activity_upload_exempted_attendance);
      keys.put("layout/activity_view_uploaded_attendance_0", R.layout.activity_view_uploaded_attendance);
      keys.put("layout/dialog_capture_result_0", R.layout.dialog_capture_result);
      keys.put("layout/dialog_missing_workers_0", R.layout.dialog_missing_workers);
      keys.put("layout/dialog_sync_data_0", R.layout.dialog_sync_data);
      keys.put("layout/dialog_worker_ekyc_detail_0", R.layout.dialog_worker_ekyc_detail);
      keys.put("layout/dialog_workers_details_0", R.layout.dialog_workers_details);
      keys.put("layout/fragment_job_card_details_0", R.layout.fragment_job_card_details);
      keys.put("layout/fragment_login_0", R.layout.fragment_login);
      keys.put("layout/fragment_search_0", R.layout.fragment_search);
      keys.put("layout/fragment_splash_0", R.layout.fragment_splash);
      keys.put("layout/item_capture_attendance_0", R.layout.item_capture_attendance);
      keys.put("layout/item_exempted_attendance_0", R.layout.item_exempted_attendance);
      keys.put("layout/item_exempted_attendance_status_0", R.layout.item_exempted_attendance_status);
      keys.put("layout/item_search_0", R.layout.item_search);
      keys.put("layout/item_sync_data_0", R.layout.item_sync_data);
      keys.put("layout/item_sync_musteroll_0", R.layout.item_sync_musteroll);
      keys.put("layout/item_sync_workers_0", R.layout.item_sync_workers);
      keys.put("layout/item_workers_0", R.layout.item_workers);
      keys.put("layout/layout_attendance_0", R.layout.layout_attendance);
      keys.put("layout/layout_attendance_details_0", R.layout.layout_attendance_details);
      keys.put("layout/layout_dialog_0", R.layout.layout_dialog);
      keys.put("layout/layout_footer_0", R.layout.layout_footer);
      keys.put("layout/layout_header_0", R.layout.layout_header);
      keys.put("layout/layout_language_0", R.layout.layout_language);
      keys.put("layout/layout_module_0", R.layout.layout_module);
      keys.put("layout/layout_muster_roll_0", R.layout.layout_muster_roll);
      keys.put("layout/layout_otp_dialog_0", R.layout.layout_otp_dialog);
      keys.put("layout/layout_popup_dialog_0", R.layout.layout_popup_dialog);
      // Last of 43 entries, matching the initial capacity and the 43 indices in layoutIdToIndex.
      keys.put("layout/layout_success_dialog_0", R.layout.layout_success_dialog);
    }
  }

  /**
   * Nested holder for the id-to-name table; it is initialized on the first convertBrIdToString
   * call.
   */
  public static class InnerBrLookup {
    /**
     * Its seven entries must stay in step with the constants in BR; a renumbered BR field would
     * otherwise map to the wrong name.
     */
    static final SparseArray<String> keys;
    static {
      // Binding id-to-name table, read by convertBrIdToString.
      keys = new SparseArray<String>(7);
      // Id 0, "_all", is the BR._all constant; the other six follow BR in order from 1 to 6.
      keys.put(0, "_all");
      keys.put(1, "applicant");
      keys.put(2, "data");
      keys.put(3, "language");
      keys.put(4, "marked");
      keys.put(5, "module");
      keys.put(6, "muster_roll");
    }
  }
}
