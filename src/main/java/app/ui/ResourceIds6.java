/*
 * Holds integer constants grouped in a nested class named string, referenced as
 * ResourceIds6.string.name. All but two fields are compile-time constants, which the Java compiler
 * copies into every class that reads them, so changing a value here requires recompiling those
 * readers. The two channel fields are assigned in a static initializer and read at run time
 * instead.
 */
package app.ui;

/**
 * Has only static members. Because it declares no constructor, the public class gets an implicit
 * public one.
 */
public final class ResourceIds6 {
    /**
     * The lowercase nested class name is part of every reference, so renaming it breaks all
     * callers.
     */
    public static final class string {
        /**
         * Values rise strictly in declaration order through the whole class, with gaps between
         * some prefix groups. An inserted entry needs a value that keeps this order if the
         * ordering is relied on.
         */
        public static final int abc_action_bar_home_description = 2131886101;
        public static final int abc_action_bar_up_description = 2131886102;
        public static final int abc_action_menu_overflow_description = 2131886103;
        public static final int abc_action_mode_done = 2131886104;
        public static final int abc_activity_chooser_view_see_all = 2131886105;
        public static final int abc_activitychooserview_choose_application = 2131886106;
        public static final int abc_capital_off = 2131886107;
        public static final int abc_capital_on = 2131886108;
        public static final int abc_font_family_body_1_material = 2131886109;
        public static final int abc_font_family_body_2_material = 2131886110;
        public static final int abc_font_family_button_material = 2131886111;
        public static final int abc_font_family_caption_material = 2131886112;
        public static final int abc_font_family_display_1_material = 2131886113;
        public static final int abc_font_family_display_2_material = 2131886114;
        public static final int abc_font_family_display_3_material = 2131886115;
        public static final int abc_font_family_display_4_material = 2131886116;
        public static final int abc_font_family_headline_material = 2131886117;
        public static final int abc_font_family_menu_material = 2131886118;
        public static final int abc_font_family_subhead_material = 2131886119;
        public static final int abc_font_family_title_material = 2131886120;
        public static final int abc_search_hint = 2131886121;
        public static final int abc_searchview_description_clear = 2131886122;
        public static final int abc_searchview_description_query = 2131886123;
        public static final int abc_searchview_description_search = 2131886124;
        public static final int abc_searchview_description_submit = 2131886125;
        public static final int abc_searchview_description_voice = 2131886126;
        public static final int abc_shareactionprovider_share_with = 2131886127;
        public static final int abc_shareactionprovider_share_with_application = 2131886128;
        public static final int abc_toolbar_collapse_description = 2131886129;
        public static final int com_facebook_device_auth_instructions = 2131886242;
        public static final int com_facebook_image_download_unknown_error = 2131886243;
        public static final int com_facebook_internet_permission_error_message = 2131886244;
        public static final int com_facebook_internet_permission_error_title = 2131886245;
        public static final int com_facebook_like_button_liked = 2131886246;
        public static final int com_facebook_like_button_not_liked = 2131886247;
        public static final int com_facebook_loading = 2131886248;
        public static final int com_facebook_loginview_cancel_action = 2131886249;
        public static final int com_facebook_loginview_log_in_button = 2131886250;
        public static final int com_facebook_loginview_log_in_button_continue = 2131886251;
        public static final int com_facebook_loginview_log_in_button_long = 2131886252;
        public static final int com_facebook_loginview_log_out_action = 2131886253;
        public static final int com_facebook_loginview_log_out_button = 2131886254;
        public static final int com_facebook_loginview_logged_in_as = 2131886255;
        public static final int com_facebook_loginview_logged_in_using_facebook = 2131886256;
        public static final int com_facebook_send_button_text = 2131886257;
        public static final int com_facebook_share_button_text = 2131886258;
        public static final int com_facebook_smart_device_instructions = 2131886259;
        public static final int com_facebook_smart_device_instructions_or = 2131886260;
        public static final int com_facebook_smart_login_confirmation_cancel = 2131886261;
        public static final int com_facebook_smart_login_confirmation_continue_as = 2131886262;
        public static final int com_facebook_smart_login_confirmation_title = 2131886263;
        public static final int com_facebook_tooltip_default = 2131886264;
        public static final int common_google_play_services_enable_button = 2131886265;
        public static final int common_google_play_services_enable_text = 2131886266;
        public static final int common_google_play_services_enable_title = 2131886267;
        public static final int common_google_play_services_install_button = 2131886268;
        public static final int common_google_play_services_install_text = 2131886269;
        public static final int common_google_play_services_install_title = 2131886270;
        public static final int common_google_play_services_notification_channel_name = 2131886271;
        public static final int common_google_play_services_notification_ticker = 2131886272;
        public static final int common_google_play_services_unknown_issue = 2131886273;
        public static final int common_google_play_services_unsupported_text = 2131886274;
        public static final int common_google_play_services_update_button = 2131886275;
        public static final int common_google_play_services_update_text = 2131886276;
        public static final int common_google_play_services_update_title = 2131886277;
        public static final int common_google_play_services_updating_text = 2131886278;
        public static final int common_google_play_services_wear_update_text = 2131886279;
        public static final int common_open_on_phone = 2131886280;
        public static final int common_signin_button_text = 2131886281;
        public static final int common_signin_button_text_long = 2131886282;
        /**
         * These two are blank finals, so they have no value at declaration. They must be assigned
         * exactly once in the static block below. They are not constant expressions, so they
         * cannot be switch case labels and are not inlined into readers.
         */
        public static final int default_channel_description;
        public static final int default_channel_name;
        public static final int fcm_fallback_notification_channel_label = 2131886436;
        public static final int gcm_fallback_notification_channel_label = 2131886548;
        public static final int notices_close = 2131886756;
        public static final int notices_default_style = 2131886757;
        public static final int notices_title = 2131886758;
        public static final int s1 = 2131887128;
        public static final int s2 = 2131887129;
        public static final int s3 = 2131887130;
        public static final int s4 = 2131887131;
        public static final int s5 = 2131887132;
        public static final int s6 = 2131887133;
        public static final int s7 = 2131887134;
        public static final int search_menu_title = 2131887136;
        public static final int status_bar_notification_info_overflow = 2131887307;

        static {
            // Runs once, when the string class is initialized on first access to a non-constant
            // member. Reading a compile-time constant field alone does not trigger it.
            default_channel_description = 2131886328;
            default_channel_name = 2131886329;
        }
    }
}
