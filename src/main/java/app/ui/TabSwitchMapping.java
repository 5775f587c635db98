package app.ui;


public final class TabSwitchMapping {
   // Maps MainTab ordinals to the case labels used by switches over MainTab
   public static final int[] $EnumSwitchMapping$0 = new int[MainTab.values().length];

   static {
      // Case labels start at 1, so any ordinal left at the array default of 0 matches no case.
      $EnumSwitchMapping$0[MainTab.NEWS_FEED.ordinal()] = 1;
      $EnumSwitchMapping$0[MainTab.PLAN.ordinal()] = 2;
      $EnumSwitchMapping$0[MainTab.PROFILE.ordinal()] = 3;
   }
}
