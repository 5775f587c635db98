/*
 * Holds fixed int identifiers sorted into four nested holder classes, one per kind: a menu,
 * layouts, strings and views. None of the classes has state or methods, and callers read the
 * constants by qualified name, such as ResourceIds4.ViewIds.toolbar. Each field is a compile-time
 * constant, so javac copies its value into every class that reads it. A class compiled against old
 * values keeps them until it is rebuilt. Values are unique across the whole file because the four
 * classes occupy ranges that do not overlap.
 */
package app.ui;

/**
 * Declared final so it cannot be subclassed; its implicit constructor is public, but an instance
 * would carry no state, since every member is a static nested class.
 */
public final class ResourceIds4 {

  /**
   * Holds one identifier, whose value lies between the largest layout value, 2131558707, and the
   * smallest string value, 2131886101, so it matches no other constant in this file.
   */
  public static final class CropMenuIds {

    public static final int menu_crop_photo = 2131623948;
  }

  /**
   * Layout values ascend with the names, from 2131558400 to 2131558707, and no two are equal, so
   * any of them can appear together as distinct case labels in one switch statement.
   */
  public static final class LayoutIds {

    /**
     * The first 27 entries, from here through abc_tooltip, run consecutively: each is one more
     * than the one before, from 2131558400 up to 2131558426.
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
     * The run breaks here: 2131558431 is five above abc_tooltip, and later gaps are wider still,
     * such as 36 up to activity_webview_redirect, so code must not step from one identifier to the
     * next by adding one.
     */
    public static final int activity_crop_photo = 2131558431;

    public static final int activity_webview_redirect = 2131558467;

    /**
     * include_toolbar and include_toolbar_binding have adjacent values, 2131558570 and 2131558571,
     * yet they are separate constants and cannot stand in for each other.
     */
    public static final int include_toolbar = 2131558570;

    public static final int include_toolbar_binding = 2131558571;

    public static final int notification_action = 2131558647;

    public static final int notification_action_tombstone = 2131558648;

    public static final int notification_media_action = 2131558649;

    public static final int notification_media_cancel_action = 2131558650;

    public static final int notification_template_big_media = 2131558651;

    /**
     * From here to notification_template_part_time the values skip 2131558652, 2131558654,
     * 2131558657 and 2131558659, so a loop over a numeric range would meet values that have no
     * constant in this class.
     */
    public static final int notification_template_big_media_narrow = 2131558653;

    public static final int notification_template_custom_big = 2131558655;

    public static final int notification_template_icon_group = 2131558656;

    public static final int notification_template_media = 2131558658;

    public static final int notification_template_part_chronometer = 2131558660;

    public static final int notification_template_part_time = 2131558661;

    public static final int select_dialog_item_material = 2131558698;

    public static final int select_dialog_multichoice_material = 2131558699;

    public static final int select_dialog_singlechoice_material = 2131558700;

    /**
     * Last and largest layout value, 2131558707; a new layout constant needs a value unused by
     * every other class in this file to keep the cross-class uniqueness.
     */
    public static final int support_simple_spinner_dropdown_item = 2131558707;
  }

  /**
   * String values span 2131886101 to 2131887307, the highest range in the file, and again ascend
   * and stay distinct.
   */
  public static final class StringIds {

    /**
     * The abc_ entries from here through abc_toolbar_collapse_description are consecutive,
     * 2131886101 to 2131886129, twenty-nine values with no gap.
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
     * Jumps 332 past the previous entry, from 2131886129 to 2131886461.
     */
    public static final int flavor_contentprovider_photo = 2131886461;

    /**
     * The four photo_picker entries are consecutive, 2131886932 to 2131886935. Reordering the
     * fields would not change which value a name carries, since each value is fixed by its own
     * initializer.
     */
    public static final int photo_picker_crop_photo_action_done = 2131886932;

    public static final int photo_picker_error_image_crop = 2131886933;

    public static final int photo_picker_error_image_load = 2131886934;

    public static final int photo_picker_error_image_too_small = 2131886935;

    public static final int search_menu_title = 2131887136;

    /**
     * Highest value in the file, 2131887307.
     */
    public static final int status_bar_notification_info_overflow = 2131887307;
  }

  /**
   * View values take the lowest range, 2131427328 to 2131428537, below every layout value. Names
   * sort in character order, which puts ALT, CTRL, FUNCTION, META, SHIFT and SYM ahead of the
   * lowercase names.
   */
  public static final class ViewIds {

    /**
     * ALT is the smallest view value; the entries after it skip 2131427329, 2131427330 and
     * 2131427332, so neighbours in the list are not always neighbours in value.
     */
    public static final int ALT = 2131427328;

    public static final int CTRL = 2131427331;

    public static final int FUNCTION = 2131427333;

    public static final int META = 2131427334;

    public static final int SHIFT = 2131427336;

    public static final int SYM = 2131427337;

    /**
     * action0 through action_mode_close_button run consecutively from 2131427343 to 2131427359,
     * seventeen values.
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

    /**
     * Opens a gap of 77 after activity_chooser_view_content, from 2131427374 to 2131427451.
     */
    public static final int add = 2131427451;

    public static final int alertTitle = 2131427454;

    public static final int always = 2131427458;

    public static final int async = 2131427467;

    public static final int beginning = 2131427478;

    public static final int blocking = 2131427485;

    public static final int bottom = 2131427486;

    public static final int buttonPanel = 2131427513;

    public static final int cancel_action = 2131427536;

    public static final int checkbox = 2131427554;

    public static final int chronometer = 2131427557;

    public static final int collapseActionView = 2131427563;

    public static final int contentPanel = 2131427579;

    public static final int cropview = 2131427588;

    public static final int custom = 2131427591;

    public static final int customPanel = 2131427592;

    public static final int dataBinding = 2131427596;

    public static final int decor_content_parent = 2131427599;

    public static final int default_activity_button = 2131427600;

    public static final int disableHome = 2131427638;

    public static final int edit_query = 2131427661;

    public static final int end = 2131427670;

    public static final int end_padder = 2131427671;

    public static final int expand_activities_button = 2131427680;

    public static final int expanded_menu = 2131427681;

    public static final int forever = 2131427711;

    /**
     * Sits 180 above forever, from 2131427711 to 2131427891, the widest gap between neighbouring
     * view values.
     */
    public static final int home = 2131427891;

    public static final int homeAsUp = 2131427892;

    public static final int icon = 2131427896;

    public static final int icon_group = 2131427899;

    public static final int ifRoom = 2131427901;

    public static final int image = 2131427902;

    public static final int info = 2131427917;

    public static final int italic = 2131427920;

    public static final int left = 2131427945;

    public static final int line1 = 2131427949;

    public static final int line3 = 2131427950;

    public static final int listMode = 2131427956;

    public static final int list_item = 2131427961;

    /**
     * Value 2131428036 is 75 above list_item at 2131427961.
     */
    public static final int media_actions = 2131428036;

    /**
     * This is a view identifier, 2131428045, distinct from CropMenuIds.menu_crop_photo,
     * 2131623948. Because both are plain int, passing one where the other is expected still
     * compiles.
     */
    public static final int menu_crop_photo_done = 2131428045;

    public static final int message = 2131428068;

    public static final int middle = 2131428069;

    public static final int multiply = 2131428079;

    public static final int never = 2131428086;

    public static final int none = 2131428087;

    public static final int normal = 2131428088;

    public static final int notification_background = 2131428089;

    public static final int notification_main_column = 2131428093;

    public static final int notification_main_column_container = 2131428094;

    /**
     * onAttachStateChangeListener and onDateChanged hold adjacent values, 2131428100 and
     * 2131428101.
     */
    public static final int onAttachStateChangeListener = 2131428100;

    public static final int onDateChanged = 2131428101;

    public static final int parentPanel = 2131428108;

    public static final int progress_bar = 2131428181;

    public static final int progress_circular = 2131428182;

    public static final int progress_horizontal = 2131428184;

    public static final int radio = 2131428192;

    public static final int right = 2131428203;

    public static final int right_icon = 2131428206;

    public static final int right_side = 2131428207;

    public static final int root = 2131428219;

    public static final int screen = 2131428240;

    public static final int scrollIndicatorDown = 2131428242;

    public static final int scrollIndicatorUp = 2131428243;

    public static final int scrollView = 2131428244;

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

    public static final int select_dialog_listview = 2131428275;

    public static final int shortcut = 2131428287;

    public static final int showCustom = 2131428288;

    public static final int showHome = 2131428289;

    public static final int showTitle = 2131428290;

    public static final int spacer = 2131428310;

    public static final int split_action_bar = 2131428318;

    public static final int src_atop = 2131428329;

    public static final int src_in = 2131428330;

    public static final int src_over = 2131428331;

    public static final int start = 2131428334;

    public static final int status_bar_latest_event_content = 2131428335;

    public static final int submenuarrow = 2131428337;

    public static final int submit_area = 2131428338;

    public static final int tabMode = 2131428346;

    public static final int tag_transition_group = 2131428347;

    public static final int text = 2131428350;

    public static final int text2 = 2131428351;

    public static final int textSpacerNoButtons = 2131428352;

    public static final int textSpacerNoTitle = 2131428353;

    public static final int textWatcher = 2131428359;

    public static final int time = 2131428413;

    public static final int title = 2131428416;

    public static final int titleDividerNoCustom = 2131428417;

    public static final int title_template = 2131428418;

    public static final int toolbar = 2131428421;

    public static final int top = 2131428423;

    public static final int topPanel = 2131428426;

    public static final int uniform = 2131428446;

    public static final int up = 2131428450;

    public static final int useLogo = 2131428451;

    /**
     * withText and wrap_content close the class at 2131428535 and 2131428537, two apart, so
     * 2131428536 belongs to no constant here.
     */
    public static final int withText = 2131428535;

    public static final int wrap_content = 2131428537;
  }
}
