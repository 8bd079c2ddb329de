/*
 * Turns a layout id plus an inflated view into the matching ViewDataBinding instance, and answers
 * the reverse lookups that the androidx DataBinderMapper contract asks for. getDataBinder turns
 * the layout id into a dense internal id through layoutIds and requires the root view to carry a
 * tag. It then picks one of three group methods by (internalId - 1) / 50, and that method checks
 * the tag against the expected "layout/<name>_0" string before constructing the binding class.
 * getLayoutId goes the other way, from that tag string back to a layout id, through
 * InnerLayoutIdLookup, while convertBrIdToString turns property ids into names through
 * InnerBrLookup. All three tables are filled once in static initializers, and the code shown only
 * reads them after that.
 */
package com.welnoren.file.explorer.manager;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welnoren.file.explorer.manager.databinding.ActivityAppInstallBindingImpl;
import com.welnoren.file.explorer.manager.databinding.ActivityAppUninstallBindingImpl;
import com.welnoren.file.explorer.manager.databinding.ActivityEdtNewBindingImpl;
import com.welnoren.file.explorer.manager.databinding.ActivityErrorBindingImpl;
import com.welnoren.file.explorer.manager.databinding.ActivityPolicyBindingImpl;
import com.welnoren.file.explorer.manager.databinding.ActivityPremiumBindingImpl;
import com.welnoren.file.explorer.manager.databinding.ActivitySplashBindingImpl;
import com.welnoren.file.explorer.manager.databinding.CleanerJunkFragmentBindingImpl;
import com.welnoren.file.explorer.manager.databinding.CleanerPhoneBoostFragmentBindingImpl;
import com.welnoren.file.explorer.manager.databinding.CleanerPowerSavingFragmentBindingImpl;
import com.welnoren.file.explorer.manager.databinding.CleanerResultFragmentBindingImpl;
import com.welnoren.file.explorer.manager.databinding.CommonAnalyzeItemListBindingImpl;
import com.welnoren.file.explorer.manager.databinding.CommonCleanerItemBindingImpl;
import com.welnoren.file.explorer.manager.databinding.CommonOpenActivityBindingImpl;
import com.welnoren.file.explorer.manager.databinding.DialogAboutLayoutBindingImpl;
import com.welnoren.file.explorer.manager.databinding.DialogActionMoreBindingImpl;
import com.welnoren.file.explorer.manager.databinding.DialogAddCloudDriveBindingImpl;
import com.welnoren.file.explorer.manager.databinding.DialogConfirmDeleteBindingImpl;
import com.welnoren.file.explorer.manager.databinding.DialogConflictFileBindingImpl;
import com.welnoren.file.explorer.manager.databinding.DialogCreateZipBindingImpl;
import com.welnoren.file.explorer.manager.databinding.DialogEncodingListBindingImpl;
import com.welnoren.file.explorer.manager.databinding.DialogExitAppBindingImpl;
import com.welnoren.file.explorer.manager.databinding.DialogFragmentSeekbarBindingImpl;
import com.welnoren.file.explorer.manager.databinding.DialogInitCastPinCodeBindingImpl;
import com.welnoren.file.explorer.manager.databinding.DialogItemActionMoreBindingImpl;
import com.welnoren.file.explorer.manager.databinding.DialogLostInternetBindingImpl;
import com.welnoren.file.explorer.manager.databinding.DialogPermissionOverplayBindingImpl;
import com.welnoren.file.explorer.manager.databinding.DialogPolicyBindingImpl;
import com.welnoren.file.explorer.manager.databinding.DialogPremiumBindingImpl;
import com.welnoren.file.explorer.manager.databinding.DialogProgressBindingImpl;
import com.welnoren.file.explorer.manager.databinding.DialogRateAppBindingImpl;
import com.welnoren.file.explorer.manager.databinding.DialogRemoveAdsBindingImpl;
import com.welnoren.file.explorer.manager.databinding.DialogRenameFileBindingImpl;
import com.welnoren.file.explorer.manager.databinding.DialogSelectAnalyzeBindingImpl;
import com.welnoren.file.explorer.manager.databinding.DialogSelectCastDeviceBindingImpl;
import com.welnoren.file.explorer.manager.databinding.DialogSelectSortBindingImpl;
import com.welnoren.file.explorer.manager.databinding.DialogSuggestCleanerBindingImpl;
import com.welnoren.file.explorer.manager.databinding.DialogSuggestPremiumBindingImpl;
import com.welnoren.file.explorer.manager.databinding.ExLayoutStdBindingImpl;
import com.welnoren.file.explorer.manager.databinding.FragmentCloudFirstBindingImpl;
import com.welnoren.file.explorer.manager.databinding.FragmentFavoriteBindingImpl;
import com.welnoren.file.explorer.manager.databinding.FragmentFullImageViewBindingImpl;
import com.welnoren.file.explorer.manager.databinding.FragmentLyricsBindingImpl;
import com.welnoren.file.explorer.manager.databinding.FragmentNowPlayingBindingImpl;
import com.welnoren.file.explorer.manager.databinding.FragmentOpenFileDialogBindingImpl;
import com.welnoren.file.explorer.manager.databinding.FragmentQueueBindingImpl;
import com.welnoren.file.explorer.manager.databinding.FragmentSelectStorageBindingImpl;
import com.welnoren.file.explorer.manager.databinding.FragmentSettingsEdtBindingImpl;
import com.welnoren.file.explorer.manager.databinding.FragmentSlideFullImageViewBindingImpl;
import com.welnoren.file.explorer.manager.databinding.FragmentSlideFullItemImageBindingImpl;
import com.welnoren.file.explorer.manager.databinding.FragmentVideoListPlayingBindingImpl;
import com.welnoren.file.explorer.manager.databinding.FragmentVideoPlayerBindingImpl;
import com.welnoren.file.explorer.manager.databinding.FtpFragmentBindingImpl;
import com.welnoren.file.explorer.manager.databinding.HomeAnalyzeCategoryFragmentBindingImpl;
import com.welnoren.file.explorer.manager.databinding.HomeAnalyzeFragmentBindingImpl;
import com.welnoren.file.explorer.manager.databinding.HomeCategoryDetailFirstFragmentBindingImpl;
import com.welnoren.file.explorer.manager.databinding.HomeCategoryDetailFragmentBindingImpl;
import com.welnoren.file.explorer.manager.databinding.HomeCleanerFragmentBindingImpl;
import com.welnoren.file.explorer.manager.databinding.HomeDetailFragmentBindingImpl;
import com.welnoren.file.explorer.manager.databinding.HomeDetailItemImageBindingImpl;
import com.welnoren.file.explorer.manager.databinding.HomeDetailItemListBindingImpl;
import com.welnoren.file.explorer.manager.databinding.HomeDetailItemVideoBindingImpl;
import com.welnoren.file.explorer.manager.databinding.HomeFragmentBindingImpl;
import com.welnoren.file.explorer.manager.databinding.HomeItemAdsBindingImpl;
import com.welnoren.file.explorer.manager.databinding.HomeItemAnalyzeBindingImpl;
import com.welnoren.file.explorer.manager.databinding.HomeItemCardTopBindingImpl;
import com.welnoren.file.explorer.manager.databinding.HomeItemCategoryViewBindingImpl;
import com.welnoren.file.explorer.manager.databinding.HomeItemCustomSearchViewBindingImpl;
import com.welnoren.file.explorer.manager.databinding.HomeItemOverplayBindingImpl;
import com.welnoren.file.explorer.manager.databinding.HomeItemRecentListBindingImpl;
import com.welnoren.file.explorer.manager.databinding.HomeItemTitleHeaderBindingImpl;
import com.welnoren.file.explorer.manager.databinding.HomeItemTitleSubHeaderBindingImpl;
import com.welnoren.file.explorer.manager.databinding.HomeLayoutDetailBlankItemBindingImpl;
import com.welnoren.file.explorer.manager.databinding.HomeLayoutDetailItemBindingImpl;
import com.welnoren.file.explorer.manager.databinding.HomeLayoutDetailItemGridBindingImpl;
import com.welnoren.file.explorer.manager.databinding.HomeLayoutDetailItemGridTitleBindingImpl;
import com.welnoren.file.explorer.manager.databinding.HomeLayoutSelectStorageItemBindingImpl;
import com.welnoren.file.explorer.manager.databinding.HomeRecentLayoutBindingImpl;
import com.welnoren.file.explorer.manager.databinding.HomeSubItemCategoryViewBindingImpl;
import com.welnoren.file.explorer.manager.databinding.HomeViewpagerFragmentBindingImpl;
import com.welnoren.file.explorer.manager.databinding.ItemAppSelectBindingImpl;
import com.welnoren.file.explorer.manager.databinding.ItemAppSelectGridBindingImpl;
import com.welnoren.file.explorer.manager.databinding.ItemCardStorageViewBindingImpl;
import com.welnoren.file.explorer.manager.databinding.ItemCastDeviceSelectGridBindingImpl;
import com.welnoren.file.explorer.manager.databinding.ItemHeaderListBindingImpl;
import com.welnoren.file.explorer.manager.databinding.ItemOpenFileAppBindingImpl;
import com.welnoren.file.explorer.manager.databinding.ItemSongsBindingImpl;
import com.welnoren.file.explorer.manager.databinding.ItemSongsHeaderBindingImpl;
import com.welnoren.file.explorer.manager.databinding.LayoutBottomsheetControlsBindingImpl;
import com.welnoren.file.explorer.manager.databinding.LayoutCardStorageViewBindingImpl;
import com.welnoren.file.explorer.manager.databinding.LayoutNativeAdsBindingImpl;
import com.welnoren.file.explorer.manager.databinding.MainLayoutActivityBindingImpl;
import com.welnoren.file.explorer.manager.databinding.MusicPlayerActivityBindingImpl;
import com.welnoren.file.explorer.manager.databinding.OtherFragmentBindingImpl;
import com.welnoren.file.explorer.manager.databinding.OtherItemCategoryViewBindingImpl;
import com.welnoren.file.explorer.manager.databinding.ReaderDirectionBindingImpl;
import com.welnoren.file.explorer.manager.databinding.ScanAnalyzeCategoryFragmentBindingImpl;
import com.welnoren.file.explorer.manager.databinding.ScanAnalyzeFragmentBindingImpl;
import com.welnoren.file.explorer.manager.databinding.SettingFragmentBindingImpl;
import com.welnoren.file.explorer.manager.databinding.TextEditorScreenBindingImpl;
import com.welnoren.file.explorer.manager.databinding.VideoListItemPlayingBindingImpl;
import com.exfile.explorer.filemanager.fileexplorer.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Subclass of the androidx DataBinderMapper, queried through its overridden methods for this app's
 * layouts. It keeps no instance state: every method reads the static tables, so one instance can
 * answer any number of calls and separate instances behave the same. For a layout missing from
 * layoutIds, both getDataBinder overloads return null without looking at the view, and
 * collectDependencies hands back one further mapper instance alongside this one.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps each layout id to an internal id from 1 to 101. The 101 entries are numbered without gaps
   * in alphabetical order of layout name, and the initial capacity matches that count.
   * SparseIntArray.get returns 0 for a missing key, so 0 means the layout is not listed here,
   * which is why both getDataBinder overloads test internalId > 0. Each internal id must agree
   * with a case label in exactly one group method and with a tag string in InnerLayoutIdLookup.
   * Adding a layout means updating all three, and an id above 150 would compute a category that no
   * group handles.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(101);

  static {
    // Internal id 1 goes to activity_app_install, so getDataBinder computes (1 - 1) / 50 = 0 for
    // it and routes it to createFirstGroupBinding, case 1.
    layoutIds.put(R.layout.activity_app_install, 1);
    layoutIds.put(R.layout.activity_app_uninstall, 2);
    layoutIds.put(R.layout.activity_edt_new, 3);
    layoutIds.put(R.layout.activity_error, 4);
    layoutIds.put(R.layout.activity_policy, 5);
    layoutIds.put(R.layout.activity_premium, 6);
    layoutIds.put(R.layout.activity_splash, 7);
    layoutIds.put(R.layout.cleaner_junk_fragment, 8);
    layoutIds.put(R.layout.cleaner_phone_boost_fragment, 9);
    layoutIds.put(R.layout.cleaner_power_saving_fragment, 10);
    layoutIds.put(R.layout.cleaner_result_fragment, 11);
    layoutIds.put(R.layout.common_analyze_item_list, 12);
    layoutIds.put(R.layout.common_cleaner_item, 13);
    layoutIds.put(R.layout.common_open_activity, 14);
    layoutIds.put(R.layout.dialog_about_layout, 15);
    layoutIds.put(R.layout.dialog_action_more, 16);
    layoutIds.put(R.layout.dialog_add_cloud_drive, 17);
    layoutIds.put(R.layout.dialog_confirm_delete, 18);
    layoutIds.put(R.layout.dialog_conflict_file, 19);
    layoutIds.put(R.layout.dialog_create_zip, 20);
    layoutIds.put(R.layout.dialog_encoding_list, 21);
    layoutIds.put(R.layout.dialog_exit_app, 22);
    layoutIds.put(R.layout.dialog_fragment_seekbar, 23);
    layoutIds.put(R.layout.dialog_init_cast_pin_code, 24);
    layoutIds.put(R.layout.dialog_item_action_more, 25);
    layoutIds.put(R.layout.dialog_lost_internet, 26);
    layoutIds.put(R.layout.dialog_permission_overplay, 27);
    layoutIds.put(R.layout.dialog_policy, 28);
    layoutIds.put(R.layout.dialog_premium, 29);
    layoutIds.put(R.layout.dialog_progress, 30);
    layoutIds.put(R.layout.dialog_rate_app, 31);
    layoutIds.put(R.layout.dialog_remove_ads, 32);
    layoutIds.put(R.layout.dialog_rename_file, 33);
    layoutIds.put(R.layout.dialog_select_analyze, 34);
    layoutIds.put(R.layout.dialog_select_cast_device, 35);
    layoutIds.put(R.layout.dialog_select_sort, 36);
    layoutIds.put(R.layout.dialog_suggest_cleaner, 37);
    layoutIds.put(R.layout.dialog_suggest_premium, 38);
    layoutIds.put(R.layout.ex_layout_std, 39);
    layoutIds.put(R.layout.fragment_cloud_first, 40);
    layoutIds.put(R.layout.fragment_favorite, 41);
    layoutIds.put(R.layout.fragment_full_image_view, 42);
    layoutIds.put(R.layout.fragment_lyrics, 43);
    layoutIds.put(R.layout.fragment_now_playing, 44);
    layoutIds.put(R.layout.fragment_open_file_dialog, 45);
    layoutIds.put(R.layout.fragment_queue, 46);
    layoutIds.put(R.layout.fragment_select_storage, 47);
    layoutIds.put(R.layout.fragment_settings_edt, 48);
    layoutIds.put(R.layout.fragment_slide_full_image_view, 49);
    // Internal id 50 is the last one in the first group: (50 - 1) / 50 = 49 / 50 = 0 under integer
    // division.
    layoutIds.put(R.layout.fragment_slide_full_item_image, 50);
    // Internal id 51 starts the second group: (51 - 1) / 50 = 1, so fragment_video_list_playing is
    // built in createSecondGroupBinding rather than the first group method.
    layoutIds.put(R.layout.fragment_video_list_playing, 51);
    layoutIds.put(R.layout.fragment_video_player, 52);
    layoutIds.put(R.layout.ftp_fragment, 53);
    layoutIds.put(R.layout.home_analyze_category_fragment, 54);
    layoutIds.put(R.layout.home_analyze_fragment, 55);
    layoutIds.put(R.layout.home_category_detail_first_fragment, 56);
    layoutIds.put(R.layout.home_category_detail_fragment, 57);
    layoutIds.put(R.layout.home_cleaner_fragment, 58);
    layoutIds.put(R.layout.home_detail_fragment, 59);
    layoutIds.put(R.layout.home_detail_item_image, 60);
    layoutIds.put(R.layout.home_detail_item_list, 61);
    layoutIds.put(R.layout.home_detail_item_video, 62);
    layoutIds.put(R.layout.home_fragment, 63);
    layoutIds.put(R.layout.home_item_ads, 64);
    layoutIds.put(R.layout.home_item_analyze, 65);
    layoutIds.put(R.layout.home_item_card_top, 66);
    layoutIds.put(R.layout.home_item_category_view, 67);
    layoutIds.put(R.layout.home_item_custom_search_view, 68);
    layoutIds.put(R.layout.home_item_overplay, 69);
    layoutIds.put(R.layout.home_item_recent_list, 70);
    layoutIds.put(R.layout.home_item_title_header, 71);
    layoutIds.put(R.layout.home_item_title_sub_header, 72);
    layoutIds.put(R.layout.home_layout_detail_blank_item, 73);
    layoutIds.put(R.layout.home_layout_detail_item, 74);
    layoutIds.put(R.layout.home_layout_detail_item_grid, 75);
    layoutIds.put(R.layout.home_layout_detail_item_grid_title, 76);
    layoutIds.put(R.layout.home_layout_select_storage_item, 77);
    layoutIds.put(R.layout.home_recent_layout, 78);
    layoutIds.put(R.layout.home_sub_item_category_view, 79);
    layoutIds.put(R.layout.home_viewpager_fragment, 80);
    layoutIds.put(R.layout.item_app_select, 81);
    layoutIds.put(R.layout.item_app_select_grid, 82);
    layoutIds.put(R.layout.item_card_storage_view, 83);
    layoutIds.put(R.layout.item_cast_device_select_grid, 84);
    layoutIds.put(R.layout.item_header_list, 85);
    layoutIds.put(R.layout.item_open_file_app, 86);
    layoutIds.put(R.layout.item_songs, 87);
    layoutIds.put(R.layout.item_songs_header, 88);
    layoutIds.put(R.layout.layout_bottomsheet_controls, 89);
    layoutIds.put(R.layout.layout_card_storage_view, 90);
    layoutIds.put(R.layout.layout_native_ads, 91);
    layoutIds.put(R.layout.main_layout_activity, 92);
    layoutIds.put(R.layout.music_player_activity, 93);
    layoutIds.put(R.layout.other_fragment, 94);
    layoutIds.put(R.layout.other_item_category_view, 95);
    layoutIds.put(R.layout.reader_direction, 96);
    layoutIds.put(R.layout.scan_analyze_category_fragment, 97);
    layoutIds.put(R.layout.scan_analyze_fragment, 98);
    layoutIds.put(R.layout.setting_fragment, 99);
    // Id 100 is the last one in the second group, since (100 - 1) / 50 = 99 / 50 = 1.
    layoutIds.put(R.layout.text_editor_screen, 100);
    // The only layout in the third group: (101 - 1) / 50 = 2. A layout given id 102 would also
    // compute category 2 and would need its own case in createThirdGroupBinding, or the call would
    // return null.
    layoutIds.put(R.layout.video_list_item_playing, 101);
  }

  /**
   * Builds the binding for internal ids 1 through 50. The id selects the layout, and the tag must
   * be exactly that layout's "layout/<name>_0" string; otherwise an IllegalArgumentException
   * naming the layout and the received tag is thrown. An id outside 1..50 matches no case and
   * yields null rather than an exception, so callers must route by the same (internalId - 1) / 50
   * rule that getDataBinder uses. The method is public, so a direct caller can pass a null tag;
   * that fails the equals check and throws with "Received: null".
   */
  public final ViewDataBinding createFirstGroupBinding(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Each case either returns a new binding or throws, so control reaches the final return only
    // when no case label matched.
    switch (internalId) {
      // Example: layoutIds maps activity_app_install to 1, getDataBinder sends 1 here, and a root
      // view tagged "layout/activity_app_install_0" yields a new ActivityAppInstallBindingImpl
      // built from that view and component.
      case  1: {
        // The string constant is the receiver of equals, so a null or non-String tag compares
        // false instead of raising NullPointerException. Only an identical string passes, so a tag
        // such as "layout/activity_app_install_1" is rejected.
        if ("layout/activity_app_install_0".equals(tag)) {
          return new ActivityAppInstallBindingImpl(component, view);
        }
        // Reached whenever the tag differs from the expected string. The message joins the
        // received tag by string concatenation, which prints a null tag as null.
        throw new IllegalArgumentException("The tag for activity_app_install is invalid. Received: " + tag);
      }
      case  2: {
        if ("layout/activity_app_uninstall_0".equals(tag)) {
          return new ActivityAppUninstallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_app_uninstall is invalid. Received: " + tag);
      }
      case  3: {
        if ("layout/activity_edt_new_0".equals(tag)) {
          return new ActivityEdtNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_edt_new is invalid. Received: " + tag);
      }
      case  4: {
        if ("layout/activity_error_0".equals(tag)) {
          return new ActivityErrorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_error is invalid. Received: " + tag);
      }
      case  5: {
        if ("layout/activity_policy_0".equals(tag)) {
          return new ActivityPolicyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_policy is invalid. Received: " + tag);
      }
      case  6: {
        if ("layout/activity_premium_0".equals(tag)) {
          return new ActivityPremiumBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_premium is invalid. Received: " + tag);
      }
      case  7: {
        if ("layout/activity_splash_0".equals(tag)) {
          return new ActivitySplashBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      case  8: {
        if ("layout/cleaner_junk_fragment_0".equals(tag)) {
          return new CleanerJunkFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cleaner_junk_fragment is invalid. Received: " + tag);
      }
      case  9: {
        if ("layout/cleaner_phone_boost_fragment_0".equals(tag)) {
          return new CleanerPhoneBoostFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cleaner_phone_boost_fragment is invalid. Received: " + tag);
      }
      case  10: {
        // Example: tag "layout/cleaner_power_saving_fragment_0" with internal id 10 constructs
        // CleanerPowerSavingFragmentBindingImpl. The same tag paired with id 11 would fail the
        // case 11 check and throw, because the id and the tag must name the same layout.
        if ("layout/cleaner_power_saving_fragment_0".equals(tag)) {
          return new CleanerPowerSavingFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cleaner_power_saving_fragment is invalid. Received: " + tag);
      }
      case  11: {
        if ("layout/cleaner_result_fragment_0".equals(tag)) {
          return new CleanerResultFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cleaner_result_fragment is invalid. Received: " + tag);
      }
      case  12: {
        if ("layout/common_analyze_item_list_0".equals(tag)) {
          return new CommonAnalyzeItemListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for common_analyze_item_list is invalid. Received: " + tag);
      }
      case  13: {
        if ("layout/common_cleaner_item_0".equals(tag)) {
          return new CommonCleanerItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for common_cleaner_item is invalid. Received: " + tag);
      }
      case  14: {
        if ("layout/common_open_activity_0".equals(tag)) {
          return new CommonOpenActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for common_open_activity is invalid. Received: " + tag);
      }
      case  15: {
        if ("layout/dialog_about_layout_0".equals(tag)) {
          return new DialogAboutLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_about_layout is invalid. Received: " + tag);
      }
      case  16: {
        if ("layout/dialog_action_more_0".equals(tag)) {
          return new DialogActionMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_action_more is invalid. Received: " + tag);
      }
      case  17: {
        if ("layout/dialog_add_cloud_drive_0".equals(tag)) {
          return new DialogAddCloudDriveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_add_cloud_drive is invalid. Received: " + tag);
      }
      case  18: {
        if ("layout/dialog_confirm_delete_0".equals(tag)) {
          return new DialogConfirmDeleteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_confirm_delete is invalid. Received: " + tag);
      }
      case  19: {
        if ("layout/dialog_conflict_file_0".equals(tag)) {
          return new DialogConflictFileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_conflict_file is invalid. Received: " + tag);
      }
      case  20: {
        if ("layout/dialog_create_zip_0".equals(tag)) {
          return new DialogCreateZipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_create_zip is invalid. Received: " + tag);
      }
      case  21: {
        if ("layout/dialog_encoding_list_0".equals(tag)) {
          return new DialogEncodingListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_encoding_list is invalid. Received: " + tag);
      }
      case  22: {
        if ("layout/dialog_exit_app_0".equals(tag)) {
          return new DialogExitAppBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_exit_app is invalid. Received: " + tag);
      }
      case  23: {
        if ("layout/dialog_fragment_seekbar_0".equals(tag)) {
          return new DialogFragmentSeekbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_seekbar is invalid. Received: " + tag);
      }
      case  24: {
        if ("layout/dialog_init_cast_pin_code_0".equals(tag)) {
          return new DialogInitCastPinCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_init_cast_pin_code is invalid. Received: " + tag);
      }
      case  25: {
        if ("layout/dialog_item_action_more_0".equals(tag)) {
          return new DialogItemActionMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_item_action_more is invalid. Received: " + tag);
      }
      case  26: {
        if ("layout/dialog_lost_internet_0".equals(tag)) {
          return new DialogLostInternetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_lost_internet is invalid. Received: " + tag);
      }
      case  27: {
        if ("layout/dialog_permission_overplay_0".equals(tag)) {
          return new DialogPermissionOverplayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_permission_overplay is invalid. Received: " + tag);
      }
      case  28: {
        if ("layout/dialog_policy_0".equals(tag)) {
          return new DialogPolicyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_policy is invalid. Received: " + tag);
      }
      case  29: {
        if ("layout/dialog_premium_0".equals(tag)) {
          return new DialogPremiumBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_premium is invalid. Received: " + tag);
      }
      case  30: {
        if ("layout/dialog_progress_0".equals(tag)) {
          return new DialogProgressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_progress is invalid. Received: " + tag);
      }
      case  31: {
        if ("layout/dialog_rate_app_0".equals(tag)) {
          return new DialogRateAppBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_rate_app is invalid. Received: " + tag);
      }
      case  32: {
        if ("layout/dialog_remove_ads_0".equals(tag)) {
          return new DialogRemoveAdsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_remove_ads is invalid. Received: " + tag);
      }
      case  33: {
        if ("layout/dialog_rename_file_0".equals(tag)) {
          return new DialogRenameFileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_rename_file is invalid. Received: " + tag);
      }
      case  34: {
        if ("layout/dialog_select_analyze_0".equals(tag)) {
          return new DialogSelectAnalyzeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_select_analyze is invalid. Received: " + tag);
      }
      case  35: {
        if ("layout/dialog_select_cast_device_0".equals(tag)) {
          return new DialogSelectCastDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_select_cast_device is invalid. Received: " + tag);
      }
      case  36: {
        if ("layout/dialog_select_sort_0".equals(tag)) {
          return new DialogSelectSortBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_select_sort is invalid. Received: " + tag);
      }
      case  37: {
        if ("layout/dialog_suggest_cleaner_0".equals(tag)) {
          return new DialogSuggestCleanerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_suggest_cleaner is invalid. Received: " + tag);
      }
      case  38: {
        if ("layout/dialog_suggest_premium_0".equals(tag)) {
          return new DialogSuggestPremiumBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_suggest_premium is invalid. Received: " + tag);
      }
      case  39: {
        if ("layout/ex_layout_std_0".equals(tag)) {
          return new ExLayoutStdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ex_layout_std is invalid. Received: " + tag);
      }
      case  40: {
        if ("layout/fragment_cloud_first_0".equals(tag)) {
          return new FragmentCloudFirstBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cloud_first is invalid. Received: " + tag);
      }
      case  41: {
        if ("layout/fragment_favorite_0".equals(tag)) {
          return new FragmentFavoriteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_favorite is invalid. Received: " + tag);
      }
      case  42: {
        if ("layout/fragment_full_image_view_0".equals(tag)) {
          return new FragmentFullImageViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_full_image_view is invalid. Received: " + tag);
      }
      case  43: {
        if ("layout/fragment_lyrics_0".equals(tag)) {
          return new FragmentLyricsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_lyrics is invalid. Received: " + tag);
      }
      case  44: {
        if ("layout/fragment_now_playing_0".equals(tag)) {
          return new FragmentNowPlayingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_now_playing is invalid. Received: " + tag);
      }
      case  45: {
        if ("layout/fragment_open_file_dialog_0".equals(tag)) {
          return new FragmentOpenFileDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_open_file_dialog is invalid. Received: " + tag);
      }
      case  46: {
        if ("layout/fragment_queue_0".equals(tag)) {
          return new FragmentQueueBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_queue is invalid. Received: " + tag);
      }
      case  47: {
        if ("layout/fragment_select_storage_0".equals(tag)) {
          return new FragmentSelectStorageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_select_storage is invalid. Received: " + tag);
      }
      case  48: {
        if ("layout/fragment_settings_edt_0".equals(tag)) {
          return new FragmentSettingsEdtBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_settings_edt is invalid. Received: " + tag);
      }
      case  49: {
        if ("layout/fragment_slide_full_image_view_0".equals(tag)) {
          return new FragmentSlideFullImageViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_slide_full_image_view is invalid. Received: " + tag);
      }
      // Last case of this group; ids from 51 onward are handled by createSecondGroupBinding and
      // fall through to null here.
      case  50: {
        if ("layout/fragment_slide_full_item_image_0".equals(tag)) {
          return new FragmentSlideFullItemImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_slide_full_item_image is invalid. Received: " + tag);
      }
    }
    // Null here means the id is outside this group's range or is not one of this mapper's ids at
    // all. It is a normal outcome, not an error path.
    return null;
  }

  /**
   * Same contract as createFirstGroupBinding, for internal ids 51 through 100. The id picks the
   * layout, the tag must equal that layout's "layout/<name>_0" string, a mismatch throws
   * IllegalArgumentException, and an id outside 51..100 returns null. Example: internal id 87 with
   * tag "layout/item_songs_0" returns a new ItemSongsBindingImpl, while id 87 with tag
   * "layout/item_songs_header_0" throws, because that tag belongs to id 88.
   */
  public final ViewDataBinding createSecondGroupBinding(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch (internalId) {
      // First id of this group; (51 - 1) / 50 = 1 is the category that getDataBinder computes for
      // it.
      case  51: {
        if ("layout/fragment_video_list_playing_0".equals(tag)) {
          return new FragmentVideoListPlayingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video_list_playing is invalid. Received: " + tag);
      }
      case  52: {
        if ("layout/fragment_video_player_0".equals(tag)) {
          return new FragmentVideoPlayerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video_player is invalid. Received: " + tag);
      }
      case  53: {
        if ("layout/ftp_fragment_0".equals(tag)) {
          return new FtpFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ftp_fragment is invalid. Received: " + tag);
      }
      case  54: {
        if ("layout/home_analyze_category_fragment_0".equals(tag)) {
          return new HomeAnalyzeCategoryFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_analyze_category_fragment is invalid. Received: " + tag);
      }
      case  55: {
        if ("layout/home_analyze_fragment_0".equals(tag)) {
          return new HomeAnalyzeFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_analyze_fragment is invalid. Received: " + tag);
      }
      case  56: {
        if ("layout/home_category_detail_first_fragment_0".equals(tag)) {
          return new HomeCategoryDetailFirstFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_category_detail_first_fragment is invalid. Received: " + tag);
      }
      case  57: {
        if ("layout/home_category_detail_fragment_0".equals(tag)) {
          return new HomeCategoryDetailFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_category_detail_fragment is invalid. Received: " + tag);
      }
      case  58: {
        if ("layout/home_cleaner_fragment_0".equals(tag)) {
          return new HomeCleanerFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_cleaner_fragment is invalid. Received: " + tag);
      }
      case  59: {
        if ("layout/home_detail_fragment_0".equals(tag)) {
          return new HomeDetailFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_detail_fragment is invalid. Received: " + tag);
      }
      case  60: {
        if ("layout/home_detail_item_image_0".equals(tag)) {
          return new HomeDetailItemImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_detail_item_image is invalid. Received: " + tag);
      }
      case  61: {
        if ("layout/home_detail_item_list_0".equals(tag)) {
          return new HomeDetailItemListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_detail_item_list is invalid. Received: " + tag);
      }
      case  62: {
        if ("layout/home_detail_item_video_0".equals(tag)) {
          return new HomeDetailItemVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_detail_item_video is invalid. Received: " + tag);
      }
      case  63: {
        if ("layout/home_fragment_0".equals(tag)) {
          return new HomeFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_fragment is invalid. Received: " + tag);
      }
      case  64: {
        if ("layout/home_item_ads_0".equals(tag)) {
          return new HomeItemAdsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_item_ads is invalid. Received: " + tag);
      }
      case  65: {
        if ("layout/home_item_analyze_0".equals(tag)) {
          return new HomeItemAnalyzeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_item_analyze is invalid. Received: " + tag);
      }
      case  66: {
        if ("layout/home_item_card_top_0".equals(tag)) {
          return new HomeItemCardTopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_item_card_top is invalid. Received: " + tag);
      }
      case  67: {
        if ("layout/home_item_category_view_0".equals(tag)) {
          return new HomeItemCategoryViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_item_category_view is invalid. Received: " + tag);
      }
      case  68: {
        if ("layout/home_item_custom_search_view_0".equals(tag)) {
          return new HomeItemCustomSearchViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_item_custom_search_view is invalid. Received: " + tag);
      }
      case  69: {
        if ("layout/home_item_overplay_0".equals(tag)) {
          return new HomeItemOverplayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_item_overplay is invalid. Received: " + tag);
      }
      case  70: {
        if ("layout/home_item_recent_list_0".equals(tag)) {
          return new HomeItemRecentListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_item_recent_list is invalid. Received: " + tag);
      }
      case  71: {
        if ("layout/home_item_title_header_0".equals(tag)) {
          return new HomeItemTitleHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_item_title_header is invalid. Received: " + tag);
      }
      case  72: {
        if ("layout/home_item_title_sub_header_0".equals(tag)) {
          return new HomeItemTitleSubHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_item_title_sub_header is invalid. Received: " + tag);
      }
      case  73: {
        if ("layout/home_layout_detail_blank_item_0".equals(tag)) {
          return new HomeLayoutDetailBlankItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_layout_detail_blank_item is invalid. Received: " + tag);
      }
      case  74: {
        if ("layout/home_layout_detail_item_0".equals(tag)) {
          return new HomeLayoutDetailItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_layout_detail_item is invalid. Received: " + tag);
      }
      case  75: {
        if ("layout/home_layout_detail_item_grid_0".equals(tag)) {
          return new HomeLayoutDetailItemGridBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_layout_detail_item_grid is invalid. Received: " + tag);
      }
      case  76: {
        if ("layout/home_layout_detail_item_grid_title_0".equals(tag)) {
          return new HomeLayoutDetailItemGridTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_layout_detail_item_grid_title is invalid. Received: " + tag);
      }
      case  77: {
        if ("layout/home_layout_select_storage_item_0".equals(tag)) {
          return new HomeLayoutSelectStorageItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_layout_select_storage_item is invalid. Received: " + tag);
      }
      case  78: {
        if ("layout/home_recent_layout_0".equals(tag)) {
          return new HomeRecentLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_recent_layout is invalid. Received: " + tag);
      }
      case  79: {
        if ("layout/home_sub_item_category_view_0".equals(tag)) {
          return new HomeSubItemCategoryViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_sub_item_category_view is invalid. Received: " + tag);
      }
      case  80: {
        if ("layout/home_viewpager_fragment_0".equals(tag)) {
          return new HomeViewpagerFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_viewpager_fragment is invalid. Received: " + tag);
      }
      case  81: {
        if ("layout/item_app_select_0".equals(tag)) {
          return new ItemAppSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_app_select is invalid. Received: " + tag);
      }
      case  82: {
        if ("layout/item_app_select_grid_0".equals(tag)) {
          return new ItemAppSelectGridBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_app_select_grid is invalid. Received: " + tag);
      }
      case  83: {
        if ("layout/item_card_storage_view_0".equals(tag)) {
          return new ItemCardStorageViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_card_storage_view is invalid. Received: " + tag);
      }
      case  84: {
        if ("layout/item_cast_device_select_grid_0".equals(tag)) {
          return new ItemCastDeviceSelectGridBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_cast_device_select_grid is invalid. Received: " + tag);
      }
      case  85: {
        if ("layout/item_header_list_0".equals(tag)) {
          return new ItemHeaderListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_header_list is invalid. Received: " + tag);
      }
      case  86: {
        if ("layout/item_open_file_app_0".equals(tag)) {
          return new ItemOpenFileAppBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_open_file_app is invalid. Received: " + tag);
      }
      case  87: {
        if ("layout/item_songs_0".equals(tag)) {
          return new ItemSongsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_songs is invalid. Received: " + tag);
      }
      case  88: {
        if ("layout/item_songs_header_0".equals(tag)) {
          return new ItemSongsHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_songs_header is invalid. Received: " + tag);
      }
      case  89: {
        if ("layout/layout_bottomsheet_controls_0".equals(tag)) {
          return new LayoutBottomsheetControlsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_bottomsheet_controls is invalid. Received: " + tag);
      }
      case  90: {
        if ("layout/layout_card_storage_view_0".equals(tag)) {
          return new LayoutCardStorageViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_card_storage_view is invalid. Received: " + tag);
      }
      case  91: {
        if ("layout/layout_native_ads_0".equals(tag)) {
          return new LayoutNativeAdsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_native_ads is invalid. Received: " + tag);
      }
      case  92: {
        if ("layout/main_layout_activity_0".equals(tag)) {
          return new MainLayoutActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_layout_activity is invalid. Received: " + tag);
      }
      case  93: {
        if ("layout/music_player_activity_0".equals(tag)) {
          return new MusicPlayerActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for music_player_activity is invalid. Received: " + tag);
      }
      case  94: {
        if ("layout/other_fragment_0".equals(tag)) {
          return new OtherFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for other_fragment is invalid. Received: " + tag);
      }
      case  95: {
        if ("layout/other_item_category_view_0".equals(tag)) {
          return new OtherItemCategoryViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for other_item_category_view is invalid. Received: " + tag);
      }
      case  96: {
        if ("layout/reader_direction_0".equals(tag)) {
          return new ReaderDirectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for reader_direction is invalid. Received: " + tag);
      }
      case  97: {
        if ("layout/scan_analyze_category_fragment_0".equals(tag)) {
          return new ScanAnalyzeCategoryFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for scan_analyze_category_fragment is invalid. Received: " + tag);
      }
      case  98: {
        if ("layout/scan_analyze_fragment_0".equals(tag)) {
          return new ScanAnalyzeFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for scan_analyze_fragment is invalid. Received: " + tag);
      }
      case  99: {
        if ("layout/setting_fragment_0".equals(tag)) {
          return new SettingFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for setting_fragment is invalid. Received: " + tag);
      }
      // Highest id in this group; id 101 computes category 2 and is handled by
      // createThirdGroupBinding instead.
      case  100: {
        if ("layout/text_editor_screen_0".equals(tag)) {
          return new TextEditorScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for text_editor_screen is invalid. Received: " + tag);
      }
    }
    // Ids 1 to 50, 101 and anything unmapped end here with null.
    return null;
  }

  /**
   * Covers the single internal id 101, video_list_item_playing, with the same tag check and
   * exception as the other groups. Any other id, including 102 to 150, which would also compute
   * category 2, returns null until a case is added for it.
   */
  public final ViewDataBinding createThirdGroupBinding(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch (internalId) {
      case  101: {
        if ("layout/video_list_item_playing_0".equals(tag)) {
          return new VideoListItemPlayingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for video_list_item_playing is invalid. Received: " + tag);
      }
    }
    // Returned for every id except 101.
    return null;
  }

  /**
   * Entry point for a layout whose root is a single view. The layout id is first reduced to an
   * internal id, and an unmapped layout returns null without the view being touched. For a mapped
   * layout the root view must have a tag, and the category (internalId - 1) / 50 then chooses the
   * group method, which checks the tag and builds the binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get gives 0 when the layout id is absent, and no internal id in the table is
    // 0, so the test below separates mapped layouts from unmapped ones.
    int internalId = layoutIds.get(layoutId);
    if(internalId > 0) {
      // The tag is read only after the layout is known to be mapped, so views inflated from
      // unmapped layouts never need one.
      Object tag = view.getTag();
      // A null tag on a mapped layout fails here with a RuntimeException, before any group method
      // runs its own equals check and IllegalArgumentException.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Bindings are split into groups of 50 internal ids
      int category = (internalId - 1) / 50;
      // Worked example: layout item_songs has internal id 87, and (87 - 1) / 50 = 86 / 50 = 1, so
      // case 1 calls createSecondGroupBinding. Ids 1 to 50 give 0, 51 to 100 give 1, and 101 gives
      // 2. A category of 3 or more matches no case, and the method returns null.
      switch(category) {
        case 0: {
          return createFirstGroupBinding(component, view, internalId, tag);
        }
        case 1: {
          return createSecondGroupBinding(component, view, internalId, tag);
        }
        case 2: {
          return createThirdGroupBinding(component, view, internalId, tag);
        }
      }
    }
    // Returned for layouts missing from layoutIds and for a mapped id whose category has no case.
    // Every id actually in layoutIds, 1 through 101, has a case in its group, so such an id either
    // yields a binding or throws.
    return null;
  }

  /**
   * Returns a one-element list holding a new instance of the androidx baseAdapters mapper. Each
   * call allocates a new list and a new instance, and the list is a plain mutable ArrayList.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single dependency added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The fully qualified name is needed because that class has the same simple name as this one,
    // so an unqualified name would resolve to this class.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Reverses the tag format: given a string such as "layout/item_songs_0", it returns the layout
   * id stored for it in InnerLayoutIdLookup. A null tag and an unknown tag both give 0, so callers
   * cannot tell the two apart from the result alone. The returned layout id can then be fed to
   * getDataBinder, which maps it through layoutIds; for "layout/item_songs_0" that is internal id
   * 87 in the second group.
   */
  @Override
  public int getLayoutId(String tag) {
    // Null short-circuits to 0 without touching the map. The map holds no null key, so the lookup
    // would also give 0.
    if (tag == null) {
      return 0;
    }
    // The map stores boxed values and returns null for a missing key rather than 0, which is why
    // the result is held as an Integer first.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing happens only on the non-null branch, so a missing tag cannot cause a
    // NullPointerException here.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a property id into its name, for example 9 into "song" and 14 into "viewModel".
   * SparseArray.get returns null for an id outside 0..14, so callers must handle null; there is no
   * fallback name.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Variant for layouts inflated as several root views. It rejects a null or empty array, resolves
   * the internal id, and requires the first view to carry a tag, as the single-view overload does.
   * It has no group dispatch, so every path through it that does not throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before views[0] is read, so an empty array cannot raise
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // As in the single-view overload, 0 from layoutIds means an unmapped layout, which returns
    // null before any tag is read.
    int internalId = layoutIds.get(layoutId);
    if(internalId > 0) {
      // Only the first view's tag is inspected; the remaining views in the array are never read.
      Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      return null;
    }
    return null;
  }

  /**
   * Fixed table from property ids to property names, read only by convertBrIdToString in the code
   * shown. It holds 15 entries with keys 0 through 14. Apart from "_all" at 0, the names are in
   * alphabetical order, so their ids rise with that order. The class is abstract and has only
   * static members, so it works as a holder for the table and is never instantiated.
   */
  public abstract static class InnerBrLookup {
    /**
     * Initial capacity 15 equals the number of entries put below.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(15);

    static {
      // Id 0 is "_all", so convertBrIdToString(0) returns that name rather than null.
      sKeys.put(0, "_all");
      sKeys.put(1, "actionEnd");
      sKeys.put(2, "actionFirst");
      sKeys.put(3, "actionFirstConfirmDelete");
      sKeys.put(4, "actionSecond");
      sKeys.put(5, "actionSecondConfirmDelete");
      sKeys.put(6, "lyrics");
      sKeys.put(7, "message");
      sKeys.put(8, "messageConfirmDelete");
      sKeys.put(9, "song");
      sKeys.put(10, "songCount");
      sKeys.put(11, "songTitle");
      sKeys.put(12, "title");
      sKeys.put(13, "titleConfirmDelete");
      sKeys.put(14, "viewModel");
    }
  }

  /**
   * Fixed table from the "layout/<name>_0" tag strings to layout ids, read by getLayoutId. It
   * covers the same 101 layouts as layoutIds, so each key here has exactly one matching case
   * string in a group method. A key added here without a layoutIds entry would let getLayoutId
   * succeed, while getDataBinder returns null for the resulting layout id.
   */
  public abstract static class InnerLayoutIdLookup {
    /**
     * Capacity 101 is given for the 101 mappings. HashMap still resizes once the entries pass its
     * load-factor threshold, so the figure is a starting size, not a limit.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(101);

    static {
      // Each key is the layout name wrapped as "layout/" + name + "_0", the same string the
      // matching group case compares against; this key, for example, pairs with case 1 in
      // createFirstGroupBinding.
      sKeys.put("layout/activity_app_install_0", R.layout.activity_app_install);
      sKeys.put("layout/activity_app_uninstall_0", R.layout.activity_app_uninstall);
      sKeys.put("layout/activity_edt_new_0", R.layout.activity_edt_new);
      sKeys.put("layout/activity_error_0", R.layout.activity_error);
      sKeys.put("layout/activity_policy_0", R.layout.activity_policy);
      sKeys.put("layout/activity_premium_0", R.layout.activity_premium);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/cleaner_junk_fragment_0", R.layout.cleaner_junk_fragment);
      sKeys.put("layout/cleaner_phone_boost_fragment_0", R.layout.cleaner_phone_boost_fragment);
      sKeys.put("layout/cleaner_power_saving_fragment_0", R.layout.cleaner_power_saving_fragment);
      sKeys.put("layout/cleaner_result_fragment_0", R.layout.cleaner_result_fragment);
      sKeys.put("layout/common_analyze_item_list_0", R.layout.common_analyze_item_list);
      sKeys.put("layout/common_cleaner_item_0", R.layout.common_cleaner_item);
      sKeys.put("layout/common_open_activity_0", R.layout.common_open_activity);
      sKeys.put("layout/dialog_about_layout_0", R.layout.dialog_about_layout);
      sKeys.put("layout/dialog_action_more_0", R.layout.dialog_action_more);
      sKeys.put("layout/dialog_add_cloud_drive_0", R.layout.dialog_add_cloud_drive);
      sKeys.put("layout/dialog_confirm_delete_0", R.layout.dialog_confirm_delete);
      sKeys.put("layout/dialog_conflict_file_0", R.layout.dialog_conflict_file);
      sKeys.put("layout/dialog_create_zip_0", R.layout.dialog_create_zip);
      sKeys.put("layout/dialog_encoding_list_0", R.layout.dialog_encoding_list);
      sKeys.put("layout/dialog_exit_app_0", R.layout.dialog_exit_app);
      sKeys.put("layout/dialog_fragment_seekbar_0", R.layout.dialog_fragment_seekbar);
      sKeys.put("layout/dialog_init_cast_pin_code_0", R.layout.dialog_init_cast_pin_code);
      sKeys.put("layout/dialog_item_action_more_0", R.layout.dialog_item_action_more);
      sKeys.put("layout/dialog_lost_internet_0", R.layout.dialog_lost_internet);
      sKeys.put("layout/dialog_permission_overplay_0", R.layout.dialog_permission_overplay);
      sKeys.put("layout/dialog_policy_0", R.layout.dialog_policy);
      sKeys.put("layout/dialog_premium_0", R.layout.dialog_premium);
      sKeys.put("layout/dialog_progress_0", R.layout.dialog_progress);
      sKeys.put("layout/dialog_rate_app_0", R.layout.dialog_rate_app);
      sKeys.put("layout/dialog_remove_ads_0", R.layout.dialog_remove_ads);
      sKeys.put("layout/dialog_rename_file_0", R.layout.dialog_rename_file);
      sKeys.put("layout/dialog_select_analyze_0", R.layout.dialog_select_analyze);
      sKeys.put("layout/dialog_select_cast_device_0", R.layout.dialog_select_cast_device);
      sKeys.put("layout/dialog_select_sort_0", R.layout.dialog_select_sort);
      sKeys.put("layout/dialog_suggest_cleaner_0", R.layout.dialog_suggest_cleaner);
      sKeys.put("layout/dialog_suggest_premium_0", R.layout.dialog_suggest_premium);
      sKeys.put("layout/ex_layout_std_0", R.layout.ex_layout_std);
      sKeys.put("layout/fragment_cloud_first_0", R.layout.fragment_cloud_first);
      sKeys.put("layout/fragment_favorite_0", R.layout.fragment_favorite);
      sKeys.put("layout/fragment_full_image_view_0", R.layout.fragment_full_image_view);
      sKeys.put("layout/fragment_lyrics_0", R.layout.fragment_lyrics);
      sKeys.put("layout/fragment_now_playing_0", R.layout.fragment_now_playing);
      sKeys.put("layout/fragment_open_file_dialog_0", R.layout.fragment_open_file_dialog);
      sKeys.put("layout/fragment_queue_0", R.layout.fragment_queue);
      sKeys.put("layout/fragment_select_storage_0", R.layout.fragment_select_storage);
      sKeys.put("layout/fragment_settings_edt_0", R.layout.fragment_settings_edt);
      sKeys.put("layout/fragment_slide_full_image_view_0", R.layout.fragment_slide_full_image_view);
      sKeys.put("layout/fragment_slide_full_item_image_0", R.layout.fragment_slide_full_item_image);
      sKeys.put("layout/fragment_video_list_playing_0", R.layout.fragment_video_list_playing);
      sKeys.put("layout/fragment_video_player_0", R.layout.fragment_video_player);
      sKeys.put("layout/ftp_fragment_0", R.layout.ftp_fragment);
      sKeys.put("layout/home_analyze_category_fragment_0", R.layout.home_analyze_category_fragment);
      sKeys.put("layout/home_analyze_fragment_0", R.layout.home_analyze_fragment);
      sKeys.put("layout/home_category_detail_first_fragment_0", R.layout.home_category_detail_first_fragment);
      sKeys.put("layout/home_category_detail_fragment_0", R.layout.home_category_detail_fragment);
      sKeys.put("layout/home_cleaner_fragment_0", R.layout.home_cleaner_fragment);
      sKeys.put("layout/home_detail_fragment_0", R.layout.home_detail_fragment);
      sKeys.put("layout/home_detail_item_image_0", R.layout.home_detail_item_image);
      sKeys.put("layout/home_detail_item_list_0", R.layout.home_detail_item_list);
      sKeys.put("layout/home_detail_item_video_0", R.layout.home_detail_item_video);
      sKeys.put("layout/home_fragment_0", R.layout.home_fragment);
      sKeys.put("layout/home_item_ads_0", R.layout.home_item_ads);
      sKeys.put("layout/home_item_analyze_0", R.layout.home_item_analyze);
      sKeys.put("layout/home_item_card_top_0", R.layout.home_item_card_top);
      sKeys.put("layout/home_item_category_view_0", R.layout.home_item_category_view);
      sKeys.put("layout/home_item_custom_search_view_0", R.layout.home_item_custom_search_view);
      sKeys.put("layout/home_item_overplay_0", R.layout.home_item_overplay);
      sKeys.put("layout/home_item_recent_list_0", R.layout.home_item_recent_list);
      sKeys.put("layout/home_item_title_header_0", R.layout.home_item_title_header);
      sKeys.put("layout/home_item_title_sub_header_0", R.layout.home_item_title_sub_header);
      sKeys.put("layout/home_layout_detail_blank_item_0", R.layout.home_layout_detail_blank_item);
      sKeys.put("layout/home_layout_detail_item_0", R.layout.home_layout_detail_item);
      sKeys.put("layout/home_layout_detail_item_grid_0", R.layout.home_layout_detail_item_grid);
      sKeys.put("layout/home_layout_detail_item_grid_title_0", R.layout.home_layout_detail_item_grid_title);
      sKeys.put("layout/home_layout_select_storage_item_0", R.layout.home_layout_select_storage_item);
      sKeys.put("layout/home_recent_layout_0", R.layout.home_recent_layout);
      sKeys.put("layout/home_sub_item_category_view_0", R.layout.home_sub_item_category_view);
      sKeys.put("layout/home_viewpager_fragment_0", R.layout.home_viewpager_fragment);
      sKeys.put("layout/item_app_select_0", R.layout.item_app_select);
      sKeys.put("layout/item_app_select_grid_0", R.layout.item_app_select_grid);
      sKeys.put("layout/item_card_storage_view_0", R.layout.item_card_storage_view);
      sKeys.put("layout/item_cast_device_select_grid_0", R.layout.item_cast_device_select_grid);
      sKeys.put("layout/item_header_list_0", R.layout.item_header_list);
      sKeys.put("layout/item_open_file_app_0", R.layout.item_open_file_app);
      sKeys.put("layout/item_songs_0", R.layout.item_songs);
      sKeys.put("layout/item_songs_header_0", R.layout.item_songs_header);
      sKeys.put("layout/layout_bottomsheet_controls_0", R.layout.layout_bottomsheet_controls);
      sKeys.put("layout/layout_card_storage_view_0", R.layout.layout_card_storage_view);
      sKeys.put("layout/layout_native_ads_0", R.layout.layout_native_ads);
      sKeys.put("layout/main_layout_activity_0", R.layout.main_layout_activity);
      sKeys.put("layout/music_player_activity_0", R.layout.music_player_activity);
      sKeys.put("layout/other_fragment_0", R.layout.other_fragment);
      sKeys.put("layout/other_item_category_view_0", R.layout.other_item_category_view);
      sKeys.put("layout/reader_direction_0", R.layout.reader_direction);
      sKeys.put("layout/scan_analyze_category_fragment_0", R.layout.scan_analyze_category_fragment);
      sKeys.put("layout/scan_analyze_fragment_0", R.layout.scan_analyze_fragment);
      sKeys.put("layout/setting_fragment_0", R.layout.setting_fragment);
      sKeys.put("layout/text_editor_screen_0", R.layout.text_editor_screen);
      // Last mapping; its tag is the one that createThirdGroupBinding checks for internal id 101.
      sKeys.put("layout/video_list_item_playing_0", R.layout.video_list_item_playing);
    }
  }
}
