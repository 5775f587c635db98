/*
 * Maps string resource names to the int ids that Context.getString and other resource lookups
 * take, all held in the nested Strings class. HeightWeightFormatter reads its unit suffixes
 * cm_short, kg_short and lb_short from here. The other constants are plain lookup keys with no
 * logic attached. The values rise strictly in the order the names are listed, with gaps between
 * some runs.
 */
package app.ui;

/**
 * Declares nothing besides the nested Strings class, so it only serves as a qualifier, as in
 * AppResources4.Strings.kg_short.
 */
public final class AppResources4 {
    /**
     * Every field is a public static final int set from a literal, so the compiler inlines the
     * number into each class that reads it. After changing a value, every reader has to be
     * recompiled, or it keeps the old id. An id that names no string resource makes getString
     * throw Resources.NotFoundException instead of returning text.
     */
    public static final class Strings {
        /**
         * Ids in this run go up by one per name, from 2131886101 to 2131886129.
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
        /**
         * formatHeight appends this suffix, after a single space, to the centimetre figure in its
         * metric branch. A height of 1.8 prints "180", then the space, then this string.
         */
        public static final int cm_short = 2131886240;
        /**
         * A new consecutive run starts here, 2131886242 to 2131886264, after a gap that follows
         * cm_short at 2131886240.
         */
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
        public static final int feet_short = 2131886452;
        public static final int hours = 2131886645;
        /**
         * Suffix for the kilogram branch of formatWeightWithOptions, appended after the formatted
         * number and one space.
         */
        public static final int kg_short = 2131886659;
        public static final int km_short = 2131886662;
        /**
         * Suffix for the pound branch of formatWeightWithOptions. The number in front of it has
         * already been multiplied by 2.2046 from the incoming value.
         */
        public static final int lb_short = 2131886665;
        public static final int meter_short = 2131886721;
        public static final int miles_short = 2131886723;
        public static final int minutes = 2131886728;
        public static final int notices_close = 2131886756;
        public static final int notices_default_style = 2131886757;
        public static final int notices_title = 2131886758;
        public static final int pace_imperial = 2131886892;
        public static final int pace_metric = 2131886893;
        public static final int search_menu_title = 2131887136;
        public static final int seconds = 2131887141;
        public static final int status_bar_notification_info_overflow = 2131887307;
    }
}
