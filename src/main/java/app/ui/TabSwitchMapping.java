package app.ui;


public final class TabSwitchMapping {
   // Maps MealTab ordinals to the case labels used by switches over MealTab
   public static final int[] $EnumSwitchMapping$0 = new int[MealTab.values().length];

   static {
      // Case labels start at 1, so any ordinal left at the array default of 0 matches no case.
      $EnumSwitchMapping$0[MealTab.NEWS_FEED.ordinal()] = 1;
      $EnumSwitchMapping$0[MealTab.PLAN.ordinal()] = 2;
      $EnumSwitchMapping$0[MealTab.PROFILE.ordinal()] = 3;
   }
}
