/*
 * Connects each data-binding layout to its generated binding class. getLayoutId turns the tag on a
 * root view into an R.layout id, and the single-view getDataBinder passes that view to the
 * matching class's static bind method. The two switches list the same 45 layouts in the same
 * order, so any id getLayoutId returns is one that getDataBinder binds, and a layout added to one
 * switch has to be added to the other. convertBrIdToString reads the constant BR_NAMES array by
 * index. An unknown id, tag or BR id gives null or 0 rather than an exception.
 */
package android.databinding;

import android.view.View;

import org.malwarebytes.antimalwarf.R;

import unnamed.*;

/**
 * What the data-binding compiler generates for the app: finds the binding class of each
 * data-binding layout, by layout id or by the tag on its root, and names the BR ids.
 */
class DataBinderMapper {
    static final int TARGET_MIN_SDK = 16;

    /** BR names by id; null where the app has no property of that id. */
    private static final String[] BR_NAMES = {
            "_all",
            "activatedDate",
            "title",
            "subtitle",
            "appInfo",
            "linksDbVersion",
            null,
            "enabled",
            "description",
            "footer",
            "key",
            "listener",
            "saveModeHidden",
            "handler",
            "expanded",
            null,
            "branch",
            "appDetails",
            "arpHelpViewModel",
            "expiringDays",
            "daysLeft",
            null,
            null,
            null,
            null,
            "premiumDaysLeft",
            "trialDaysLeft",
            "endDate",
            null,
            "feature",
            "showYearly",
            "presented",
            "premium",
            "redeemEnabled",
            "pageIndex",
            "visible",
            null,
            "selected",
            "isFree",
            "scanning",
            null,
            "indicatorsHidden",
            null,
            "group",
            null,
            "dbVersion",
            "viewModel",
            "appVersion",
            "status",
            "devPremium",
            "premiumStateOverridden",
            "subscriptionState",
            "groupStatus",
            "trialTitle",
            "trialMessage",
            "pro",
            "storageGranted",
            "featuresEnabled",
            "helpVisible",
            "receivedScanning",
            "small",
            "adVisible",
            "state",
            "subscribedAutorenew",
            "subscriptionType",
            "featuresMessage",
            "featuresTitle",
            "detail",
            "trial",
            "showDetails",
            "footerPremium",
            "activePremium",
            "alert"
    };

    /**
     * Holds no state, since every method reads only its arguments and static data, so any instance
     * gives the same answers.
     */
    public DataBinderMapper() {
    }

    /**
     * Picks the bind method by layoutId alone and does not check that view really came from that
     * layout; what bind does with a mismatched view is up to that binding class. bindingComponent
     * is passed through unchanged.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // The case labels are R.layout fields, so they must be compile-time constants for this
        // switch to compile. Matching is exact, with no range or fallback.
        switch (layoutId) {
            // Class names are written out by hand and don't follow one rule from the layout name;
            // for example, activity_app_details gives AppDetailsBinding but dialog_premium gives
            // PremiumDialogBinding.
            case R.layout.activity_app_details:
                return AppDetailsBinding.bind(view, bindingComponent);
            case R.layout.activity_dev_mode:
                return DevModeBinding.bind(view, bindingComponent);
            case R.layout.activity_received_scan_in_progress:
                return ReceivedScanInProgressBinding.bind(view, bindingComponent);
            case R.layout.activity_scan_process:
                return ScanProcessBinding.bind(view, bindingComponent);
            case R.layout.activity_show_android_ids:
                return ShowAndroidIdsBinding.bind(view, bindingComponent);
            case R.layout.activity_single_frame:
                return SingleFrameBinding.bind(view, bindingComponent);
            case R.layout.dialog_layout:
                return DialogLayoutBinding.bind(view, bindingComponent);
            // Here the Dialog word moves to the end of the class name, so a search by layout name
            // alone won't find NewSubscriptionSelectionDialogBinding.
            case R.layout.dialog_new_subscription_selection:
                return NewSubscriptionSelectionDialogBinding.bind(view, bindingComponent);
            case R.layout.dialog_premium:
                return PremiumDialogBinding.bind(view, bindingComponent);
            case R.layout.dialog_redeem_layout:
                return RedeemDialogBinding.bind(view, bindingComponent);
            case R.layout.dialog_subscription_selection:
                return SubscriptionSelectionDialogBinding.bind(view, bindingComponent);
            // The am part of the layout name is dropped and Fragment is moved to the end, so the
            // class is PrivacyAuditFragmentBinding.
            case R.layout.fragment_am_privacy_audit:
                return PrivacyAuditFragmentBinding.bind(view, bindingComponent);
            case R.layout.fragment_android_features:
                return AndroidFeaturesFragmentBinding.bind(view, bindingComponent);
            case R.layout.fragment_apps_categories:
                return AppsCategoriesFragmentBinding.bind(view, bindingComponent);
            case R.layout.fragment_apps_list:
                return AppsListFragmentBinding.bind(view, bindingComponent);
            case R.layout.fragment_get_android_premium:
                return GetAndroidPremiumFragmentBinding.bind(view, bindingComponent);
            // A layout whose class name shares little with it: fragment_get_home_premium binds to
            // HomePremiumBinding, not to a GetHomePremium class.
            case R.layout.fragment_get_home_premium:
                return HomePremiumBinding.bind(view, bindingComponent);
            case R.layout.fragment_intro_permission:
                return IntroPermissionBinding.bind(view, bindingComponent);
            case R.layout.fragment_intro_view_pager:
                return IntroViewPagerBinding.bind(view, bindingComponent);
            case R.layout.fragment_non_premium:
                return NonPremiumBinding.bind(view, bindingComponent);
            case R.layout.fragment_premium_active:
                return PremiumActiveBinding.bind(view, bindingComponent);
            case R.layout.fragment_select_premium_package:
                return SelectPremiumPackageBinding.bind(view, bindingComponent);
            case R.layout.fragment_splash:
                return SplashBinding.bind(view, bindingComponent);
            case R.layout.intro_permission_denied:
                return IntroPermissionDeniedBinding.bind(view, bindingComponent);
            case R.layout.list_item_am_privacy_audit_element:
                return ListItemPrivacyAuditElementBinding.bind(view, bindingComponent);
            // list_item_application maps to the shorter AppItemBinding, which is unlike the
            // ListItem names of the other list items.
            case R.layout.list_item_application:
                return AppItemBinding.bind(view, bindingComponent);
            case R.layout.list_item_expandable_group_content:
                return ListItemExpandableGroupContentBinding.bind(view, bindingComponent);
            case R.layout.list_item_expandable_group_header:
                return ListItemExpandableGroupHeaderBinding.bind(view, bindingComponent);
            case R.layout.list_item_expandable_header:
                return ListItemExpandableHeaderBinding.bind(view, bindingComponent);
            // Another case where the class name drops words from the layout name: potential and
            // app are gone from ListItemRansomwareBinding.
            case R.layout.list_item_potential_ransomware_app:
                return ListItemRansomwareBinding.bind(view, bindingComponent);
            case R.layout.register_activity:
                return RegisterActivityBinding.bind(view, bindingComponent);
            case R.layout.screen_about:
                return ScreenAboutBinding.bind(view, bindingComponent);
            case R.layout.screen_splash:
                return ScreenSplashBinding.bind(view, bindingComponent);
            case R.layout.subscription_footer:
                return SubscriptionFooterBinding.bind(view, bindingComponent);
            case R.layout.toolbar:
                return ToolbarBinding.bind(view, bindingComponent);
            case R.layout.value_proposition_features_page:
                return ValuePropositionFeaturesPageBinding.bind(view, bindingComponent);
            case R.layout.value_proposition_page:
                return ValuePropositionPageBinding.bind(view, bindingComponent);
            case R.layout.view_arp_help_me:
                return ArpHelpMeBinding.bind(view, bindingComponent);
            case R.layout.view_arp_help_page:
                return ArpHelpPageBinding.bind(view, bindingComponent);
            // The chromebook suffix becomes the class name's prefix, and view_arp is dropped,
            // giving ChromebookHelpPageBinding.
            case R.layout.view_arp_help_page_chromebook:
                return ChromebookHelpPageBinding.bind(view, bindingComponent);
            case R.layout.view_loading_dots:
                return LoadingDotsBinding.bind(view, bindingComponent);
            case R.layout.view_premium_info_banner:
                return PremiumInfoBannerBinding.bind(view, bindingComponent);
            case R.layout.view_radar:
                return RadarBinding.bind(view, bindingComponent);
            case R.layout.view_radar_small:
                return RadarSmallBinding.bind(view, bindingComponent);
            case R.layout.view_value_premium_feature:
                return ValuePremiumFeatureBinding.bind(view, bindingComponent);
        }
        // Reached for any id not listed, such as the 0 that getLayoutId returns for an unknown
        // tag. A caller that chains the two methods therefore gets null, not an exception.
        return null;
    }

    /** No layout of the app has a merge root, so none binds several views. */
    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Every call returns null, even for a layout id that the single-view overload binds.
        return null;
    }

    /**
     * The tag is "layout/", then the layout's file name, then "_0". For example,
     * "layout/view_radar_small_0" gives R.layout.view_radar_small, while
     * "layout/view_radar_small_1" or "view_radar_small_0" gives 0.
     */
    int getLayoutId(String tag) {
        // Checked first because a switch on a null String throws NullPointerException, so a root
        // view with no tag gets 0, the same as an unknown tag.
        if (tag == null) {
            return 0;
        }
        // Matching uses String equality, so it is exact and case-sensitive. Every listed tag ends
        // in "_0", so no other suffix resolves.
        switch (tag) {
            case "layout/activity_app_details_0":
                return R.layout.activity_app_details;
            case "layout/activity_dev_mode_0":
                return R.layout.activity_dev_mode;
            case "layout/activity_received_scan_in_progress_0":
                return R.layout.activity_received_scan_in_progress;
            case "layout/activity_scan_process_0":
                return R.layout.activity_scan_process;
            case "layout/activity_show_android_ids_0":
                return R.layout.activity_show_android_ids;
            case "layout/activity_single_frame_0":
                return R.layout.activity_single_frame;
            case "layout/dialog_layout_0":
                return R.layout.dialog_layout;
            case "layout/dialog_new_subscription_selection_0":
                return R.layout.dialog_new_subscription_selection;
            case "layout/dialog_premium_0":
                return R.layout.dialog_premium;
            case "layout/dialog_redeem_layout_0":
                return R.layout.dialog_redeem_layout;
            case "layout/dialog_subscription_selection_0":
                return R.layout.dialog_subscription_selection;
            case "layout/fragment_am_privacy_audit_0":
                return R.layout.fragment_am_privacy_audit;
            case "layout/fragment_android_features_0":
                return R.layout.fragment_android_features;
            case "layout/fragment_apps_categories_0":
                return R.layout.fragment_apps_categories;
            case "layout/fragment_apps_list_0":
                return R.layout.fragment_apps_list;
            case "layout/fragment_get_android_premium_0":
                return R.layout.fragment_get_android_premium;
            case "layout/fragment_get_home_premium_0":
                return R.layout.fragment_get_home_premium;
            case "layout/fragment_intro_permission_0":
                return R.layout.fragment_intro_permission;
            case "layout/fragment_intro_view_pager_0":
                return R.layout.fragment_intro_view_pager;
            case "layout/fragment_non_premium_0":
                return R.layout.fragment_non_premium;
            case "layout/fragment_premium_active_0":
                return R.layout.fragment_premium_active;
            case "layout/fragment_select_premium_package_0":
                return R.layout.fragment_select_premium_package;
            case "layout/fragment_splash_0":
                return R.layout.fragment_splash;
            case "layout/intro_permission_denied_0":
                return R.layout.intro_permission_denied;
            case "layout/list_item_am_privacy_audit_element_0":
                return R.layout.list_item_am_privacy_audit_element;
            case "layout/list_item_application_0":
                return R.layout.list_item_application;
            case "layout/list_item_expandable_group_content_0":
                return R.layout.list_item_expandable_group_content;
            case "layout/list_item_expandable_group_header_0":
                return R.layout.list_item_expandable_group_header;
            case "layout/list_item_expandable_header_0":
                return R.layout.list_item_expandable_header;
            case "layout/list_item_potential_ransomware_app_0":
                return R.layout.list_item_potential_ransomware_app;
            case "layout/register_activity_0":
                return R.layout.register_activity;
            case "layout/screen_about_0":
                return R.layout.screen_about;
            case "layout/screen_splash_0":
                return R.layout.screen_splash;
            case "layout/subscription_footer_0":
                return R.layout.subscription_footer;
            case "layout/toolbar_0":
                return R.layout.toolbar;
            case "layout/value_proposition_features_page_0":
                return R.layout.value_proposition_features_page;
            case "layout/value_proposition_page_0":
                return R.layout.value_proposition_page;
            case "layout/view_arp_help_me_0":
                return R.layout.view_arp_help_me;
            case "layout/view_arp_help_page_0":
                return R.layout.view_arp_help_page;
            case "layout/view_arp_help_page_chromebook_0":
                return R.layout.view_arp_help_page_chromebook;
            case "layout/view_loading_dots_0":
                return R.layout.view_loading_dots;
            case "layout/view_premium_info_banner_0":
                return R.layout.view_premium_info_banner;
            case "layout/view_radar_0":
                return R.layout.view_radar;
            case "layout/view_radar_small_0":
                return R.layout.view_radar_small;
            case "layout/view_value_premium_feature_0":
                return R.layout.view_value_premium_feature;
        }
        // The answer for any tag not listed above. getDataBinder has no case for 0, so passing
        // this result on gives null.
        return 0;
    }

    /**
     * Trace: id 2 gives "title" and id 72 gives "alert", the last entry; 73 and -1 fail the range
     * check.
     */
    String convertBrIdToString(int id) {
        // This check stops a negative or too-large id from throwing
        // ArrayIndexOutOfBoundsException; the array has 73 entries, indices 0 to 72.
        if (id < 0 || id >= BR_NAMES.length) {
            return null;
        }
        // Gaps in the table hold null, so an in-range id such as 6 or 15 also returns null. From
        // the result alone, a caller can't tell a gap from an out-of-range id.
        return BR_NAMES[id];
    }
}
