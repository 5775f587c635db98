/*
 * Enumerates the foods a plan can list, binding each constant to a string resource for its name
 * and a drawable resource for its picture. Plans return these constants from getFoods, and callers
 * read the two ids back through the two getters. The pairs are set once, when each constant is
 * constructed, and nothing in the enum changes them afterwards.
 */
package app.ui;

import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;

import com.dradatro.android.balance.lite.R;

public enum FoodItem {

    /**
     * Declaration order, not alphabetical, sets ordinal() and the order of values(); inserting or
     * moving a constant renumbers every one after it, which matters to any code that stores or
     * compares ordinals. Each new constant needs both a string id and a drawable id, in that
     * order.
     */
    SWEET_POTATOES(R.string.nutrition_stock_sweet_potatoes_name, R.drawable.img_sweet_potatoes),
    ALMONDS(R.string.nutrition_stock_almonds_name, R.drawable.img_almonds),
    AVOCADOS(R.string.nutrition_stock_avocados_name, R.drawable.img_avocados),
    BANANAS(R.string.nutrition_stock_bananas_name, R.drawable.img_bananas),
    BEETS(R.string.nutrition_stock_beets_name, R.drawable.img_beets),
    BERRIES(R.string.nutrition_stock_berries_name, R.drawable.img_berries),
    CHIA_SEEDS(R.string.nutrition_stock_chia_seeds_name, R.drawable.img_chia_seeds),
    CHICKEN(R.string.nutrition_stock_chicken_name, R.drawable.img_chicken),
    COTTAGE_CHEESE(R.string.nutrition_stock_cottage_cheese_name, R.drawable.img_cottage_cheese),
    CUCUMBERS(R.string.nutrition_stock_cucumbers_name, R.drawable.img_cucumbers),
    DARK_CHOCOLATE(R.string.nutrition_stock_dark_chocolate_name, R.drawable.img_dark_chocolate),
    EGGS(R.string.nutrition_stock_eggs_name, R.drawable.img_eggs),
    FLAXSEED_OIL(R.string.nutrition_stock_flaxseed_oil_name, R.drawable.img_flaxseed_oil),
    FLAXSEEDS(R.string.nutrition_stock_flaxseeds_name, R.drawable.img_flaxseeds),
    FRUITS_VEGETABLES(R.string.nutrition_stock_fruits_vegetables_name, R.drawable.img_fruit_vegetables),
    GREEK_YOGURT(R.string.nutrition_stock_greek_yogurt_name, R.drawable.img_greek_yogurt),
    GREEN_SALAD(R.string.nutrition_stock_green_salad_name, R.drawable.img_green_salad),
    LEMONS(R.string.nutrition_stock_lemons_name, R.drawable.img_lemons),
    LENTILS(R.string.nutrition_stock_lentils_name, R.drawable.img_lentils),
    MILK(R.string.nutrition_stock_milk_name, R.drawable.img_milk),
    NUTS(R.string.nutrition_stock_nuts_name, R.drawable.img_nuts),
    PLAIN_YOGURT(R.string.nutrition_stock_plain_yogurt_name, R.drawable.img_plain_yogurt),
    QUINOA(R.string.nutrition_stock_quinoa_name, R.drawable.img_quinoa),
    RED_LENTILS(R.string.nutrition_stock_red_lentils_name, R.drawable.img_red_lentils),
    REGIONAL_FISH(R.string.nutrition_stock_regional_fish_name, R.drawable.img_regional_fish),
    RICE(R.string.nutrition_stock_rice_name, R.drawable.img_rice),
    ROLLED_OATS(R.string.nutrition_stock_rolled_oats_name, R.drawable.img_rolled_oats),
    SEASONAL_VEGETABLES(R.string.nutrition_stock_seasonal_vegetables_name, R.drawable.img_seasonal_vegetables),
    WALNUTS(R.string.nutrition_stock_walnuts_name, R.drawable.img_walnuts),
    WHOLE_GRAIN_PASTA(R.string.nutrition_stock_whole_grain_pasta_name, R.drawable.img_whole_grain_pasta),
    GINGER(R.string.nutrition_stock_ginger_name, R.drawable.img_ginger),
    RASPBERRIES(R.string.nutrition_stock_raspberries_name, R.drawable.img_raspberries),
    BUCKWHEAT(R.string.nutrition_stock_buckwheat_name, R.drawable.img_buckwheat),
    BLUEBERRIES(R.string.nutrition_stock_blueberries_name, R.drawable.img_blueberries),
    CASHEW_NUTS(R.string.nutrition_stock_cashew_nuts_name, R.drawable.img_cashew_nuts),
    BABY_SPINACH(R.string.nutrition_stock_baby_spinach_name, R.drawable.img_baby_spinach),
    BEEF(R.string.nutrition_stock_beef_name, R.drawable.img_beef),
    HUMMUS(R.string.nutrition_stock_hummus_name, R.drawable.img_hummus),
    ZUCCHINI(R.string.nutrition_stock_zucchini_name, R.drawable.img_zucchini),
    CAULIFLOWER(R.string.nutrition_stock_cauliflower_name, R.drawable.img_cauliflower),
    VEGGIES(R.string.nutrition_stock_veggies_name, R.drawable.img_veggies),
    BROTH(R.string.nutrition_stock_broth_name, R.drawable.img_broth),
    JERKY(R.string.nutrition_stock_jerky_name, R.drawable.img_jerky),
    SARDINES(R.string.nutrition_stock_sardines_name, R.drawable.img_sardines),
    COCONUT_OIL(R.string.nutrition_stock_coconut_oil_name, R.drawable.img_coconut_oil),
    NUT_BUTTERS(R.string.nutrition_stock_nut_butters_name, R.drawable.img_nut_butters),
    PUMPKIN_SEEDS(R.string.nutrition_stock_pumpkin_seeds_name, R.drawable.img_pumpkin_seeds),
    SUNFLOWER_SEEDS(R.string.nutrition_stock_sunflower_seeds_name, R.drawable.img_sunflower_seeds);


    /**
     * Set only by the constructor and never reassigned, though not declared final; as a field of
     * an enum constant it is shared by every reference to that constant.
     */
    @StringRes
    private int nameRes;

    /**
     * Drawable id paired with nameRes; the pair for each constant is fixed by its declaration
     * above.
     */
    @DrawableRes
    private int imageRes;

    FoodItem(@StringRes int nameRes, @DrawableRes int imageRes) {
        this.nameRes = nameRes;
        this.imageRes = imageRes;
    }

    @StringRes
    public int getNameRes() {
        // Returns the id, not the text; a Context or Resources is needed to turn it into a string.
        return nameRes;
    }

    @DrawableRes
    public int getImageRes() {
        // Returns only the drawable id, which must be resolved through Resources or a view to
        // obtain an image.
        return imageRes;
    }
}
