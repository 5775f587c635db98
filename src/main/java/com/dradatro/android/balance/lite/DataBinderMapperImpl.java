/*
 * Maps Android layout resource ids to the binding classes that wrap inflated views, and maps view
 * tags back to layout ids. A resource id is first turned into a local number from 1 to 82 through
 * INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then checks the root view's tag against the expected
 * "layout/<name>_0" string and constructs the matching binding, handing numbers 1 to 50 to one
 * switch helper and 51 to 82 to another. getLayoutId does the reverse lookup through
 * LayoutTagKeys, convertBrIdToString names property ids through BrIdKeys, and collectDependencies
 * returns the mappers of other modules. A layout only binds when the lookup table, its switch case
 * and its tag entry all agree.
 */
package com.dradatro.android.balance.lite;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.ui.ListLayoutBindingImpl;
import app.ui.BarcodeScannerBindingImpl;
import app.ui.AboutBindingImpl;
import app.ui.SliderCardBindingImpl;
import app.ui.AddFoodBinding;
import app.ui.CaloriesInputBinding;
import app.ui.FoodSearchBinding;
import app.ui.DebugSettingsBinding;
import app.ui.ChooseGoalBinding;
import app.ui.ListBinding;
import app.ui.DiaryBinding;
import app.ui.DistancePickerBinding;
import app.ui.DurationPickerBinding;
import app.ui.NutrientsDetailBinding;
import app.ui.FsaDummyConfigBinding;
import app.ui.CoordinatorToolbarBinding;
import app.ui.ViewPagerCtaBinding;
import app.ui.FrameContainerBinding;
import app.ui.NavigationCoordinatorBinding;
import app.ui.ActivityWithToolbarAndContainerBinding;
import app.ui.FragmentUserDataBinding;
import app.ui.IncludeDividerBinding;
import app.ui.FragmentWithContainerBinding;
import app.ui.IncludeMicroNutrientItemBinding;
import app.ui.IncludeMacroNutrientBreakdownItemBinding;
import app.ui.ItemAdBinding;
import app.ui.IncludeMicroNutrientPercentItemBinding;
import app.ui.ItemButtonBinding;
import app.ui.ItemCarouselBinding;
import app.ui.FoodItemBinding;
import app.ui.ControlItemBinding;
import app.ui.MealTypeBinding;
import app.ui.TotalCaloriesBinding;
import app.ui.ManualSportActivityBinding;
import app.ui.MealDetailBinding;
import app.ui.MacronutrientRatioBinding;
import app.ui.FragmentNewsFeedBinding;
import app.ui.FragmentPaywallBinding;
import app.ui.FragmentPlanBinding2;
import app.ui.FragmentPlanDetailBinding;
import app.ui.FragmentPlanPreviewBinding;
import app.ui.FragmentProfileBinding;
import app.ui.FragmentResultGoalBinding;
import app.ui.ListWithToolbarBinding;
import app.ui.WeightInputBinding;
import app.ui.MealBinding;
import app.ui.DonutCaptionBinding;
import app.ui.PaywallPremiumBinding;
import app.ui.PremiumBenefitsBinding;
import app.ui.HeaderViewBinding;
import app.ui.SportTypeBinding;
import app.ui.ContentViewBinding;
import app.ui.SingleTextBinding;
import app.ui.StockBinding;
import app.ui.TitleButtonBinding;
import app.ui.NameBinding;
import app.ui.ItemUndoBinding;
import app.ui.ItemTitleWithTextBinding;
import app.ui.ItemWeightInfoBinding;
import app.ui.ItemDiaryCaloriesBinding;
import app.ui.ItemDiaryDayBinding;
import app.ui.ItemDiaryMealOverviewBinding;
import app.ui.ItemDiarySportActivitiesHeaderBinding;
import app.ui.SportActivityItemBinding;
import app.ui.PlaceholderViewBinding;
import app.ui.TitleTextViewBinding;
import app.ui.SubtitleTextViewBinding;
import app.ui.CustomViewBinding;
import app.ui.IconTextBinding;
import app.ui.CaptionTextBinding;
import app.ui.LoadingErrorBinding;
import app.ui.GoalItemBinding;
import app.ui.CaloriesBinding;
import app.ui.ItemWeightUpdateBinding;
import app.ui.SpinnerMealDialogItemBinding;
import app.ui.ViewBarcodeScannerBinding;
import app.ui.SpinnerMealItemBinding;
import app.ui.ViewChartLegendBinding;
import app.ui.ViewDosAndDontsBinding;
import app.ui.ViewCalorieAllowanceBinding;
import app.ui.ViewMacronutrientsBinding;
import app.ui.ViewSportTypeBinding;

/**
 * The only state is held in static tables, filled once when each class is first initialised and
 * only read afterwards. Instances keep no fields, so one instance and many behave the same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are R.layout resource ids and values are local numbers 1 to 82. SparseIntArray.get
   * returns 0 for a missing key, so 0 means "not a layout of this mapper". Local numbers must
   * therefore stay positive. The initial capacity of 82 equals the number of entries, so the array
   * does not grow while the static block fills it.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(82);

  static {
    // Local numbers follow the same order as the switch cases below and the entries of
    // LayoutTagKeys. Renumbering one entry here without changing its case sends that layout to
    // another binding class or to a tag check that always fails.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dev_options_fat_secret_api, 1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_food, 2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_goal_tour, 3);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, 4);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_with_container, 5);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_with_toolbar_and_container, 6);
        // Number 7 is one of five layouts (7, 77, 79, 81, 82) whose binding constructors take a
        // View array. They are also the only layouts the array overload of getDataBinder accepts.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_dashboard, 7);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_about, 8);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_barcode_scanner, 9);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_calorie_allowance_details, 10);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_calorie_consumption, 11);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_calories_picker, 12);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_choose_goal, 13);
        // The binding class for each number is fixed only by its case in the switch helpers. For
        // example, 14 leads to FoodSearchBinding, so changing which class serves a layout means
        // editing the case, not this table.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dashboard, 14);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dev_settings, 15);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_diary, 16);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_diary_pager, 17);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_distance_picker, 18);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_duration_picker, 19);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_food, 20);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_manual_sport_activity, 21);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_meal, 22);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_news_feed, 23);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_paywall, 24);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_personal_plan_config, 25);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_plan, 26);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_plan_detail, 27);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_plan_preview, 28);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile, 29);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_result_goal, 30);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sporttype_list, 31);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_target_weight, 32);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_data, 33);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_with_container, 34);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_divider, 35);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_macro_nutrient_breakdown_item, 36);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_micro_nutrient_item, 37);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_micro_nutrient_percent_item, 38);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ad, 39);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_button, 40);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_carousel, 41);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_consumption, 42);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dashboard_header_control, 43);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dashboard_summary, 44);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dashboard_tracking_header, 45);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_diary_calories, 46);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_diary_day, 47);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_diary_meal_overview, 48);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_diary_sport_activities_header, 49);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_diary_sport_activity, 50);
        // Number 51 is the first one that getDataBinder sends to createBindingForSecondLayouts,
        // because (51 - 1) / 50 = 1.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_divider, 51);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dos_and_donts_header, 52);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_empty_dashboard, 53);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_empty_state, 54);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_icon_with_text, 55);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_header, 56);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_loading, 57);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_macro_nutrient_ratio, 58);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_meal_header, 59);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_paywall, 60);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_premium_benefits_module_view, 61);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_promotion_view, 62);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_simple_text, 63);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sliding_cards_view, 64);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sport_type, 65);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_things_to_stock, 66);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_title_with_subtitle, 67);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_title_with_text, 68);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_undo, 69);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_unit, 70);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_weight_info, 71);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_weight_info_header, 72);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_weight_update, 73);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_diary_calories_circle, 74);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.spinner_meal_dialog_item, 75);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.spinner_meal_item, 76);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_barcode_scanner, 77);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_calorie_allowance, 78);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_chart_legend, 79);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_dos_and_donts, 80);
        // 82 is the highest number in use. Numbers up to 100 would still reach the second helper,
        // since (100 - 1) / 50 = 1. Number 101 gives 100 / 50 = 2, which no case in getDataBinder
        // handles, so getDataBinder would return null for it.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_macronutrients, 81);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_sport_type, 82);
      }
  
  /**
   * Handles local numbers 1 to 50. Each case returns a new binding when the tag matches the
   * layout's expected string, and otherwise throws IllegalArgumentException that carries the tag
   * it received. Numbers without a case fall through to the null at the end. The component and the
   * view are passed straight to the binding constructor.
   */
  private final ViewDataBinding createBindingForFirstLayouts(DataBindingComponent bindingComponent,
          View view, int localizedLayoutId, Object tag) {
    // Cases are chosen by local number, not by the raw resource id, so resource id values can
    // change between builds without touching this switch.
    switch(localizedLayoutId) {
      case 1: {
          // The string literal sits on the left of equals. A tag of another type, such as an
          // Integer, therefore compares unequal and leads to the IllegalArgumentException below
          // rather than a ClassCastException. A null tag never gets here, because getDataBinder
          // rejects it first.
          if ("layout/activity_dev_options_fat_secret_api_0".equals(tag)) {
            return new FsaDummyConfigBinding(bindingComponent, view);
          }
          // The message puts the received tag next to the layout name. When a view inflated from
          // one layout is bound as another, both names show up in the failure.
          throw new IllegalArgumentException("The tag for activity_dev_options_fat_secret_api is invalid. Received: " + tag);
      }
      case 2: {
          if ("layout/activity_food_0".equals(tag)) {
            // The tag check ties the view to the layout that was asked for. If a view tagged for
            // activity_main were passed with the resource id of activity_food, it would fail here
            // instead of being wrapped by the wrong binding class.
            return new CoordinatorToolbarBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_food is invalid. Received: " + tag);
      }
      case 3: {
          if ("layout/activity_goal_tour_0".equals(tag)) {
            return new ViewPagerCtaBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_goal_tour is invalid. Received: " + tag);
      }
      case 4: {
          if ("layout/activity_main_0".equals(tag)) {
            return new NavigationCoordinatorBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case 5: {
          if ("layout/activity_with_container_0".equals(tag)) {
            return new FrameContainerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_with_container is invalid. Received: " + tag);
      }
      case 6: {
          if ("layout/activity_with_toolbar_and_container_0".equals(tag)) {
            return new ActivityWithToolbarAndContainerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_with_toolbar_and_container is invalid. Received: " + tag);
      }
      case 7: {
          if ("layout/content_dashboard_0".equals(tag)) {
            // In the single-view path, ListLayoutBindingImpl is built from a one-element array
            // holding the root view, because its constructor takes View[]. The same layout can
            // also arrive through the array overload with several roots.
            return new ListLayoutBindingImpl(bindingComponent, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for content_dashboard is invalid. Received: " + tag);
      }
      case 8: {
          if ("layout/fragment_about_0".equals(tag)) {
            return new AboutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_about is invalid. Received: " + tag);
      }
      case 9: {
          if ("layout/fragment_barcode_scanner_0".equals(tag)) {
            return new BarcodeScannerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_barcode_scanner is invalid. Received: " + tag);
      }
      case 10: {
          if ("layout/fragment_calorie_allowance_details_0".equals(tag)) {
            // fragment_calorie_allowance_details uses SliderCardBindingImpl. Like
            // ListLayoutBindingImpl, AboutBindingImpl and BarcodeScannerBindingImpl, it is one of
            // the classes imported with an Impl suffix.
            return new SliderCardBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_calorie_allowance_details is invalid. Received: " + tag);
      }
      case 11: {
          if ("layout/fragment_calorie_consumption_0".equals(tag)) {
            return new AddFoodBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_calorie_consumption is invalid. Received: " + tag);
      }
      case 12: {
          if ("layout/fragment_calories_picker_0".equals(tag)) {
            return new CaloriesInputBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_calories_picker is invalid. Received: " + tag);
      }
      case 13: {
          if ("layout/fragment_choose_goal_0".equals(tag)) {
            return new ChooseGoalBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_choose_goal is invalid. Received: " + tag);
      }
      case 14: {
          if ("layout/fragment_dashboard_0".equals(tag)) {
            // fragment_dashboard is bound with FoodSearchBinding. Names on the two sides do not
            // have to match, since only this case links them.
            return new FoodSearchBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dashboard is invalid. Received: " + tag);
      }
      case 15: {
          if ("layout/fragment_dev_settings_0".equals(tag)) {
            return new DebugSettingsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dev_settings is invalid. Received: " + tag);
      }
      case 16: {
          if ("layout/fragment_diary_0".equals(tag)) {
            // fragment_diary uses ListBinding, while fragment_diary_pager (17) uses DiaryBinding.
            // Swapping these two cases would give each screen the other's binding type.
            return new ListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_diary is invalid. Received: " + tag);
      }
      case 17: {
          if ("layout/fragment_diary_pager_0".equals(tag)) {
            return new DiaryBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_diary_pager is invalid. Received: " + tag);
      }
      case 18: {
          if ("layout/fragment_distance_picker_0".equals(tag)) {
            return new DistancePickerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_distance_picker is invalid. Received: " + tag);
      }
      case 19: {
          if ("layout/fragment_duration_picker_0".equals(tag)) {
            return new DurationPickerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_duration_picker is invalid. Received: " + tag);
      }
      case 20: {
          if ("layout/fragment_food_0".equals(tag)) {
            return new NutrientsDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_food is invalid. Received: " + tag);
      }
      case 21: {
          if ("layout/fragment_manual_sport_activity_0".equals(tag)) {
            return new ManualSportActivityBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_manual_sport_activity is invalid. Received: " + tag);
      }
      case 22: {
          if ("layout/fragment_meal_0".equals(tag)) {
            return new MealDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_meal is invalid. Received: " + tag);
      }
      case 23: {
          if ("layout/fragment_news_feed_0".equals(tag)) {
            return new FragmentNewsFeedBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_news_feed is invalid. Received: " + tag);
      }
      case 24: {
          if ("layout/fragment_paywall_0".equals(tag)) {
            return new FragmentPaywallBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_paywall is invalid. Received: " + tag);
      }
      case 25: {
          if ("layout/fragment_personal_plan_config_0".equals(tag)) {
            // fragment_personal_plan_config maps to MacronutrientRatioBinding, whereas
            // item_macro_nutrient_ratio (58) maps to DonutCaptionBinding. Keep these apart when
            // editing.
            return new MacronutrientRatioBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_personal_plan_config is invalid. Received: " + tag);
      }
      case 26: {
          if ("layout/fragment_plan_0".equals(tag)) {
            return new FragmentPlanBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_plan is invalid. Received: " + tag);
      }
      case 27: {
          if ("layout/fragment_plan_detail_0".equals(tag)) {
            return new FragmentPlanDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_plan_detail is invalid. Received: " + tag);
      }
      case 28: {
          if ("layout/fragment_plan_preview_0".equals(tag)) {
            return new FragmentPlanPreviewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_plan_preview is invalid. Received: " + tag);
      }
      case 29: {
          if ("layout/fragment_profile_0".equals(tag)) {
            return new FragmentProfileBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
      }
      case 30: {
          if ("layout/fragment_result_goal_0".equals(tag)) {
            return new FragmentResultGoalBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_result_goal is invalid. Received: " + tag);
      }
      case 31: {
          if ("layout/fragment_sporttype_list_0".equals(tag)) {
            return new ListWithToolbarBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sporttype_list is invalid. Received: " + tag);
      }
      case 32: {
          if ("layout/fragment_target_weight_0".equals(tag)) {
            return new WeightInputBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_target_weight is invalid. Received: " + tag);
      }
      case 33: {
          if ("layout/fragment_user_data_0".equals(tag)) {
            return new FragmentUserDataBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_data is invalid. Received: " + tag);
      }
      case 34: {
          if ("layout/fragment_with_container_0".equals(tag)) {
            return new FragmentWithContainerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_with_container is invalid. Received: " + tag);
      }
      case 35: {
          if ("layout/include_divider_0".equals(tag)) {
            return new IncludeDividerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for include_divider is invalid. Received: " + tag);
      }
      case 36: {
          if ("layout/include_macro_nutrient_breakdown_item_0".equals(tag)) {
            return new IncludeMacroNutrientBreakdownItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for include_macro_nutrient_breakdown_item is invalid. Received: " + tag);
      }
      case 37: {
          if ("layout/include_micro_nutrient_item_0".equals(tag)) {
            return new IncludeMicroNutrientItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for include_micro_nutrient_item is invalid. Received: " + tag);
      }
      case 38: {
          if ("layout/include_micro_nutrient_percent_item_0".equals(tag)) {
            return new IncludeMicroNutrientPercentItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for include_micro_nutrient_percent_item is invalid. Received: " + tag);
      }
      case 39: {
          if ("layout/item_ad_0".equals(tag)) {
            return new ItemAdBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_ad is invalid. Received: " + tag);
      }
      case 40: {
          if ("layout/item_button_0".equals(tag)) {
            return new ItemButtonBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_button is invalid. Received: " + tag);
      }
      case 41: {
          if ("layout/item_carousel_0".equals(tag)) {
            return new ItemCarouselBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_carousel is invalid. Received: " + tag);
      }
      case 42: {
          if ("layout/item_consumption_0".equals(tag)) {
            // item_consumption is served by FoodItemBinding. Adapters that inflate this layout get
            // an instance of that class back through getDataBinder.
            return new FoodItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_consumption is invalid. Received: " + tag);
      }
      case 43: {
          if ("layout/item_dashboard_header_control_0".equals(tag)) {
            return new ControlItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_dashboard_header_control is invalid. Received: " + tag);
      }
      case 44: {
          if ("layout/item_dashboard_summary_0".equals(tag)) {
            return new TotalCaloriesBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_dashboard_summary is invalid. Received: " + tag);
      }
      case 45: {
          if ("layout/item_dashboard_tracking_header_0".equals(tag)) {
            return new MealTypeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_dashboard_tracking_header is invalid. Received: " + tag);
      }
      case 46: {
          if ("layout/item_diary_calories_0".equals(tag)) {
            return new ItemDiaryCaloriesBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_diary_calories is invalid. Received: " + tag);
      }
      case 47: {
          if ("layout/item_diary_day_0".equals(tag)) {
            return new ItemDiaryDayBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_diary_day is invalid. Received: " + tag);
      }
      case 48: {
          if ("layout/item_diary_meal_overview_0".equals(tag)) {
            return new ItemDiaryMealOverviewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_diary_meal_overview is invalid. Received: " + tag);
      }
      case 49: {
          if ("layout/item_diary_sport_activities_header_0".equals(tag)) {
            return new ItemDiarySportActivitiesHeaderBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_diary_sport_activities_header is invalid. Received: " + tag);
      }
      case 50: {
          if ("layout/item_diary_sport_activity_0".equals(tag)) {
            // Case 50 is the last case of this helper. Its number still gives (50 - 1) / 50 = 0 in
            // getDataBinder, which keeps it in the first bucket.
            return new SportActivityItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_diary_sport_activity is invalid. Received: " + tag);
      }
    }
    // Numbers 1 to 50 each have a case that returns or throws. When the call comes from
    // getDataBinder, which only passes numbers in that range, this null is not reached. It is
    // returned for any other number.
    return null;
  }

  /**
   * Handles local numbers 51 to 82 with the same rule as the first helper: a matching tag gives a
   * new binding and any other tag throws IllegalArgumentException.
   */
  private final ViewDataBinding createBindingForSecondLayouts(DataBindingComponent bindingComponent,
          View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      case 51: {
          if ("layout/item_divider_0".equals(tag)) {
            // item_divider uses PlaceholderViewBinding, while include_divider (35) uses
            // IncludeDividerBinding. The two divider layouts do not share a binding class.
            return new PlaceholderViewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_divider is invalid. Received: " + tag);
      }
      case 52: {
          if ("layout/item_dos_and_donts_header_0".equals(tag)) {
            return new TitleTextViewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_dos_and_donts_header is invalid. Received: " + tag);
      }
      case 53: {
          if ("layout/item_empty_dashboard_0".equals(tag)) {
            return new SubtitleTextViewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_empty_dashboard is invalid. Received: " + tag);
      }
      case 54: {
          if ("layout/item_empty_state_0".equals(tag)) {
            return new CustomViewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_empty_state is invalid. Received: " + tag);
      }
      case 55: {
          if ("layout/item_icon_with_text_0".equals(tag)) {
            return new IconTextBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_icon_with_text is invalid. Received: " + tag);
      }
      case 56: {
          if ("layout/item_list_header_0".equals(tag)) {
            return new CaptionTextBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_list_header is invalid. Received: " + tag);
      }
      case 57: {
          if ("layout/item_loading_0".equals(tag)) {
            // item_loading is bound with LoadingErrorBinding. Which class serves a layout is
            // decided only by this case.
            return new LoadingErrorBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_loading is invalid. Received: " + tag);
      }
      case 58: {
          if ("layout/item_macro_nutrient_ratio_0".equals(tag)) {
            return new DonutCaptionBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_macro_nutrient_ratio is invalid. Received: " + tag);
      }
      case 59: {
          if ("layout/item_meal_header_0".equals(tag)) {
            return new MealBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_meal_header is invalid. Received: " + tag);
      }
      case 60: {
          if ("layout/item_paywall_0".equals(tag)) {
            return new PaywallPremiumBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_paywall is invalid. Received: " + tag);
      }
      case 61: {
          if ("layout/item_premium_benefits_module_view_0".equals(tag)) {
            return new PremiumBenefitsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_premium_benefits_module_view is invalid. Received: " + tag);
      }
      case 62: {
          if ("layout/item_promotion_view_0".equals(tag)) {
            return new HeaderViewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_promotion_view is invalid. Received: " + tag);
      }
      case 63: {
          if ("layout/item_simple_text_0".equals(tag)) {
            return new SingleTextBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_simple_text is invalid. Received: " + tag);
      }
      case 64: {
          if ("layout/item_sliding_cards_view_0".equals(tag)) {
            return new ContentViewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_sliding_cards_view is invalid. Received: " + tag);
      }
      case 65: {
          if ("layout/item_sport_type_0".equals(tag)) {
            return new SportTypeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_sport_type is invalid. Received: " + tag);
      }
      case 66: {
          if ("layout/item_things_to_stock_0".equals(tag)) {
            return new StockBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_things_to_stock is invalid. Received: " + tag);
      }
      case 67: {
          if ("layout/item_title_with_subtitle_0".equals(tag)) {
            return new TitleButtonBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_title_with_subtitle is invalid. Received: " + tag);
      }
      case 68: {
          if ("layout/item_title_with_text_0".equals(tag)) {
            return new ItemTitleWithTextBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_title_with_text is invalid. Received: " + tag);
      }
      case 69: {
          if ("layout/item_undo_0".equals(tag)) {
            return new ItemUndoBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_undo is invalid. Received: " + tag);
      }
      case 70: {
          if ("layout/item_unit_0".equals(tag)) {
            // item_unit maps to NameBinding, and item_weight_info_header (72) maps to
            // GoalItemBinding. Layout names and class names do not line up here either.
            return new NameBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_unit is invalid. Received: " + tag);
      }
      case 71: {
          if ("layout/item_weight_info_0".equals(tag)) {
            return new ItemWeightInfoBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_weight_info is invalid. Received: " + tag);
      }
      case 72: {
          if ("layout/item_weight_info_header_0".equals(tag)) {
            return new GoalItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_weight_info_header is invalid. Received: " + tag);
      }
      case 73: {
          if ("layout/item_weight_update_0".equals(tag)) {
            return new ItemWeightUpdateBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_weight_update is invalid. Received: " + tag);
      }
      case 74: {
          if ("layout/layout_diary_calories_circle_0".equals(tag)) {
            return new CaloriesBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_diary_calories_circle is invalid. Received: " + tag);
      }
      case 75: {
          if ("layout/spinner_meal_dialog_item_0".equals(tag)) {
            return new SpinnerMealDialogItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for spinner_meal_dialog_item is invalid. Received: " + tag);
      }
      case 76: {
          if ("layout/spinner_meal_item_0".equals(tag)) {
            return new SpinnerMealItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for spinner_meal_item is invalid. Received: " + tag);
      }
      case 77: {
          if ("layout/view_barcode_scanner_0".equals(tag)) {
            // Like case 7, view_barcode_scanner is wrapped in a one-element View array because
            // ViewBarcodeScannerBinding is constructed from an array. The same holds for 79, 81
            // and 82.
            return new ViewBarcodeScannerBinding(bindingComponent, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for view_barcode_scanner is invalid. Received: " + tag);
      }
      case 78: {
          if ("layout/view_calorie_allowance_0".equals(tag)) {
            return new ViewCalorieAllowanceBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_calorie_allowance is invalid. Received: " + tag);
      }
      case 79: {
          if ("layout/view_chart_legend_0".equals(tag)) {
            // The single-view path and the array overload both build ViewChartLegendBinding, so a
            // change to this layout's binding class must be made in both places.
            return new ViewChartLegendBinding(bindingComponent, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for view_chart_legend is invalid. Received: " + tag);
      }
      case 80: {
          if ("layout/view_dos_and_donts_0".equals(tag)) {
            return new ViewDosAndDontsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_dos_and_donts is invalid. Received: " + tag);
      }
      case 81: {
          if ("layout/view_macronutrients_0".equals(tag)) {
            return new ViewMacronutrientsBinding(bindingComponent, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for view_macronutrients is invalid. Received: " + tag);
      }
      case 82: {
          if ("layout/view_sport_type_0".equals(tag)) {
            return new ViewSportTypeBinding(bindingComponent, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for view_sport_type is invalid. Received: " + tag);
      }
    }
    // Numbers 83 to 100 would be routed here by the division in getDataBinder and would come back
    // as null. While the lookup table ends at 82, this line is only reached if the helper is
    // called directly with a number outside its cases.
    return null;
  }

  /**
   * Binds a layout inflated with a single root view. It returns null when the layout id is unknown
   * here. It throws RuntimeException when the root view has no tag, and IllegalArgumentException
   * when the tag does not belong to the requested layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // A resource id that is missing from the table gives 0. In that case nothing further is
    // checked and the method returns null, signalling that this mapper has no binding for that id.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be handled here, so views from unknown
      // layouts are never required to carry a tag. A missing tag fails with a RuntimeException,
      // which differs from the IllegalArgumentException thrown for a wrong tag.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // local ids are handled in blocks of 50 per method
      switch((localizedLayoutId - 1) / 50) {
        // Bucket 0 covers 1 to 50: for 1, (1 - 1) / 50 = 0, and for 50, 49 / 50 = 0. Subtracting 1
        // keeps 50 in this bucket instead of moving it to the second one.
        case 0: {
          return createBindingForFirstLayouts(bindingComponent, view, localizedLayoutId, tag);
        }
        // Bucket 1 covers 51 to 100: for 51, 50 / 50 = 1, and for 82, 81 / 50 = 1.
        case 1: {
          return createBindingForSecondLayouts(bindingComponent, view, localizedLayoutId, tag);
        }
      }
    }
    // Returned for layouts missing from the lookup table, and for any number whose bucket has no
    // case above.
    return null;
  }

  /**
   * Turns a view tag back into its R.layout id using LayoutTagKeys. A null tag or a tag not in the
   * table gives 0, which is not a valid Android resource id, so callers can treat 0 as "not
   * found".
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The value is held as an Integer and checked for null before it is unboxed. Returning it
    // directly for an unknown tag would throw NullPointerException during unboxing.
    Integer tmpVal = LayoutTagKeys.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up the name for a numeric property id in BrIdKeys. Ids 0 to 31 have names, and
   * SparseArray.get returns null for any other id, so a null result means the id is unknown here.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return BrIdKeys.sKeys.get(localId);
  }

  /**
   * Binds a layout that has several root views. Only layouts 7, 77, 79, 81 and 82 are accepted.
   * Every other known layout reaches the end of the switch and returns null, so those must go
   * through the single-view overload.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before the lookup. This is also what keeps views[0] below
    // from throwing.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root view's tag is read and compared. Tags on the other views in the array
      // are not checked here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This switch uses the local number directly instead of the 50-per-block split, because it
      // has only five cases.
      switch(localizedLayoutId) {
        case 7: {
          if ("layout/content_dashboard_0".equals(tag)) {
            return new ListLayoutBindingImpl(bindingComponent, views);
          }
          // A wrong tag fails the same way as in the single-view path, so the two overloads report
          // a mismatched view in the same way.
          throw new IllegalArgumentException("The tag for content_dashboard is invalid. Received: " + tag);
        }
        case 77: {
          if ("layout/view_barcode_scanner_0".equals(tag)) {
            // The whole array, not just its first element, goes to the constructor, so every root
            // view reaches the binding.
            return new ViewBarcodeScannerBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for view_barcode_scanner is invalid. Received: " + tag);
        }
        case 79: {
          if ("layout/view_chart_legend_0".equals(tag)) {
            return new ViewChartLegendBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for view_chart_legend is invalid. Received: " + tag);
        }
        case 81: {
          if ("layout/view_macronutrients_0".equals(tag)) {
            return new ViewMacronutrientsBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for view_macronutrients is invalid. Received: " + tag);
        }
        case 82: {
          if ("layout/view_sport_type_0".equals(tag)) {
            return new ViewSportTypeBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for view_sport_type is invalid. Received: " + tag);
        }
      }
    }
    // Reached for unknown layouts and for known layouts other than the five handled above.
    return null;
  }

  /**
   * Returns the mappers of other modules so that the data binding library can resolve layouts this
   * mapper does not know. Each call builds a new list of new mapper instances, in the order they
   * are added. The capacity of 12 equals the number of adds.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(12);
    // The first entry is the mapper from the data binding library's own baseAdapters package. The
    // remaining eleven come from other packages of the app.
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dradatro.android.common.DataBinderMapperImpl());
    result.add(new com.dradatro.android.databinding.util.DataBinderMapperImpl());
    result.add(new com.dradatro.android.friends.DataBinderMapperImpl());
    result.add(new com.dradatro.android.login.DataBinderMapperImpl());
    result.add(new com.dradatro.android.navigation.DataBinderMapperImpl());
    result.add(new com.dradatro.android.onboarding.DataBinderMapperImpl());
    result.add(new com.dradatro.android.privacy.DataBinderMapperImpl());
    result.add(new com.dradatro.android.themes.DataBinderMapperImpl());
    result.add(new com.dradatro.android.ui.DataBinderMapperImpl());
    result.add(new com.dradatro.android.ui.components.DataBinderMapperImpl());
    // This is the twelfth and last add. A module mapper left out of this list would not be offered
    // to the library through this method.
    result.add(new com.dradatro.android.userprofile.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds names for numeric property ids, used by convertBrIdToString. The 32 entries fill ids 0
   * to 31 without gaps, so a missing id shows up as null rather than as a wrong name.
   */
  static class BrIdKeys {
    static final SparseArray<String> sKeys = new SparseArray<String>(33);

    static {
      // Id 0 maps to "_all", and the other ids start at 1.
      sKeys.put(0, "_all");
      sKeys.put(1, "showMandatoryLoginDescription");
      sKeys.put(2, "firstName");
      sKeys.put(3, "model");
      sKeys.put(4, "clickListener");
      sKeys.put(5, "errorText");
      sKeys.put(6, "isErrorShown");
      sKeys.put(7, "rowText");
      sKeys.put(8, "iconDrawable");
      sKeys.put(9, "data");
      sKeys.put(10, "listener");
      sKeys.put(11, "position");
      sKeys.put(12, "title");
      sKeys.put(13, "ctaClickListener");
      sKeys.put(14, "value");
      sKeys.put(15, "topTextVisible");
      sKeys.put(16, "handler");
      sKeys.put(17, "sportTypes");
      sKeys.put(18, "sportTypeSelector");
      sKeys.put(19, "doneButtonVisibility");
      sKeys.put(20, "macroNutrientsDistribution");
      sKeys.put(21, "label");
      sKeys.put(22, "calories");
      sKeys.put(23, "isPremiumUser");
      sKeys.put(24, "rda");
      sKeys.put(25, "nutrients");
      sKeys.put(26, "formatter");
      sKeys.put(27, "calorieAllowanceData");
      sKeys.put(28, "callback");
      sKeys.put(29, "sportActivity");
      sKeys.put(30, "pickerListener");
      // Id 31 is the highest one filled. Any higher id gives null from convertBrIdToString.
      sKeys.put(31, "config");
    }
  }

  /**
   * The reverse of the tag checks in getDataBinder: each string the switch cases compare against
   * maps to its R.layout id here. A layout added to INTERNAL_LAYOUT_ID_LOOKUP needs a matching
   * entry here, or getLayoutId returns 0 for its tag.
   */
  static class LayoutTagKeys {
    /**
     * HashMap rounds the requested capacity of 82 up to a table of 128 slots. With the default
     * load factor of 0.75 it resizes only past 96 entries, so the 82 entries go in without a
     * resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(82);

    static {
      // Keys follow the pattern "layout/<layout name>_0" and must match, character for character,
      // the literals in the switch cases above. One differing character makes getDataBinder throw
      // for that layout while getLayoutId returns 0.
      sKeys.put("layout/activity_dev_options_fat_secret_api_0", R.layout.activity_dev_options_fat_secret_api);
      sKeys.put("layout/activity_food_0", R.layout.activity_food);
      sKeys.put("layout/activity_goal_tour_0", R.layout.activity_goal_tour);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_with_container_0", R.layout.activity_with_container);
      sKeys.put("layout/activity_with_toolbar_and_container_0", R.layout.activity_with_toolbar_and_container);
      sKeys.put("layout/content_dashboard_0", R.layout.content_dashboard);
      sKeys.put("layout/fragment_about_0", R.layout.fragment_about);
      sKeys.put("layout/fragment_barcode_scanner_0", R.layout.fragment_barcode_scanner);
      sKeys.put("layout/fragment_calorie_allowance_details_0", R.layout.fragment_calorie_allowance_details);
      sKeys.put("layout/fragment_calorie_consumption_0", R.layout.fragment_calorie_consumption);
      sKeys.put("layout/fragment_calories_picker_0", R.layout.fragment_calories_picker);
      sKeys.put("layout/fragment_choose_goal_0", R.layout.fragment_choose_goal);
      sKeys.put("layout/fragment_dashboard_0", R.layout.fragment_dashboard);
      sKeys.put("layout/fragment_dev_settings_0", R.layout.fragment_dev_settings);
      sKeys.put("layout/fragment_diary_0", R.layout.fragment_diary);
      sKeys.put("layout/fragment_diary_pager_0", R.layout.fragment_diary_pager);
      sKeys.put("layout/fragment_distance_picker_0", R.layout.fragment_distance_picker);
      sKeys.put("layout/fragment_duration_picker_0", R.layout.fragment_duration_picker);
      sKeys.put("layout/fragment_food_0", R.layout.fragment_food);
      sKeys.put("layout/fragment_manual_sport_activity_0", R.layout.fragment_manual_sport_activity);
      sKeys.put("layout/fragment_meal_0", R.layout.fragment_meal);
      sKeys.put("layout/fragment_news_feed_0", R.layout.fragment_news_feed);
      sKeys.put("layout/fragment_paywall_0", R.layout.fragment_paywall);
      sKeys.put("layout/fragment_personal_plan_config_0", R.layout.fragment_personal_plan_config);
      sKeys.put("layout/fragment_plan_0", R.layout.fragment_plan);
      sKeys.put("layout/fragment_plan_detail_0", R.layout.fragment_plan_detail);
      sKeys.put("layout/fragment_plan_preview_0", R.layout.fragment_plan_preview);
      sKeys.put("layout/fragment_profile_0", R.layout.fragment_profile);
      sKeys.put("layout/fragment_result_goal_0", R.layout.fragment_result_goal);
      sKeys.put("layout/fragment_sporttype_list_0", R.layout.fragment_sporttype_list);
      sKeys.put("layout/fragment_target_weight_0", R.layout.fragment_target_weight);
      sKeys.put("layout/fragment_user_data_0", R.layout.fragment_user_data);
      sKeys.put("layout/fragment_with_container_0", R.layout.fragment_with_container);
      sKeys.put("layout/include_divider_0", R.layout.include_divider);
      sKeys.put("layout/include_macro_nutrient_breakdown_item_0", R.layout.include_macro_nutrient_breakdown_item);
      sKeys.put("layout/include_micro_nutrient_item_0", R.layout.include_micro_nutrient_item);
      sKeys.put("layout/include_micro_nutrient_percent_item_0", R.layout.include_micro_nutrient_percent_item);
      sKeys.put("layout/item_ad_0", R.layout.item_ad);
      sKeys.put("layout/item_button_0", R.layout.item_button);
      sKeys.put("layout/item_carousel_0", R.layout.item_carousel);
      sKeys.put("layout/item_consumption_0", R.layout.item_consumption);
      sKeys.put("layout/item_dashboard_header_control_0", R.layout.item_dashboard_header_control);
      sKeys.put("layout/item_dashboard_summary_0", R.layout.item_dashboard_summary);
      sKeys.put("layout/item_dashboard_tracking_header_0", R.layout.item_dashboard_tracking_header);
      sKeys.put("layout/item_diary_calories_0", R.layout.item_diary_calories);
      sKeys.put("layout/item_diary_day_0", R.layout.item_diary_day);
      sKeys.put("layout/item_diary_meal_overview_0", R.layout.item_diary_meal_overview);
      sKeys.put("layout/item_diary_sport_activities_header_0", R.layout.item_diary_sport_activities_header);
      sKeys.put("layout/item_diary_sport_activity_0", R.layout.item_diary_sport_activity);
      sKeys.put("layout/item_divider_0", R.layout.item_divider);
      sKeys.put("layout/item_dos_and_donts_header_0", R.layout.item_dos_and_donts_header);
      sKeys.put("layout/item_empty_dashboard_0", R.layout.item_empty_dashboard);
      sKeys.put("layout/item_empty_state_0", R.layout.item_empty_state);
      sKeys.put("layout/item_icon_with_text_0", R.layout.item_icon_with_text);
      sKeys.put("layout/item_list_header_0", R.layout.item_list_header);
      sKeys.put("layout/item_loading_0", R.layout.item_loading);
      sKeys.put("layout/item_macro_nutrient_ratio_0", R.layout.item_macro_nutrient_ratio);
      sKeys.put("layout/item_meal_header_0", R.layout.item_meal_header);
      sKeys.put("layout/item_paywall_0", R.layout.item_paywall);
      sKeys.put("layout/item_premium_benefits_module_view_0", R.layout.item_premium_benefits_module_view);
      sKeys.put("layout/item_promotion_view_0", R.layout.item_promotion_view);
      sKeys.put("layout/item_simple_text_0", R.layout.item_simple_text);
      sKeys.put("layout/item_sliding_cards_view_0", R.layout.item_sliding_cards_view);
      sKeys.put("layout/item_sport_type_0", R.layout.item_sport_type);
      sKeys.put("layout/item_things_to_stock_0", R.layout.item_things_to_stock);
      sKeys.put("layout/item_title_with_subtitle_0", R.layout.item_title_with_subtitle);
      sKeys.put("layout/item_title_with_text_0", R.layout.item_title_with_text);
      sKeys.put("layout/item_undo_0", R.layout.item_undo);
      sKeys.put("layout/item_unit_0", R.layout.item_unit);
      sKeys.put("layout/item_weight_info_0", R.layout.item_weight_info);
      sKeys.put("layout/item_weight_info_header_0", R.layout.item_weight_info_header);
      sKeys.put("layout/item_weight_update_0", R.layout.item_weight_update);
      // layout_diary_calories_circle follows the same tag pattern as the item_ and fragment_
      // layouts even though its name starts with layout_, and its tag therefore reads
      // "layout/layout_diary_calories_circle_0".
      sKeys.put("layout/layout_diary_calories_circle_0", R.layout.layout_diary_calories_circle);
      sKeys.put("layout/spinner_meal_dialog_item_0", R.layout.spinner_meal_dialog_item);
      sKeys.put("layout/spinner_meal_item_0", R.layout.spinner_meal_item);
      sKeys.put("layout/view_barcode_scanner_0", R.layout.view_barcode_scanner);
      sKeys.put("layout/view_calorie_allowance_0", R.layout.view_calorie_allowance);
      sKeys.put("layout/view_chart_legend_0", R.layout.view_chart_legend);
      sKeys.put("layout/view_dos_and_donts_0", R.layout.view_dos_and_donts);
      sKeys.put("layout/view_macronutrients_0", R.layout.view_macronutrients);
      // This is the last of 82 entries, which matches both the highest local number and the number
      // of entries in INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/view_sport_type_0", R.layout.view_sport_type);
    }
  }
}
