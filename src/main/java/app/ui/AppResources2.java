/*
 * Holds fixed int identifiers, sorted by kind into six nested classes (StringIds, LayoutIds,
 * ViewIds, DimenIds, ColorIds, ArrayIds) that other code reads by qualified name. No class here
 * has a method, so there is no call path to follow and no call order to respect beyond Java class
 * initialization. Most fields get their value in the declaration, which makes each a compile-time
 * constant copied into any class that uses it. The rest are blank finals that the static block at
 * the end of their nested class fills exactly once, so they are read at run time. All fields are
 * final and no state is shared between the nested classes.
 */
package app.ui;

/**
 * Acts only as a namespace for the nested holders: it declares no fields or methods of its own,
 * and because it is final it cannot be subclassed. Initializing it does not run any nested class's
 * static block, because Java initializes each nested class separately on that class's own first
 * active use. Callers write forms such as AppResources2.StringIds.cancel, and two nested classes
 * that declare the same simple name never clash under those qualified names.
 */
public final class AppResources2 {


	//
	// <string ids>
	//

	public static final class StringIds {

		/**
		 * StringIds lists its fields in ascending numeric order, from 2131886101 here to
		 * 2131887350 for weight at the end, once each blank final is counted at the value its
		 * static block assigns. For example, the six ar_profile_info fields get 2131886159 to
		 * 2131886164 below and so sit right after appbar_scrolling_view_behavior at 2131886158.
		 * Keeping new fields in that order makes a repeated or misplaced number easy to spot by
		 * eye, because Java itself never objects to two fields that hold the same int.
		 */
		public static final int abc_action_bar_home_description = 2131886101;

		/**
		 * Like every field declared with an initializer, this is a constant variable in Java
		 * terms. Any class that reads it has 2131886102 copied into its own bytecode at compile
		 * time. A changed number here therefore reaches only callers that are recompiled too, and
		 * a caller built earlier keeps the old value without any error.
		 */
		public static final int abc_action_bar_up_description = 2131886102;

		public static final int abc_action_menu_overflow_description = 2131886103;

		public static final int abc_action_mode_done = 2131886104;

		public static final int abc_activity_chooser_view_see_all = 2131886105;

		public static final int abc_activitychooserview_choose_application = 2131886106;

		public static final int abc_capital_off = 2131886107;

		public static final int abc_capital_on = 2131886108;

		/**
		 * The font-family fields hold 2131886109 to 2131886120. They lie inside one unbroken run
		 * that starts at abc_action_bar_home_description with 2131886101 and ends at
		 * abc_toolbar_collapse_description with 2131886129. Every step in that run is exactly one:
		 * 29 fields across 29 consecutive values, so no number inside the run is free.
		 */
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
		 * After the run ends at 2131886129 the values jump: this field takes 2131886138 and the
		 * next takes 2131886143. From here on the table stays ordered but is no longer dense, so a
		 * new entry has to be checked against both of its neighbours rather than set to the
		 * previous value plus one.
		 */
		public static final int additional_info_height_hint = 2131886138;

		public static final int additional_info_weight_hint = 2131886143;

		public static final int app_name = 2131886149;

		public static final int appbar_scrolling_view_behavior = 2131886158;

		/**
		 * This field is declared without a value, which makes it a blank final. Java requires the
		 * static block at the end of StringIds to assign it exactly once, and compilation fails if
		 * that assignment is removed or duplicated. Unlike the initialized fields it is not a
		 * constant expression, so callers read it at run time, and it cannot be used as a switch
		 * case label or as an annotation element value. Its value, 2131886159, follows
		 * appbar_scrolling_view_behavior's 2131886158 and keeps the ascending order.
		 */
		public static final int ar_profile_info_level_adidas_runner;

		public static final int ar_profile_info_level_bronze;

		public static final int ar_profile_info_level_gold;

		public static final int ar_profile_info_level_silver;

		public static final int ar_profile_info_level_starter;

		public static final int ar_profile_info_member_title;

		/**
		 * This field is assigned 2131886166 in the static block. The six ar_profile_info fields
		 * above end at 2131886164, so 2131886165 is skipped between them. Reading this field, or
		 * any other blank final in StringIds, counts as an active use and starts StringIds'
		 * initialization if it has not happened yet; after that the value never changes.
		 */
		public static final int avatar_chooser_title;

		/**
		 * The table returns to an inline constant here, at 2131886184. One class may mix inline
		 * and blank-final fields, but only the inline ones can stand where Java demands a constant
		 * expression. Turning a field from one form into the other therefore changes which call
		 * sites compile.
		 */
		public static final int bottom_sheet_behavior = 2131886184;

		public static final int cancel = 2131886209;

		public static final int character_counter_pattern = 2131886235;

		public static final int cm_short = 2131886240;

		/**
		 * The 23 fields from here to the end of this prefix run take the consecutive values
		 * 2131886242 to 2131886264, again one apart with no gap. cm_short just above holds
		 * 2131886240. Because the table is sorted, 2131886241 appears nowhere in StringIds.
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

		/**
		 * continue_editing and continue_editing_or_dismiss_changes are blank finals set to the
		 * adjacent values 2131886296 and 2131886297, and dismiss below gets 2131886379. Their
		 * declarations sit between the run that ends at 2131886264 and feet_short at 2131886452,
		 * which is exactly where those numbers fall in the ascending order.
		 */
		public static final int continue_editing;

		public static final int continue_editing_or_dismiss_changes;

		public static final int dismiss;

		/**
		 * The short unit fields are spread through the table by name rather than grouped: cm_short
		 * 2131886240, feet_short 2131886452, kg_short 2131886659, km_short 2131886662, lb_short
		 * 2131886665, meter_short 2131886721 and miles_short 2131886723. Nothing in this class
		 * pairs one of them with a settings_unit_system field, so a caller that chooses among them
		 * has to name each field itself.
		 */
		public static final int feet_short = 2131886452;

		public static final int flavor_contentprovider_photo = 2131886461;

		public static final int gender_picker_female = 2131886550;

		public static final int gender_picker_male = 2131886551;

		public static final int height = 2131886642;

		public static final int hours = 2131886645;

		/**
		 * Among the unit abbreviations, kg_short (2131886659) and lb_short (2131886665) are blank
		 * finals, while km_short between them is inline at 2131886662. Callers read a blank final
		 * through the field at run time, so a new number for kg_short reaches callers that were
		 * already compiled. A new number for km_short does not reach them until they are rebuilt.
		 */
		public static final int kg_short;

		public static final int km_short = 2131886662;

		public static final int lb_short;

		public static final int meter_short = 2131886721;

		public static final int miles_short = 2131886723;

		public static final int minutes = 2131886728;

		/**
		 * not_sure at 2131886755 is followed at once by the three notices_ fields at 2131886756,
		 * 2131886757 and 2131886758. These four names occupy four consecutive values, so none of
		 * those numbers can be reused.
		 */
		public static final int not_sure = 2131886755;

		public static final int notices_close = 2131886756;

		public static final int notices_default_style = 2131886757;

		public static final int notices_title = 2131886758;

		/**
		 * pace_imperial and pace_metric are neighbours at 2131886892 and 2131886893, while the
		 * settings_unit_system_ fields further down form their own block from 2131887172 to
		 * 2131887177. These are separate ints with no link between them in this class, so code
		 * choosing between imperial and metric text must pick the pair it means explicitly.
		 */
		public static final int pace_imperial = 2131886892;

		public static final int pace_metric = 2131886893;

		/**
		 * password_toggle_content_description holds 2131886907, and the four path_password_ fields
		 * below take 2131886909 to 2131886912, one apart. 2131886908 is skipped between this field
		 * and that group.
		 */
		public static final int password_toggle_content_description = 2131886907;

		public static final int path_password_eye = 2131886909;

		public static final int path_password_eye_mask_strike_through = 2131886910;

		public static final int path_password_eye_mask_visible = 2131886911;

		public static final int path_password_strike_through = 2131886912;

		/**
		 * The four photo_picker_ fields take the consecutive values 2131886932 to 2131886935.
		 * picker_dialog_set_value_cta follows at 2131886937, so 2131886936 appears nowhere in
		 * StringIds.
		 */
		public static final int photo_picker_crop_photo_action_done = 2131886932;

		public static final int photo_picker_error_image_crop = 2131886933;

		public static final int photo_picker_error_image_load = 2131886934;

		public static final int photo_picker_error_image_too_small = 2131886935;

		public static final int picker_dialog_set_value_cta = 2131886937;

		/**
		 * From profile_birthdate here to profile_valid_email_address_required, 19 fields fill
		 * 2131887053 to 2131887072. The one hole is 2131887066. Ten of these fields are blank
		 * finals set in the static block, and nine are inline, including profile_birthdate_hint at
		 * 2131887054. Only those nine can serve as constant expressions, for example as switch
		 * case labels.
		 */
		public static final int profile_birthdate;

		public static final int profile_birthdate_hint = 2131887054;

		public static final int profile_birthdate_validation;

		public static final int profile_check_your_inbox_closebutton;

		public static final int profile_check_your_inbox_description;

		/**
		 * profile_country is inline at 2131887058, between two blank finals at 2131887057 and
		 * 2131887059. This stretch alternates the two forms often, so the form of a field cannot
		 * be inferred from its neighbours. The value of a blank final is found in the static block
		 * by name, not next to its declaration.
		 */
		public static final int profile_country = 2131887058;

		public static final int profile_email_address_not_available;

		public static final int profile_email_hint = 2131887060;

		public static final int profile_error_resending_confirmation;

		public static final int profile_female_hint = 2131887062;

		public static final int profile_first_name_hint = 2131887063;

		public static final int profile_last_name_hint = 2131887064;

		public static final int profile_male_hint = 2131887065;

		/**
		 * profile_dradatro_servers_not_reachable is declared after profile_male_hint rather than
		 * in its alphabetical place, which is exactly where its value falls: 2131887067, one step
		 * past the unused 2131887066 and just below profile_title's 2131887068. In this stretch
		 * the declaration order follows the numbers, not the spelling of the names.
		 */
		public static final int profile_dradatro_servers_not_reachable;

		public static final int profile_title;

		public static final int profile_unconfirmed_email_description = 2131887069;

		public static final int profile_unconfirmed_email_resend_mail_cta = 2131887070;

		public static final int profile_user_has_nointernet;

		public static final int profile_valid_email_address_required;

		/**
		 * search_menu_title (2131887136) and seconds (2131887141) come after the profile_ stretch
		 * ends at 2131887072, with the values in between unused in StringIds.
		 */
		public static final int search_menu_title = 2131887136;

		public static final int seconds = 2131887141;

		/**
		 * The six settings_unit_system_ fields take 2131887172 to 2131887177 in a row, in the
		 * order imperial, imperial_ft, imperial_lb, metric, metric_cm, metric_kg. All six are
		 * inline constants, so any of them can appear as a case label.
		 */
		public static final int settings_unit_system_imperial = 2131887172;

		public static final int settings_unit_system_imperial_ft = 2131887173;

		public static final int settings_unit_system_imperial_lb = 2131887174;

		public static final int settings_unit_system_metric = 2131887175;

		public static final int settings_unit_system_metric_cm = 2131887176;

		public static final int settings_unit_system_metric_kg = 2131887177;

		/**
		 * status_bar_notification_info_overflow holds 2131887307, well past the settings block
		 * that ends at 2131887177 and before user_profile_overview_edit at 2131887339.
		 */
		public static final int status_bar_notification_info_overflow = 2131887307;

		/**
		 * user_profile_overview_edit (2131887339) and the blank final
		 * user_profile_overview_member_since (2131887340) are adjacent. ViewIds declares a field
		 * with exactly the same name holding 2131428456. If both nested classes' members are
		 * imported statically, the simple name becomes ambiguous and any unqualified use fails to
		 * compile, so callers should write the nested class name.
		 */
		public static final int user_profile_overview_edit = 2131887339;

		public static final int user_profile_overview_member_since;

		/**
		 * The five web_view_error_ fields take 2131887345 to 2131887349 consecutively. weight
		 * follows directly at 2131887350, so six values in a row are taken here.
		 */
		public static final int web_view_error_no_network_action_retry = 2131887345;

		public static final int web_view_error_no_network_message = 2131887346;

		public static final int web_view_error_no_network_title = 2131887347;

		public static final int web_view_error_other_message = 2131887348;

		public static final int web_view_error_other_title = 2131887349;

		/**
		 * weight holds 2131887350, the highest value in StringIds, and closes the ascending table.
		 * Any field added after it in name order needs a larger number to keep that order.
		 */
		public static final int weight = 2131887350;

		static {
			// This block runs once, when StringIds is initialized, and assigns each of the 23
			// blank finals declared above. The statements run in order, but none reads another
			// field, so their order has no effect on the results. While the block runs, Java makes
			// any other thread that touches StringIds wait, so no caller sees these fields before
			// they are set.
			ar_profile_info_level_adidas_runner = 2131886159;
			ar_profile_info_level_bronze = 2131886160;
			ar_profile_info_level_gold = 2131886161;
			ar_profile_info_level_silver = 2131886162;
			ar_profile_info_level_starter = 2131886163;
			ar_profile_info_member_title = 2131886164;
			avatar_chooser_title = 2131886166;
			continue_editing = 2131886296;
			continue_editing_or_dismiss_changes = 2131886297;
			dismiss = 2131886379;
			kg_short = 2131886659;
			lb_short = 2131886665;
			profile_birthdate = 2131887053;
			profile_birthdate_validation = 2131887055;
			profile_check_your_inbox_closebutton = 2131887056;
			profile_check_your_inbox_description = 2131887057;
			profile_email_address_not_available = 2131887059;
			profile_error_resending_confirmation = 2131887061;
			profile_dradatro_servers_not_reachable = 2131887067;
			profile_title = 2131887068;
			profile_user_has_nointernet = 2131887071;
			profile_valid_email_address_required = 2131887072;
			// The last assignment, 2131887340, is also the largest value set in this block. Every
			// value assigned here lies between 2131886159 in the first statement and 2131887340,
			// inside the range that StringIds' inline fields cover from 2131886101 to 2131887350.
			user_profile_overview_member_since = 2131887340;
		}

	}


	//</string ids>


	//
	// <layout ids>
	//

	public static final class LayoutIds {

		/**
		 * LayoutIds has the same shape as StringIds: its fields ascend from 2131558400 here to
		 * view_value_slider's 2131558748, and six blank finals, set in its own static block, fit
		 * into that order. The 27 fields from here to abc_tooltip take 2131558400 to 2131558426
		 * with no gap. The largest LayoutIds value, 2131558748, is below StringIds' smallest,
		 * 2131886101, so the two sets share no number.
		 */
		public static final int abc_action_bar_title_item = 2131558400;

		public static final int abc_action_bar_up_container = 2131558401;

		public static final int abc_action_menu_item_layout = 2131558402;

		public static final int abc_action_menu_layout = 2131558403;

		public static final int abc_action_mode_bar = 2131558404;

		public static final int abc_action_mode_close_item_material = 2131558405;

		public static final int abc_activity_chooser_view = 2131558406;

		public static final int abc_activity_chooser_view_list_item = 2131558407;

		public static final int abc_alert_dialog_button_bar_material = 2131558408;

		public static final int abc_alert_dialog_material = 2131558409;

		public static final int abc_alert_dialog_title_material = 2131558410;

		public static final int abc_dialog_title_material = 2131558411;

		public static final int abc_expanded_menu_layout = 2131558412;

		public static final int abc_list_menu_item_checkbox = 2131558413;

		public static final int abc_list_menu_item_icon = 2131558414;

		public static final int abc_list_menu_item_layout = 2131558415;

		public static final int abc_list_menu_item_radio = 2131558416;

		public static final int abc_popup_menu_header_item_layout = 2131558417;

		public static final int abc_popup_menu_item_layout = 2131558418;

		public static final int abc_screen_content_include = 2131558419;

		public static final int abc_screen_simple = 2131558420;

		public static final int abc_screen_simple_overlay_action_mode = 2131558421;

		public static final int abc_screen_toolbar = 2131558422;

		public static final int abc_search_dropdown_item_icons_2line = 2131558423;

		public static final int abc_search_view = 2131558424;

		public static final int abc_select_dialog_material = 2131558425;

		public static final int abc_tooltip = 2131558426;

		/**
		 * activity_crop_photo jumps to 2131558431 after abc_tooltip's 2131558426, leaving
		 * 2131558427 to 2131558430 unused here. activity_translucent_statusbar follows at
		 * 2131558462.
		 */
		public static final int activity_crop_photo = 2131558431;

		public static final int activity_translucent_statusbar = 2131558462;

		/**
		 * This blank final is set to 2131558465, between activity_translucent_statusbar's
		 * 2131558462 and activity_web_view's 2131558466. It is not a constant, so reading it from
		 * another class makes LayoutIds initialize first, and that runs the assignments for all
		 * six of LayoutIds' blank finals together.
		 */
		public static final int activity_user_profile_edit;

		public static final int activity_web_view = 2131558466;

		public static final int activity_webview_redirect = 2131558467;

		public static final int browser_actions_context_menu_page = 2131558474;

		public static final int browser_actions_context_menu_row = 2131558475;

		public static final int com_facebook_activity_layout = 2131558476;

		public static final int com_facebook_device_auth_dialog_fragment = 2131558477;

		public static final int com_facebook_login_fragment = 2131558478;

		public static final int com_facebook_smart_device_dialog_fragment = 2131558479;

		/**
		 * The 14 design_ fields from here to design_text_input_password_icon take 2131558481 to
		 * 2131558494 without a gap. com_facebook_smart_device_dialog_fragment just above holds
		 * 2131558479, so 2131558480 is unused in LayoutIds.
		 */
		public static final int design_bottom_navigation_item = 2131558481;

		public static final int design_bottom_sheet_dialog = 2131558482;

		public static final int design_layout_snackbar = 2131558483;

		public static final int design_layout_snackbar_include = 2131558484;

		public static final int design_layout_tab_icon = 2131558485;

		public static final int design_layout_tab_text = 2131558486;

		public static final int design_menu_item_action_area = 2131558487;

		public static final int design_navigation_item = 2131558488;

		public static final int design_navigation_item_header = 2131558489;

		public static final int design_navigation_item_separator = 2131558490;

		public static final int design_navigation_item_subheader = 2131558491;

		public static final int design_navigation_menu = 2131558492;

		public static final int design_navigation_menu_item = 2131558493;

		public static final int design_text_input_password_icon = 2131558494;

		/**
		 * The dialog_ layouts hold 2131558497, 2131558498, 2131558500 and 2131558502. ViewIds has
		 * fields with similar names, such as dialog_height_imperial_picker_feet at 2131427615.
		 * Every field in this file is a plain int, so the compiler will not object if a ViewIds
		 * value is passed where a LayoutIds value was meant. The mistake surfaces only when the
		 * wrong number is used.
		 */
		public static final int dialog_height_imperial = 2131558497;

		public static final int dialog_height_metric = 2131558498;

		public static final int dialog_simple_date_picker = 2131558500;

		public static final int dialog_weight = 2131558502;

		public static final int fragment_user_profile_overview = 2131558556;

		public static final int fragment_web_view = 2131558557;

		public static final int include_toolbar = 2131558570;

		public static final int include_toolbar_binding = 2131558571;

		public static final int layout_icon_label = 2131558611;

		public static final int list_item_bullet = 2131558617;

		public static final int list_item_icon = 2131558627;

		public static final int list_item_numeric = 2131558631;

		public static final int list_item_search_history = 2131558636;

		public static final int list_item_sliding_card = 2131558638;

		/**
		 * The 15 notification_ fields from here to notification_template_part_time take 2131558647
		 * to 2131558661 in a row. number_picker continues directly at 2131558662, so 16 values are
		 * used consecutively.
		 */
		public static final int notification_action = 2131558647;

		public static final int notification_action_tombstone = 2131558648;

		public static final int notification_media_action = 2131558649;

		public static final int notification_media_cancel_action = 2131558650;

		public static final int notification_template_big_media = 2131558651;

		public static final int notification_template_big_media_custom = 2131558652;

		public static final int notification_template_big_media_narrow = 2131558653;

		public static final int notification_template_big_media_narrow_custom = 2131558654;

		public static final int notification_template_custom_big = 2131558655;

		public static final int notification_template_icon_group = 2131558656;

		public static final int notification_template_lines_media = 2131558657;

		public static final int notification_template_media = 2131558658;

		public static final int notification_template_media_custom = 2131558659;

		public static final int notification_template_part_chronometer = 2131558660;

		public static final int notification_template_part_time = 2131558661;

		public static final int number_picker = 2131558662;

		/**
		 * row_country_dropdown is a blank final set to 2131558696. select_dialog_item_material
		 * follows at 2131558698, so 2131558697 is unused. ViewIds has a related blank final,
		 * row_country_dropdown_country_name, at 2131428221. The two fields are independent, and
		 * neither value is derived from the other.
		 */
		public static final int row_country_dropdown;

		public static final int select_dialog_item_material = 2131558698;

		public static final int select_dialog_multichoice_material = 2131558699;

		public static final int select_dialog_singlechoice_material = 2131558700;

		public static final int support_simple_spinner_dropdown_item = 2131558707;

		public static final int time_picker = 2131558708;

		public static final int view_bar_chart_month_item = 2131558711;

		public static final int view_chart_legend_item = 2131558718;

		public static final int view_compact_view_header = 2131558720;

		public static final int view_donut_chart = 2131558721;

		public static final int view_empty_state = 2131558723;

		public static final int view_gender_picker = 2131558726;

		public static final int view_header = 2131558730;

		/**
		 * view_profile_ar_info is a blank final set to 2131558736. view_promotion_compact follows
		 * directly, inline at 2131558737.
		 */
		public static final int view_profile_ar_info;

		public static final int view_promotion_compact = 2131558737;

		public static final int view_round_progress_indicator = 2131558739;

		public static final int view_sliding_cards = 2131558740;

		/**
		 * view_spinner_country (2131558741), view_user_profile_card (2131558743) and
		 * view_user_profile_cell (2131558744) are blank finals. The inline fields
		 * view_sliding_cards (2131558740) and view_user_profile_cells_container (2131558745) sit
		 * around them, and 2131558742 is skipped.
		 */
		public static final int view_spinner_country;

		public static final int view_user_profile_card;

		public static final int view_user_profile_cell;

		public static final int view_user_profile_cells_container = 2131558745;

		public static final int view_user_profile_container = 2131558746;

		public static final int view_value_picker = 2131558747;

		/**
		 * view_value_slider holds 2131558748, the highest value in LayoutIds.
		 */
		public static final int view_value_slider = 2131558748;

		static {
			// This static block is independent of StringIds': initializing one nested class does
			// not run the other's block. A read of LayoutIds.activity_user_profile_edit therefore
			// never causes StringIds to initialize. The block contains the six assignments for
			// LayoutIds' blank finals.
			activity_user_profile_edit = 2131558465;
			row_country_dropdown = 2131558696;
			view_profile_ar_info = 2131558736;
			view_spinner_country = 2131558741;
			view_user_profile_card = 2131558743;
			view_user_profile_cell = 2131558744;
		}

	}


	//</layout ids>


	//
	// <view ids>
	//

	public static final class ViewIds {

		/**
		 * ViewIds opens with six upper-case names, ALT at 2131427328 through SYM at 2131427337,
		 * with gaps: 2131427329, 2131427330, 2131427332 and 2131427335 are skipped. The lower-case
		 * names that follow continue upward from action0's 2131427343.
		 */
		public static final int ALT = 2131427328;

		public static final int CTRL = 2131427331;

		public static final int FUNCTION = 2131427333;

		public static final int META = 2131427334;

		public static final int SHIFT = 2131427336;

		public static final int SYM = 2131427337;

		/**
		 * The 17 fields from action0 to action_mode_close_button take 2131427343 to 2131427359
		 * consecutively. action_text then jumps to 2131427363.
		 */
		public static final int action0 = 2131427343;

		public static final int action_bar = 2131427344;

		public static final int action_bar_activity_content = 2131427345;

		public static final int action_bar_container = 2131427346;

		public static final int action_bar_root = 2131427347;

		public static final int action_bar_spinner = 2131427348;

		public static final int action_bar_subtitle = 2131427349;

		public static final int action_bar_title = 2131427350;

		public static final int action_container = 2131427351;

		public static final int action_context_bar = 2131427352;

		public static final int action_divider = 2131427353;

		public static final int action_image = 2131427354;

		public static final int action_menu_divider = 2131427355;

		public static final int action_menu_presenter = 2131427356;

		public static final int action_mode_bar = 2131427357;

		public static final int action_mode_bar_stub = 2131427358;

		public static final int action_mode_close_button = 2131427359;

		public static final int action_text = 2131427363;

		public static final int actions = 2131427364;

		public static final int activity_chooser_view_content = 2131427374;

		public static final int activity_webview_content = 2131427432;

		public static final int add = 2131427451;

		public static final int alertTitle = 2131427454;

		public static final int always = 2131427458;

		public static final int amPm = 2131427459;

		public static final int async = 2131427467;

		public static final int auto = 2131427468;

		/**
		 * avatar_container is a blank final set to 2131427469. It sits exactly between auto
		 * (2131427468) and avatar_image (2131427470), so these three consecutive values mix both
		 * forms of field.
		 */
		public static final int avatar_container;

		public static final int avatar_image = 2131427470;

		public static final int barrier = 2131427477;

		public static final int beginning = 2131427478;

		public static final int big = 2131427479;

		/**
		 * The five birthdate_ fields take 2131427480 to 2131427484 in a row, and only
		 * birthdate_picker at 2131427482 is inline. Code that needs one of these as a compile-time
		 * constant, such as a switch case label, can use only birthdate_picker. The other four are
		 * read at run time.
		 */
		public static final int birthdate_caption;

		public static final int birthdate_error;

		public static final int birthdate_picker = 2131427482;

		public static final int birthdate_underline;

		public static final int birthdate_value;

		public static final int blocking = 2131427485;

		public static final int bottom = 2131427486;

		public static final int bottomLeft = 2131427488;

		public static final int bottomRight = 2131427489;

		public static final int box_count = 2131427499;

		public static final int browser_actions_header_text = 2131427502;

		public static final int browser_actions_menu_item_icon = 2131427503;

		public static final int browser_actions_menu_item_text = 2131427504;

		public static final int browser_actions_menu_items = 2131427505;

		public static final int browser_actions_menu_view = 2131427506;

		public static final int button = 2131427512;

		public static final int buttonPanel = 2131427513;

		public static final int buttons = 2131427526;

		public static final int cancel_action = 2131427536;

		public static final int cancel_button = 2131427537;

		public static final int center = 2131427540;

		public static final int centerBottom = 2131427541;

		public static final int centerLeft = 2131427544;

		public static final int centerRight = 2131427545;

		public static final int centerTop = 2131427546;

		public static final int chains = 2131427549;

		public static final int checkbox = 2131427554;

		public static final int chronometer = 2131427557;

		public static final int circle = 2131427558;

		public static final int collapseActionView = 2131427563;

		public static final int com_facebook_device_auth_instructions = 2131427564;

		public static final int com_facebook_fragment_container = 2131427565;

		public static final int com_facebook_smart_instructions_0 = 2131427566;

		public static final int com_facebook_smart_instructions_or = 2131427567;

		public static final int confirmation_code = 2131427569;

		public static final int container = 2131427574;

		/**
		 * content is a blank final set to 2131427578. It lies between container (2131427574) and
		 * contentPanel (2131427579), the inline fields on either side of its declaration.
		 */
		public static final int content;

		public static final int contentPanel = 2131427579;

		public static final int coordinator = 2131427584;

		public static final int country_layout;

		public static final int country_underline;

		public static final int cropview = 2131427588;

		public static final int cta = 2131427589;

		public static final int cta_button = 2131427590;

		public static final int custom = 2131427591;

		public static final int customPanel = 2131427592;

		public static final int dataBinding = 2131427596;

		public static final int decor_content_parent = 2131427599;

		public static final int default_activity_button = 2131427600;

		public static final int description = 2131427602;

		public static final int descriptionButtonView = 2131427603;

		public static final int descriptionTextView = 2131427605;

		public static final int design_bottom_sheet = 2131427606;

		public static final int design_menu_item_action_area = 2131427607;

		public static final int design_menu_item_action_area_stub = 2131427608;

		public static final int design_menu_item_text = 2131427609;

		public static final int design_navigation_view = 2131427610;

		public static final int dialog_height_imperial_picker_feet = 2131427615;

		public static final int dialog_height_imperial_picker_inches = 2131427616;

		public static final int dialog_height_metric_picker_cm = 2131427617;

		public static final int dialog_simple_date_picker_picker = 2131427621;

		public static final int dialog_weight_comma_seperator = 2131427625;

		public static final int dialog_weight_picker_left = 2131427626;

		public static final int dialog_weight_picker_right = 2131427627;

		public static final int dialog_weight_unit = 2131427628;

		public static final int dimensions = 2131427636;

		public static final int direct = 2131427637;

		public static final int disableHome = 2131427638;

		/**
		 * divider is a blank final set to 2131427641, just below the inline divider_view at
		 * 2131427642. disableHome above holds 2131427638.
		 */
		public static final int divider;

		public static final int divider_view = 2131427642;

		public static final int downloading = 2131427648;

		public static final int dynamicColor = 2131427658;

		public static final int edit_query = 2131427661;

		/**
		 * The four email_ blank finals hold 2131427664, 2131427665, 2131427666 and 2131427668, so
		 * 2131427667 is skipped among them. end follows inline at 2131427670.
		 */
		public static final int email;

		public static final int email_confirmation_underline;

		public static final int email_input_layout;

		public static final int email_unconfirmed_state;

		public static final int end = 2131427670;

		public static final int end_padder = 2131427671;

		public static final int error_icon = 2131427676;

		public static final int error_text_view = 2131427678;

		public static final int expand_activities_button = 2131427680;

		public static final int expanded_menu = 2131427681;

		public static final int female_caption = 2131427685;

		public static final int female_container = 2131427686;

		public static final int female_icon = 2131427687;

		public static final int fill = 2131427688;

		/**
		 * first_name and first_name_input_layout are blank finals at 2131427697 and 2131427698.
		 * The matching last_name pair further down uses 2131427938 and 2131427939. Each field and
		 * its input_layout companion hold adjacent values, but nothing in this class links one to
		 * the other.
		 */
		public static final int first_name;

		public static final int first_name_input_layout;

		public static final int fixed = 2131427703;

		public static final int flat = 2131427704;

		public static final int forever = 2131427711;

		public static final int fragment_web_view_empty_state = 2131427821;

		public static final int fragment_web_view_loading_description = 2131427822;

		public static final int fragment_web_view_progress_container = 2131427823;

		public static final int fragment_web_view_progress_no_value = 2131427824;

		public static final int fragment_web_view_pull_to_refresh = 2131427825;

		public static final int fragment_web_view_web_view = 2131427826;

		/**
		 * gender_picker is a blank final set to 2131427869, directly below ghost_view at
		 * 2131427870. LayoutIds has a separate field, view_gender_picker, at 2131558726.
		 */
		public static final int gender_picker;

		public static final int ghost_view = 2131427870;

		public static final int gone = 2131427871;

		public static final int gradient = 2131427873;

		public static final int headingView = 2131427881;

		public static final int headline = 2131427882;

		/**
		 * ViewIds.height (2131427883) has the same simple name as StringIds.height (2131886642).
		 * Both are plain int, so passing one where the other is meant compiles without complaint,
		 * and only the nested class name at the call site tells them apart.
		 */
		public static final int height = 2131427883;

		public static final int height_container = 2131427886;

		/**
		 * height_value is a blank final set to 2131427889, three above height_container's
		 * 2131427886 and two below home's 2131427891.
		 */
		public static final int height_value;

		public static final int home = 2131427891;

		public static final int homeAsUp = 2131427892;

		public static final int horizontal = 2131427893;

		public static final int hour = 2131427894;

		/**
		 * icon is a blank final set to 2131427896, and icon_group follows inline at 2131427899.
		 */
		public static final int icon;

		public static final int icon_group = 2131427899;

		public static final int ifRoom = 2131427901;

		public static final int image = 2131427902;

		public static final int included_toolbar = 2131427916;

		public static final int info = 2131427917;

		public static final int inline = 2131427918;

		public static final int invisible = 2131427919;

		public static final int italic = 2131427920;

		public static final int item_touch_helper_previous_elevation = 2131427931;

		public static final int ivIcon = 2131427932;

		public static final int landscape = 2131427936;

		public static final int largeLabel = 2131427937;

		public static final int last_name;

		public static final int last_name_input_layout;

		public static final int left = 2131427945;

		public static final int line1 = 2131427949;

		public static final int line3 = 2131427950;

		public static final int listMode = 2131427956;

		public static final int list_cards = 2131427957;

		public static final int list_item = 2131427961;

		/**
		 * loading_curtain and loading_progress are blank finals at 2131428010 and 2131428011. The
		 * inline neighbours are list_item (2131427961) and mainMessage (2131428026), so these two
		 * values fill a wide stretch between them.
		 */
		public static final int loading_curtain;

		public static final int loading_progress;

		public static final int mainMessage = 2131428026;

		public static final int male_caption = 2131428029;

		public static final int male_container = 2131428030;

		public static final int male_icon = 2131428031;

		public static final int masked = 2131428033;

		public static final int media_actions = 2131428036;

		public static final int medium = 2131428037;

		public static final int menu_crop_photo_done = 2131428045;

		public static final int message = 2131428068;

		public static final int middle = 2131428069;

		public static final int mini = 2131428070;

		public static final int minute = 2131428073;

		public static final int month = 2131428076;

		public static final int multiColorSegmented = 2131428078;

		public static final int multiply = 2131428079;

		public static final int navigation_header_container = 2131428085;

		public static final int never = 2131428086;

		public static final int none = 2131428087;

		public static final int normal = 2131428088;

		public static final int notification_background = 2131428089;

		public static final int notification_main_column = 2131428093;

		public static final int notification_main_column_container = 2131428094;

		/**
		 * np__decrement, np__increment and np__numberpicker_input keep their double underscores
		 * and take 2131428097 to 2131428099 in a row.
		 */
		public static final int np__decrement = 2131428097;

		public static final int np__increment = 2131428098;

		public static final int np__numberpicker_input = 2131428099;

		public static final int onAttachStateChangeListener = 2131428100;

		public static final int onDateChanged = 2131428101;

		public static final int open_graph = 2131428102;

		public static final int packed = 2131428103;

		public static final int page = 2131428104;

		public static final int parallax = 2131428106;

		public static final int parent = 2131428107;

		public static final int parentPanel = 2131428108;

		public static final int parent_matrix = 2131428109;

		public static final int percent = 2131428126;

		public static final int pin = 2131428129;

		public static final int playback = 2131428130;

		/**
		 * premium_badge is a blank final set to 2131428169. pressed follows inline at 2131428174.
		 */
		public static final int premium_badge;

		public static final int pressed = 2131428174;

		/**
		 * ViewIds.primary is inline at 2131428175, while ColorIds.primary is a blank final at
		 * 2131099914. They share a name but not a form: this one can serve as a case label, and
		 * the ColorIds one cannot.
		 */
		public static final int primary = 2131428175;

		public static final int progress = 2131428177;

		public static final int progress_bar = 2131428181;

		public static final int progress_circular = 2131428182;

		public static final int progress_horizontal = 2131428184;

		public static final int promotion_cv_primary_button = 2131428187;

		public static final int promotion_cv_secondary_button = 2131428188;

		public static final int query_textview = 2131428191;

		public static final int radio = 2131428192;

		public static final int raised = 2131428193;

		public static final int right = 2131428203;

		public static final int right_icon = 2131428206;

		public static final int right_side = 2131428207;

		public static final int root = 2131428219;

		/**
		 * row_country_dropdown_country_name is a blank final set to 2131428221, between root
		 * (2131428219) and save_image_matrix (2131428237).
		 */
		public static final int row_country_dropdown_country_name;

		public static final int save_image_matrix = 2131428237;

		public static final int save_non_transition_alpha = 2131428238;

		public static final int save_scale_type = 2131428239;

		public static final int screen = 2131428240;

		public static final int scrollIndicatorDown = 2131428242;

		public static final int scrollIndicatorUp = 2131428243;

		public static final int scrollView = 2131428244;

		/**
		 * scroll_view is a blank final at 2131428245 and sits directly after scrollView at
		 * 2131428244. Java names are case-sensitive, so these are two distinct fields with
		 * neighbouring values, and a slip between them still compiles.
		 */
		public static final int scroll_view;

		public static final int scrollable = 2131428246;

		public static final int search_badge = 2131428250;

		public static final int search_bar = 2131428251;

		public static final int search_button = 2131428252;

		public static final int search_close_btn = 2131428254;

		public static final int search_edit_frame = 2131428255;

		public static final int search_go_btn = 2131428257;

		public static final int search_mag_icon = 2131428260;

		public static final int search_plate = 2131428261;

		public static final int search_src_text = 2131428266;

		public static final int search_voice_btn = 2131428268;

		public static final int secondary = 2131428269;

		public static final int select_dialog_listview = 2131428275;

		public static final int shortcut = 2131428287;

		public static final int showCustom = 2131428288;

		public static final int showHome = 2131428289;

		public static final int showTitle = 2131428290;

		public static final int singleColor = 2131428293;

		public static final int slider = 2131428294;

		public static final int slider_annotation_line = 2131428295;

		public static final int slider_annotation_value = 2131428296;

		public static final int slider_value = 2131428297;

		public static final int slider_value_description = 2131428298;

		public static final int small = 2131428301;

		public static final int smallLabel = 2131428302;

		public static final int snackbar_action = 2131428303;

		public static final int snackbar_text = 2131428304;

		public static final int spacer = 2131428310;

		/**
		 * spinner_country is a blank final set to 2131428315. LayoutIds.view_spinner_country
		 * (2131558741) and ViewIds.view_spinner_country_name (2131428518) have related names but
		 * are separate ints.
		 */
		public static final int spinner_country;

		public static final int split_action_bar = 2131428318;

		public static final int spread = 2131428326;

		public static final int spread_inside = 2131428327;

		public static final int squared = 2131428328;

		public static final int src_atop = 2131428329;

		public static final int src_in = 2131428330;

		public static final int src_over = 2131428331;

		public static final int standard = 2131428333;

		public static final int start = 2131428334;

		public static final int status_bar_latest_event_content = 2131428335;

		public static final int submenuarrow = 2131428337;

		public static final int submit_area = 2131428338;

		public static final int tabMode = 2131428346;

		public static final int tag_transition_group = 2131428347;

		public static final int teaser = 2131428349;

		/**
		 * text is a blank final set to 2131428350, and text2 follows inline at 2131428351.
		 */
		public static final int text;

		public static final int text2 = 2131428351;

		public static final int textSpacerNoButtons = 2131428352;

		public static final int textSpacerNoTitle = 2131428353;

		public static final int textWatcher = 2131428359;

		public static final int text_description = 2131428376;

		public static final int text_input_password_toggle = 2131428383;

		public static final int text_title = 2131428405;

		public static final int textinput_counter = 2131428411;

		public static final int textinput_error = 2131428412;

		public static final int time = 2131428413;

		public static final int timePickerLayout = 2131428414;

		/**
		 * title is a blank final set to 2131428416, one below the inline titleDividerNoCustom at
		 * 2131428417.
		 */
		public static final int title;

		public static final int titleDividerNoCustom = 2131428417;

		public static final int title_template = 2131428418;

		public static final int title_textview = 2131428419;

		/**
		 * toolbar is a blank final set to 2131428421, and top follows inline at 2131428423.
		 * LayoutIds has include_toolbar at 2131558570 as a separate int.
		 */
		public static final int toolbar;

		public static final int top = 2131428423;

		public static final int topLeft = 2131428425;

		public static final int topPanel = 2131428426;

		public static final int topRight = 2131428427;

		public static final int top_text = 2131428430;

		public static final int touch_outside = 2131428432;

		public static final int transition_current_scene = 2131428433;

		public static final int transition_layout_save = 2131428434;

		public static final int transition_position = 2131428435;

		public static final int transition_scene_layoutid_cache = 2131428436;

		public static final int transition_transform = 2131428437;

		public static final int tvLabel = 2131428438;

		public static final int tvPosition = 2131428439;

		/**
		 * tvRank (2131428440), tvRunbase (2131428442) and tvTitle (2131428443) are blank finals.
		 * The inline fields tvPosition (2131428439) and tvRowText (2131428441) are interleaved
		 * with them, so the two forms alternate across five consecutive values.
		 */
		public static final int tvRank;

		public static final int tvRowText = 2131428441;

		public static final int tvRunbase;

		public static final int tvTitle;

		public static final int uniform = 2131428446;

		public static final int unknown = 2131428448;

		public static final int unpressed = 2131428449;

		public static final int up = 2131428450;

		public static final int useLogo = 2131428451;

		/**
		 * The five user_profile_overview_ blank finals take 2131428453 to 2131428457 in a row.
		 * user_profile_top_card follows inline at 2131428458.
		 */
		public static final int user_profile_overview_avatar;

		public static final int user_profile_overview_country;

		public static final int user_profile_overview_gold_badge;

		public static final int user_profile_overview_member_since;

		public static final int user_profile_overview_user_name;

		public static final int user_profile_top_card = 2131428458;

		public static final int value_textview = 2131428462;

		public static final int verification = 2131428463;

		public static final int vertical = 2131428465;

		public static final int view_chart_legend_item_color = 2131428481;

		public static final int view_chart_legend_item_text = 2131428482;

		public static final int view_donut_chart_donut_container = 2131428487;

		public static final int view_donut_chart_subtitle = 2131428489;

		public static final int view_donut_chart_title = 2131428490;

		public static final int view_offset_helper = 2131428509;

		public static final int view_spinner_country_name;

		public static final int view_user_profile_container_cells_container = 2131428520;

		public static final int view_user_profile_container_fragment_container = 2131428521;

		public static final int visible = 2131428523;

		public static final int weight_container = 2131428528;

		/**
		 * weight_value is a blank final set to 2131428531, between weight_container (2131428528)
		 * and width (2131428534).
		 */
		public static final int weight_value;

		public static final int width = 2131428534;

		public static final int withText = 2131428535;

		public static final int wrap = 2131428536;

		/**
		 * wrap_content holds 2131428537 and is the last field listed in ViewIds.
		 */
		public static final int wrap_content = 2131428537;

		static {
			// With 39 assignments, ViewIds' static block is the largest in the file. It runs once
			// when ViewIds initializes, and the order of its statements does not matter because
			// none reads another field.
			avatar_container = 2131427469;
			birthdate_caption = 2131427480;
			birthdate_error = 2131427481;
			birthdate_underline = 2131427483;
			birthdate_value = 2131427484;
			content = 2131427578;
			country_layout = 2131427586;
			country_underline = 2131427587;
			divider = 2131427641;
			email = 2131427664;
			email_confirmation_underline = 2131427665;
			email_input_layout = 2131427666;
			email_unconfirmed_state = 2131427668;
			first_name = 2131427697;
			first_name_input_layout = 2131427698;
			gender_picker = 2131427869;
			height_value = 2131427889;
			icon = 2131427896;
			last_name = 2131427938;
			last_name_input_layout = 2131427939;
			loading_curtain = 2131428010;
			loading_progress = 2131428011;
			premium_badge = 2131428169;
			row_country_dropdown_country_name = 2131428221;
			scroll_view = 2131428245;
			spinner_country = 2131428315;
			text = 2131428350;
			title = 2131428416;
			toolbar = 2131428421;
			tvRank = 2131428440;
			tvRunbase = 2131428442;
			tvTitle = 2131428443;
			user_profile_overview_avatar = 2131428453;
			user_profile_overview_country = 2131428454;
			user_profile_overview_gold_badge = 2131428455;
			user_profile_overview_member_since = 2131428456;
			user_profile_overview_user_name = 2131428457;
			view_spinner_country_name = 2131428518;
			weight_value = 2131428531;
		}

	}


	//</view ids>


	//
	// <dimen ids>
	//

	public static final class DimenIds {

		/**
		 * DimenIds starts at 2131165184. abc_action_bar_content_inset_with_nav takes 2131165185,
		 * and 2131165186 is skipped before abc_action_bar_default_height_material at 2131165187.
		 */
		public static final int abc_action_bar_content_inset_material = 2131165184;

		public static final int abc_action_bar_content_inset_with_nav = 2131165185;

		public static final int abc_action_bar_default_height_material = 2131165187;

		public static final int abc_action_bar_default_padding_end_material = 2131165188;

		public static final int abc_action_bar_default_padding_start_material = 2131165189;

		public static final int abc_action_bar_elevation_material = 2131165190;

		public static final int abc_action_bar_icon_vertical_padding_material = 2131165191;

		public static final int abc_action_bar_overflow_padding_end_material = 2131165192;

		public static final int abc_action_bar_overflow_padding_start_material = 2131165193;

		public static final int abc_action_bar_progress_bar_size = 2131165194;

		public static final int abc_action_bar_stacked_max_height = 2131165195;

		public static final int abc_action_bar_stacked_tab_max_width = 2131165196;

		public static final int abc_action_bar_subtitle_bottom_margin_material = 2131165197;

		public static final int abc_action_bar_subtitle_top_margin_material = 2131165198;

		/**
		 * abc_action_button_min_height_material jumps to 2131165200 after
		 * abc_action_bar_subtitle_top_margin_material's 2131165198, so 2131165199 is skipped.
		 */
		public static final int abc_action_button_min_height_material = 2131165200;

		public static final int abc_action_button_min_width_material = 2131165201;

		public static final int abc_action_button_min_width_overflow_material = 2131165202;

		public static final int abc_alert_dialog_button_bar_height = 2131165203;

		public static final int abc_alert_dialog_button_dimen = 2131165204;

		public static final int abc_button_inset_horizontal_material = 2131165205;

		public static final int abc_button_inset_vertical_material = 2131165206;

		public static final int abc_button_padding_horizontal_material = 2131165207;

		public static final int abc_button_padding_vertical_material = 2131165208;

		public static final int abc_cascading_menus_min_smallest_width = 2131165209;

		public static final int abc_config_prefDialogWidth = 2131165210;

		public static final int abc_control_corner_material = 2131165211;

		public static final int abc_control_inset_material = 2131165212;

		public static final int abc_control_padding_material = 2131165213;

		public static final int abc_dialog_fixed_height_major = 2131165214;

		public static final int abc_dialog_fixed_height_minor = 2131165215;

		public static final int abc_dialog_fixed_width_major = 2131165216;

		public static final int abc_dialog_fixed_width_minor = 2131165217;

		public static final int abc_dialog_list_padding_bottom_no_buttons = 2131165218;

		public static final int abc_dialog_list_padding_top_no_title = 2131165219;

		public static final int abc_dialog_min_width_major = 2131165220;

		public static final int abc_dialog_min_width_minor = 2131165221;

		public static final int abc_dialog_padding_material = 2131165222;

		public static final int abc_dialog_padding_top_material = 2131165223;

		public static final int abc_dialog_title_divider_material = 2131165224;

		public static final int abc_disabled_alpha_material_dark = 2131165225;

		public static final int abc_disabled_alpha_material_light = 2131165226;

		public static final int abc_dropdownitem_icon_width = 2131165227;

		public static final int abc_dropdownitem_text_padding_left = 2131165228;

		public static final int abc_dropdownitem_text_padding_right = 2131165229;

		public static final int abc_edit_text_inset_bottom_material = 2131165230;

		public static final int abc_edit_text_inset_horizontal_material = 2131165231;

		public static final int abc_edit_text_inset_top_material = 2131165232;

		public static final int abc_floating_window_z = 2131165233;

		public static final int abc_list_item_padding_horizontal_material = 2131165234;

		public static final int abc_panel_menu_list_width = 2131165235;

		public static final int abc_progress_bar_height_material = 2131165236;

		public static final int abc_search_view_preferred_height = 2131165237;

		public static final int abc_search_view_preferred_width = 2131165238;

		public static final int abc_seekbar_track_background_height_material = 2131165239;

		public static final int abc_seekbar_track_progress_height_material = 2131165240;

		public static final int abc_select_dialog_padding_start_material = 2131165241;

		public static final int abc_switch_padding = 2131165242;

		public static final int abc_text_size_body_1_material = 2131165243;

		public static final int abc_text_size_body_2_material = 2131165244;

		public static final int abc_text_size_button_material = 2131165245;

		public static final int abc_text_size_caption_material = 2131165246;

		public static final int abc_text_size_display_1_material = 2131165247;

		public static final int abc_text_size_display_2_material = 2131165248;

		public static final int abc_text_size_display_3_material = 2131165249;

		public static final int abc_text_size_display_4_material = 2131165250;

		public static final int abc_text_size_headline_material = 2131165251;

		public static final int abc_text_size_large_material = 2131165252;

		public static final int abc_text_size_medium_material = 2131165253;

		public static final int abc_text_size_menu_header_material = 2131165254;

		public static final int abc_text_size_menu_material = 2131165255;

		public static final int abc_text_size_small_material = 2131165256;

		public static final int abc_text_size_subhead_material = 2131165257;

		public static final int abc_text_size_subtitle_material_toolbar = 2131165258;

		public static final int abc_text_size_title_material = 2131165259;

		public static final int abc_text_size_title_material_toolbar = 2131165260;

		/**
		 * The five annotation_view_ fields take 2131165265 to 2131165269 consecutively.
		 */
		public static final int annotation_view_corner_radius = 2131165265;

		public static final int annotation_view_elevation = 2131165266;

		public static final int annotation_view_height = 2131165267;

		public static final int annotation_view_pointer_height = 2131165268;

		public static final int annotation_view_pointer_width = 2131165269;

		public static final int bar_chart_max_progress_height = 2131165280;

		public static final int bar_chart_min_progress_height = 2131165281;

		public static final int bar_chart_progress_bar_radius = 2131165282;

		public static final int browser_actions_context_menu_max_width = 2131165317;

		public static final int browser_actions_context_menu_min_padding = 2131165318;

		public static final int btn_big_height = 2131165319;

		public static final int btn_big_icon_size = 2131165320;

		public static final int btn_big_padding_horizontal = 2131165321;

		public static final int btn_circle_big_icon_size = 2131165322;

		public static final int btn_circle_big_size = 2131165323;

		public static final int btn_circle_small_icon_size = 2131165324;

		public static final int btn_circle_small_size = 2131165325;

		public static final int btn_corner_radius = 2131165326;

		public static final int btn_flat_height = 2131165327;

		public static final int btn_flat_padding_horizontal = 2131165328;

		public static final int btn_icon_padding = 2131165329;

		public static final int btn_outline_width = 2131165330;

		public static final int btn_progress_drawable_width = 2131165331;

		public static final int btn_progress_ring_weight = 2131165332;

		public static final int btn_raised_disabled_alpha_dark = 2131165333;

		public static final int btn_raised_disabled_alpha_light = 2131165334;

		public static final int btn_secondary_outline_width = 2131165335;

		public static final int btn_small_height = 2131165336;

		public static final int btn_small_icon_size = 2131165337;

		public static final int btn_small_padding_horizontal = 2131165338;

		public static final int btn_text_size = 2131165339;

		public static final int bullet_default_size = 2131165340;

		public static final int bullet_margin_default = 2131165341;

		public static final int button_elevation_material = 2131165343;

		public static final int button_inset_horizontal_material = 2131165345;

		public static final int button_inset_vertical_material = 2131165346;

		public static final int button_pressed_z_material = 2131165347;

		public static final int card_padding = 2131165349;

		public static final int cardview_compat_inset_shadow = 2131165350;

		public static final int cardview_default_elevation = 2131165351;

		public static final int cardview_default_radius = 2131165352;

		public static final int cell_height_l = 2131165353;

		public static final int cell_height_m = 2131165354;

		public static final int cell_height_s = 2131165355;

		public static final int chart_legend_square_size = 2131165356;

		/**
		 * The five circle_ fields take 2131165364 to 2131165368 in the order l, m, s, xl, xs.
		 * Their numbers follow the spelling of the suffixes, so comparing two of these ints gives
		 * no ordering of the dimensions they name.
		 */
		public static final int circle_l = 2131165364;

		public static final int circle_m = 2131165365;

		public static final int circle_s = 2131165366;

		public static final int circle_xl = 2131165367;

		public static final int circle_xs = 2131165368;

		public static final int com_facebook_auth_dialog_corner_radius = 2131165370;

		public static final int com_facebook_auth_dialog_corner_radius_oversized = 2131165371;

		public static final int com_facebook_button_corner_radius = 2131165372;

		public static final int com_facebook_likeboxcountview_border_radius = 2131165373;

		public static final int com_facebook_likeboxcountview_border_width = 2131165374;

		public static final int com_facebook_likeboxcountview_caret_height = 2131165375;

		public static final int com_facebook_likeboxcountview_caret_width = 2131165376;

		public static final int com_facebook_likeboxcountview_text_padding = 2131165377;

		public static final int com_facebook_likeboxcountview_text_size = 2131165378;

		public static final int com_facebook_likeview_edge_padding = 2131165379;

		public static final int com_facebook_likeview_internal_padding = 2131165380;

		public static final int com_facebook_likeview_text_size = 2131165381;

		public static final int compat_button_inset_horizontal_material = 2131165382;

		public static final int compat_button_inset_vertical_material = 2131165383;

		public static final int compat_button_padding_horizontal_material = 2131165384;

		public static final int compat_button_padding_vertical_material = 2131165385;

		public static final int compat_control_corner_material = 2131165386;

		public static final int control_inset_material = 2131165387;

		public static final int design_appbar_elevation = 2131165394;

		public static final int design_bottom_navigation_active_item_max_width = 2131165395;

		public static final int design_bottom_navigation_active_text_size = 2131165396;

		public static final int design_bottom_navigation_elevation = 2131165397;

		public static final int design_bottom_navigation_height = 2131165398;

		public static final int design_bottom_navigation_item_max_width = 2131165399;

		public static final int design_bottom_navigation_item_min_width = 2131165400;

		public static final int design_bottom_navigation_margin = 2131165401;

		public static final int design_bottom_navigation_shadow_height = 2131165402;

		public static final int design_bottom_navigation_text_size = 2131165403;

		public static final int design_bottom_sheet_modal_elevation = 2131165404;

		public static final int design_bottom_sheet_peek_height_min = 2131165405;

		public static final int design_fab_border_width = 2131165406;

		public static final int design_fab_elevation = 2131165407;

		public static final int design_fab_image_size = 2131165408;

		public static final int design_fab_size_mini = 2131165409;

		public static final int design_fab_size_normal = 2131165410;

		public static final int design_fab_translation_z_pressed = 2131165411;

		public static final int design_navigation_elevation = 2131165412;

		public static final int design_navigation_icon_padding = 2131165413;

		public static final int design_navigation_icon_size = 2131165414;

		public static final int design_navigation_max_width = 2131165415;

		public static final int design_navigation_padding_bottom = 2131165416;

		public static final int design_navigation_separator_vertical_padding = 2131165417;

		public static final int design_snackbar_action_inline_max_width = 2131165418;

		public static final int design_snackbar_background_corner_radius = 2131165419;

		public static final int design_snackbar_elevation = 2131165420;

		public static final int design_snackbar_extra_spacing_horizontal = 2131165421;

		public static final int design_snackbar_max_width = 2131165422;

		public static final int design_snackbar_min_width = 2131165423;

		public static final int design_snackbar_padding_horizontal = 2131165424;

		public static final int design_snackbar_padding_vertical = 2131165425;

		public static final int design_snackbar_padding_vertical_2lines = 2131165426;

		public static final int design_snackbar_text_size = 2131165427;

		public static final int design_tab_max_width = 2131165428;

		public static final int design_tab_scrollable_min_width = 2131165429;

		public static final int design_tab_text_size = 2131165430;

		public static final int design_tab_text_size_2line = 2131165431;

		public static final int disabled_alpha_material_dark = 2131165433;

		public static final int disabled_alpha_material_light = 2131165434;

		public static final int donut_chart_clear_line_stroke_width = 2131165436;

		public static final int donut_chart_radius = 2131165437;

		public static final int donut_chart_ring_width = 2131165438;

		public static final int elevation_card = 2131165446;

		public static final int elevation_toolbar = 2131165448;

		public static final int fastscroll_default_thickness = 2131165450;

		public static final int fastscroll_margin = 2131165451;

		public static final int fastscroll_minimum_range = 2131165452;

		public static final int highlight_alpha_material_colored = 2131165475;

		public static final int highlight_alpha_material_dark = 2131165476;

		public static final int highlight_alpha_material_light = 2131165477;

		public static final int hint_alpha_material_dark = 2131165478;

		public static final int hint_alpha_material_light = 2131165479;

		public static final int hint_pressed_alpha_material_dark = 2131165480;

		public static final int hint_pressed_alpha_material_light = 2131165481;

		/**
		 * The icon_ sizes run 2131165491 for l and 2131165492 for m, then skip 2131165493, then
		 * 2131165494 for s, 2131165495 for xl and 2131165496 for xs.
		 */
		public static final int icon_l = 2131165491;

		public static final int icon_m = 2131165492;

		public static final int icon_s = 2131165494;

		public static final int icon_xl = 2131165495;

		public static final int icon_xs = 2131165496;

		public static final int item_touch_helper_max_drag_scroll_per_frame = 2131165497;

		public static final int item_touch_helper_swipe_escape_max_velocity = 2131165498;

		public static final int item_touch_helper_swipe_escape_velocity = 2131165499;

		public static final int keyline1 = 2131165500;

		public static final int keyline1_minus_4dp = 2131165501;

		public static final int keyline1_minus_card_padding = 2131165502;

		public static final int keyline2 = 2131165503;

		public static final int keyline2_minus_keyline1 = 2131165504;

		public static final int margin_fab = 2131165534;

		public static final int notification_action_icon_size = 2131165536;

		public static final int notification_action_text_size = 2131165537;

		public static final int notification_big_circle_margin = 2131165538;

		public static final int notification_content_margin_start = 2131165539;

		public static final int notification_large_icon_height = 2131165540;

		public static final int notification_large_icon_width = 2131165541;

		public static final int notification_main_column_padding_top = 2131165542;

		public static final int notification_media_narrow_margin = 2131165543;

		public static final int notification_right_icon_size = 2131165544;

		public static final int notification_right_side_padding_top = 2131165545;

		public static final int notification_small_icon_background_padding = 2131165546;

		public static final int notification_small_icon_size_as_large = 2131165547;

		public static final int notification_subtext_size = 2131165548;

		public static final int notification_top_pad = 2131165549;

		public static final int notification_top_pad_large_text = 2131165550;

		public static final int pager_indicator_big_circle_diameter = 2131165554;

		public static final int pager_indicator_circle_spacing = 2131165555;

		public static final int pager_indicator_small_circle_diameter = 2131165556;

		public static final int progress_bar_height = 2131165565;

		/**
		 * The spacing_ fields take 2131165573 (l), 2131165574 (m) and 2131165575 (s), then skip
		 * 2131165576, then take 2131165577 (xl), 2131165578 (xs, a blank final), 2131165579 (xxl)
		 * and 2131165580 (xxs).
		 */
		public static final int spacing_l = 2131165573;

		public static final int spacing_m = 2131165574;

		public static final int spacing_s = 2131165575;

		public static final int spacing_xl = 2131165577;

		/**
		 * spacing_xs is the only blank final in DimenIds. Its value, 2131165578, sits between
		 * spacing_xl and spacing_xxl.
		 */
		public static final int spacing_xs;

		public static final int spacing_xxl = 2131165579;

		public static final int spacing_xxs = 2131165580;

		public static final int stack_bottom_padding = 2131165586;

		public static final int tablet_content_max_width = 2131165587;

		public static final int tag_corner_radius = 2131165588;

		public static final int tag_height = 2131165589;

		public static final int tag_horizontal_text_padding = 2131165590;

		public static final int tag_min_width = 2131165591;

		public static final int tag_outline_width = 2131165592;

		public static final int tag_text_size = 2131165593;

		public static final int tag_vertical_touch_padding = 2131165594;

		public static final int text_body1_lineSpacingExtra = 2131165595;

		public static final int text_body2_lineSpacingExtra = 2131165597;

		public static final int text_caption_lineSpacingExtra = 2131165599;

		public static final int text_display1_lineSpacingExtra = 2131165601;

		public static final int text_display2_lineSpacingExtra = 2131165603;

		public static final int text_display3_lineSpacingExtra = 2131165605;

		public static final int text_headline_lineSpacingExtra = 2131165607;

		public static final int text_size_body1 = 2131165609;

		public static final int text_size_body2 = 2131165610;

		public static final int text_size_caption = 2131165611;

		public static final int text_size_hero = 2131165612;

		public static final int text_size_subline = 2131165616;

		public static final int text_size_subtitle = 2131165617;

		public static final int text_size_teaser = 2131165618;

		public static final int text_size_title = 2131165619;

		public static final int text_size_value_l = 2131165620;

		public static final int text_size_value_m = 2131165621;

		public static final int text_size_value_s = 2131165622;

		public static final int text_size_value_xl = 2131165623;

		public static final int text_subhead_lineSpacingExtra = 2131165629;

		public static final int text_title_lineSpacingExtra = 2131165631;

		public static final int tooltip_corner_radius = 2131165637;

		public static final int tooltip_horizontal_padding = 2131165638;

		public static final int tooltip_margin = 2131165639;

		public static final int tooltip_precise_anchor_extra_offset = 2131165640;

		public static final int tooltip_precise_anchor_threshold = 2131165641;

		public static final int tooltip_vertical_padding = 2131165642;

		public static final int tooltip_y_offset_non_touch = 2131165643;

		public static final int tooltip_y_offset_touch = 2131165644;

		static {
			// This block holds a single assignment. It runs when DimenIds first initializes, which
			// a read of spacing_xs triggers; reads of the inline DimenIds fields are resolved at
			// compile time and do not trigger it.
			spacing_xs = 2131165578;
		}

	}


	//</dimen ids>


	//
	// <color ids>
	//

	public static final class ColorIds {

		/**
		 * ColorIds starts at 2131099648. The 24 abc_ fields take 2131099648 to 2131099671 without
		 * a gap, and accent continues at 2131099672.
		 */
		public static final int abc_background_cache_hint_selector_material_dark = 2131099648;

		public static final int abc_background_cache_hint_selector_material_light = 2131099649;

		public static final int abc_btn_colored_borderless_text_material = 2131099650;

		public static final int abc_btn_colored_text_material = 2131099651;

		public static final int abc_color_highlight_material = 2131099652;

		public static final int abc_hint_foreground_material_dark = 2131099653;

		public static final int abc_hint_foreground_material_light = 2131099654;

		public static final int abc_input_method_navigation_guard = 2131099655;

		public static final int abc_primary_text_disable_only_material_dark = 2131099656;

		public static final int abc_primary_text_disable_only_material_light = 2131099657;

		public static final int abc_primary_text_material_dark = 2131099658;

		public static final int abc_primary_text_material_light = 2131099659;

		public static final int abc_search_url_text = 2131099660;

		public static final int abc_search_url_text_normal = 2131099661;

		public static final int abc_search_url_text_pressed = 2131099662;

		public static final int abc_search_url_text_selected = 2131099663;

		public static final int abc_secondary_text_material_dark = 2131099664;

		public static final int abc_secondary_text_material_light = 2131099665;

		public static final int abc_tint_btn_checkable = 2131099666;

		public static final int abc_tint_default = 2131099667;

		public static final int abc_tint_edittext = 2131099668;

		public static final int abc_tint_seek_thumb = 2131099669;

		public static final int abc_tint_spinner = 2131099670;

		public static final int abc_tint_switch_track = 2131099671;

		public static final int accent = 2131099672;

		public static final int accent_material_dark = 2131099675;

		public static final int accent_material_light = 2131099676;

		public static final int accent_theme_dark = 2131099677;

		public static final int adidas_runners = 2131099682;

		public static final int background_floating_material_dark = 2131099687;

		public static final int background_floating_material_light = 2131099688;

		public static final int background_material_dark = 2131099691;

		public static final int background_material_light = 2131099692;

		public static final int batman_black = 2131099698;

		public static final int batman_black_dark = 2131099699;

		public static final int batman_black_light = 2131099700;

		/**
		 * Most colour names come as a base, a _dark variant and a _light variant on three
		 * consecutive values in that order; here 2131099701, 2131099702 and 2131099703.
		 */
		public static final int bikini_blue = 2131099701;

		public static final int bikini_blue_dark = 2131099702;

		public static final int bikini_blue_light = 2131099703;

		public static final int black = 2131099704;

		public static final int black_38_percent = 2131099705;

		public static final int black_80_percent = 2131099706;

		/**
		 * blizzard_blue is a blank final set to 2131099708, while its _dark and _light variants
		 * are inline at 2131099709 and 2131099710. Within one family, then, only the variants are
		 * compile-time constants.
		 */
		public static final int blizzard_blue;

		public static final int blizzard_blue_dark = 2131099709;

		public static final int blizzard_blue_light = 2131099710;

		public static final int brandy_bronze;

		public static final int bright_foreground_disabled_material_dark = 2131099715;

		public static final int bright_foreground_disabled_material_light = 2131099716;

		public static final int bright_foreground_inverse_material_dark = 2131099717;

		public static final int bright_foreground_inverse_material_light = 2131099718;

		public static final int bright_foreground_material_dark = 2131099719;

		public static final int bright_foreground_material_light = 2131099720;

		public static final int browser_actions_bg_grey = 2131099721;

		public static final int browser_actions_divider_color = 2131099722;

		public static final int browser_actions_text_color = 2131099723;

		public static final int browser_actions_title_color = 2131099724;

		public static final int btn_flat_disabled_text_color_dark = 2131099725;

		public static final int btn_flat_disabled_text_color_light = 2131099726;

		public static final int btn_flat_highlight_dark = 2131099727;

		public static final int btn_flat_highlight_light = 2131099728;

		public static final int btn_flat_outline_background = 2131099729;

		public static final int btn_primary_highlight = 2131099730;

		public static final int btn_raised_disabled_text_color_dark = 2131099731;

		public static final int btn_raised_disabled_text_color_light = 2131099732;

		public static final int btn_secondary_highlight_dark = 2131099733;

		public static final int btn_secondary_highlight_light = 2131099734;

		public static final int btn_secondary_outline_normal = 2131099735;

		public static final int btn_secondary_outline_normal_pre_l = 2131099736;

		public static final int btn_secondary_outline_pressed = 2131099737;

		public static final int btn_secondary_outline_pressed_pre_l = 2131099738;

		public static final int button_material_dark = 2131099743;

		public static final int button_material_light = 2131099744;

		public static final int cardview_dark_background = 2131099745;

		public static final int cardview_light_background = 2131099746;

		public static final int cardview_shadow_end_color = 2131099747;

		public static final int cardview_shadow_start_color = 2131099748;

		public static final int carrot_cake = 2131099749;

		public static final int carrot_cake_dark = 2131099750;

		public static final int carrot_cake_light = 2131099751;

		public static final int cheering_cherry = 2131099753;

		public static final int cheering_cherry_dark = 2131099754;

		public static final int cheering_cherry_light = 2131099755;

		public static final int com_facebook_blue = 2131099770;

		public static final int com_facebook_button_background_color = 2131099771;

		public static final int com_facebook_button_background_color_disabled = 2131099772;

		public static final int com_facebook_button_background_color_focused = 2131099773;

		public static final int com_facebook_button_background_color_focused_disabled = 2131099774;

		public static final int com_facebook_button_background_color_pressed = 2131099775;

		public static final int com_facebook_button_background_color_selected = 2131099776;

		public static final int com_facebook_button_border_color_focused = 2131099777;

		public static final int com_facebook_button_text_color = 2131099780;

		public static final int com_facebook_device_auth_text = 2131099781;

		public static final int com_facebook_likeboxcountview_border_color = 2131099782;

		public static final int com_facebook_likeboxcountview_text_color = 2131099783;

		public static final int com_facebook_likeview_text_color = 2131099784;

		public static final int com_smart_login_code = 2131099787;

		public static final int design_bottom_navigation_shadow_color = 2131099801;

		public static final int design_error = 2131099802;

		public static final int design_fab_shadow_end_color = 2131099803;

		public static final int design_fab_shadow_mid_color = 2131099804;

		public static final int design_fab_shadow_start_color = 2131099805;

		public static final int design_fab_stroke_end_inner_color = 2131099806;

		public static final int design_fab_stroke_end_outer_color = 2131099807;

		public static final int design_fab_stroke_top_inner_color = 2131099808;

		public static final int design_fab_stroke_top_outer_color = 2131099809;

		public static final int design_snackbar_background_color = 2131099810;

		public static final int design_tint_password_toggle = 2131099811;

		public static final int dim_foreground_disabled_material_dark = 2131099813;

		public static final int dim_foreground_disabled_material_light = 2131099814;

		public static final int dim_foreground_material_dark = 2131099815;

		public static final int dim_foreground_material_light = 2131099816;

		public static final int divider_dark = 2131099818;

		public static final int divider_light = 2131099819;

		public static final int docomo = 2131099820;

		public static final int error_color_material = 2131099827;

		public static final int facebook = 2131099828;

		public static final int foreground_material_dark = 2131099829;

		public static final int foreground_material_light = 2131099830;

		public static final int gigi_green = 2131099836;

		public static final int gigi_green_dark = 2131099837;

		public static final int gigi_green_light = 2131099838;

		public static final int highlighted_text_material_dark = 2131099859;

		public static final int highlighted_text_material_light = 2131099860;

		public static final int lemon_lime = 2131099863;

		public static final int lemon_lime_dark = 2131099864;

		public static final int lemon_lime_light = 2131099865;

		public static final int material_blue_grey_800 = 2131099878;

		public static final int material_blue_grey_900 = 2131099879;

		public static final int material_blue_grey_950 = 2131099880;

		public static final int material_deep_teal_200 = 2131099881;

		public static final int material_deep_teal_500 = 2131099882;

		public static final int material_grey_100 = 2131099883;

		public static final int material_grey_300 = 2131099884;

		public static final int material_grey_50 = 2131099885;

		public static final int material_grey_600 = 2131099886;

		public static final int material_grey_800 = 2131099887;

		public static final int material_grey_850 = 2131099888;

		public static final int material_grey_900 = 2131099889;

		public static final int mountain_mud = 2131099890;

		public static final int mountain_mud_dark = 2131099891;

		public static final int mountain_mud_light = 2131099892;

		public static final int notification_action_color_filter = 2131099899;

		public static final int notification_icon_bg_color = 2131099900;

		public static final int notification_material_background_media_default_color = 2131099901;

		public static final int pager_indicator_default_color = 2131099905;

		public static final int premium_blue = 2131099912;

		/**
		 * premium_gold (2131099913) and primary (2131099914) are blank finals. They lie between
		 * the inline premium_blue at 2131099912 and primary_dark at 2131099915.
		 */
		public static final int premium_gold;

		public static final int primary;

		public static final int primary_dark = 2131099915;

		public static final int primary_dark_material_dark = 2131099916;

		public static final int primary_dark_material_light = 2131099917;

		public static final int primary_material_dark = 2131099919;

		public static final int primary_material_light = 2131099920;

		public static final int primary_text_default_material_dark = 2131099923;

		public static final int primary_text_default_material_light = 2131099924;

		public static final int primary_text_disabled_material_dark = 2131099925;

		public static final int primary_text_disabled_material_light = 2131099926;

		public static final int primary_theme_dark = 2131099927;

		public static final int purple_popsicle = 2131099928;

		public static final int purple_popsicle_dark = 2131099929;

		public static final int purple_popsicle_light = 2131099930;

		/**
		 * red_red is a blank final set to 2131099932, followed by the inline red_red_dark at
		 * 2131099933 and red_red_light at 2131099934.
		 */
		public static final int red_red;

		public static final int red_red_dark = 2131099933;

		public static final int red_red_light = 2131099934;

		public static final int ripple_material_dark = 2131099936;

		public static final int ripple_material_light = 2131099937;

		public static final int running_raspberry = 2131099938;

		public static final int running_raspberry_dark = 2131099939;

		public static final int running_raspberry_light = 2131099940;

		public static final int secondary_text_default_material_dark = 2131099942;

		public static final int secondary_text_default_material_light = 2131099943;

		public static final int secondary_text_disabled_material_dark = 2131099944;

		public static final int secondary_text_disabled_material_light = 2131099945;

		/**
		 * silver_star is a blank final set to 2131099951, between
		 * secondary_text_disabled_material_light (2131099945) and status_bar_scrim (2131099962).
		 */
		public static final int silver_star;

		public static final int status_bar_scrim = 2131099962;

		public static final int switch_thumb_disabled_material_dark = 2131099963;

		public static final int switch_thumb_disabled_material_light = 2131099964;

		public static final int switch_thumb_material_dark = 2131099965;

		public static final int switch_thumb_material_light = 2131099966;

		public static final int switch_thumb_normal_material_dark = 2131099967;

		public static final int switch_thumb_normal_material_light = 2131099968;

		public static final int text_primary_dark = 2131099976;

		public static final int text_primary_light = 2131099977;

		public static final int text_secondary_dark = 2131099978;

		/**
		 * text_secondary_light is a blank final set to 2131099979, between text_secondary_dark
		 * (2131099978) and text_secondary_light_tint (2131099980).
		 */
		public static final int text_secondary_light;

		public static final int text_secondary_light_tint = 2131099980;

		public static final int text_tertiary_dark = 2131099981;

		public static final int text_tertiary_light = 2131099982;

		public static final int text_tertiary_light_tint = 2131099983;

		public static final int tooltip_background_dark = 2131099984;

		public static final int tooltip_background_light = 2131099985;

		public static final int transparent = 2131099986;

		public static final int we_chat = 2131099990;

		public static final int white = 2131099992;

		public static final int white_80_percent = 2131099993;

		public static final int winter_wonderland = 2131100002;

		/**
		 * Here the middle of a family is the blank final: winter_wonderland_dark gets 2131100003,
		 * while winter_wonderland (2131100002) and winter_wonderland_light (2131100004) are
		 * inline.
		 */
		public static final int winter_wonderland_dark;

		public static final int winter_wonderland_light = 2131100004;

		public static final int yolo_yellow = 2131100005;

		public static final int yolo_yellow_dark = 2131100006;

		/**
		 * yolo_yellow_light holds 2131100007 and is the last field in ColorIds.
		 */
		public static final int yolo_yellow_light = 2131100007;

		static {
			// This block makes the eight ColorIds assignments. Each value fits between the inline
			// neighbours of its field's declaration, as shown at those fields.
			blizzard_blue = 2131099708;
			brandy_bronze = 2131099714;
			premium_gold = 2131099913;
			primary = 2131099914;
			red_red = 2131099932;
			silver_star = 2131099951;
			text_secondary_light = 2131099979;
			winter_wonderland_dark = 2131100003;
		}

	}


	//</color ids>


	//
	// <array ids>
	//

	public static final class ArrayIds {

		/**
		 * Both ArrayIds fields are blank finals, so ArrayIds provides no compile-time constants at
		 * all. Their values, 2130903042 and 2130903043, are lower than every value in StringIds
		 * and LayoutIds.
		 */
		public static final int countries_long;

		public static final int countries_short;

		static {
			// The two assignments give adjacent values, and they run when ArrayIds first
			// initializes, on the first read of either field.
			countries_long = 2130903042;
			countries_short = 2130903043;
		}

	}


	//</array ids>

}
