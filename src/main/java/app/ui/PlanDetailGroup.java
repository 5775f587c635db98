/*
 * Builds a plan detail screen by appending list items to this section in a fixed order. The order
 * is a header with the plan title, start date and edit callback, a macro-nutrient ratio item, then
 * the goal text. After that come an optional foods carousel, optional do and don't lists, and
 * sliding cards for the other plans. All text is resolved from string resources through the given
 * context at construction time, so the items receive plain strings. The card click listener is
 * kept in a field because addOtherPlans, the last step, reads it.
 */
package app.ui;

import android.content.Context;

import com.dradatro.android.balance.features.plan.data.tables.NutritionPlan;
import com.dradatro.android.balance.lite.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import com.xwray.groupie.GroupAdapter;

public final class PlanDetailGroup extends RtSection {

    private final SlidingCardsView.OnCardClickListener<?> onCardClickedListener;

    public PlanDetailGroup(Context context,
        NumberFormatter balanceFormatter,
        NutritionPlan.Row plan,
        List<? extends NutritionPlanType> otherPlans,
        float rda,
        SlidingCardsView.OnCardClickListener<?> onCardClickedListener,
        Function0<Unit> onEditClicked) {
        super();
        // This must be assigned before addOtherPlans runs at the end of the constructor, or the
        // cards would get a null listener.
        this.onCardClickedListener = onCardClickedListener;

        // The title, goal description, foods and do/don't lists all come from this one content
        // object of the plan's type.
        NutritionPlan2 planContent = plan.getPlanType().getContent();

        String title = context.getString(planContent.getTitleRes());
        String startedOnDate = context.getString(R.string.plan_detail_started_on_date,
            balanceFormatter.formatDateTime(plan.getStartDate()));
        String editButtonText = context.getString(R.string.personal_plan_edit_button);
        // isConfigurable and the edit callback are passed to the header as they are.
        add(new PlanDetailHeader(title, startedOnDate, editButtonText,
            plan.getPlanType().isConfigurable(), onEditClicked));

        String macroDemoText = context.getString(R.string.plan_detail_macro_nutrient_pie_chart_caption);
        add(new MacroNutrientRatioItem(macroDemoText,
            plan.getMacroNutrientDistribution(), rda));

        // default-argument constructor: mask 7 leaves all three arguments at their defaults
        add(new DividerItem(0, 0, DividerItem.DividerStyle.ELEVATED_LINE));

        String goalTitle = context.getString(R.string.plan_detail_goal_title);
        String goalText = context.getString(planContent.getDescriptionRes());
        add(new TitleWithTextItem(goalTitle, goalText));

        // The helpers append only through add, so the call order here is the item order in this
        // section.
        addThingsToStock(context, planContent);
        List<Integer> dos = planContent.getDoList();
        List<Integer> donts = planContent.getDontList();
        addDosAndDonts(context, dos, donts);
        // default-argument constructor: mask 4 leaves only the third argument at its default
        add(new DividerItem(R.dimen.spacing_s, 0, DividerItem.DividerStyle.ELEVATED_LINE));
        addOtherPlans(context, otherPlans);
    }

    /**
     * Appends nothing when the content has no foods. Otherwise it adds a divider, a title with its
     * description, and one carousel whose own adapter holds one item per food. All foods therefore
     * sit inside a single nested item rather than as separate items of this section.
     */
    public final void addThingsToStock(Context context, NutritionPlan2 planContent) {
        List<FoodItem> foods;
        foods = planContent.getFoods();
        if (!foods.isEmpty()) {
            add(new DividerItem(0, 0, DividerItem.DividerStyle.ELEVATED_LINE));

            String thingsToStockTitle = context
                .getString(R.string.plan_detail_things_to_stock_title);
            String thingsToStockDescription = context
                .getString(R.string.plan_detail_things_to_stock_description);
            add(new TitleWithTextItem(thingsToStockTitle, thingsToStockDescription));

            GroupAdapter groupAdapter = new GroupAdapter<>();
            foods = planContent.getFoods();

            // The list is pre-sized to the number of foods; the default of 10 applies only to
            // iterables that are not a Collection, which a List never is.
            Collection<ThingsToStockItem> items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(foods, 10));
            for (FoodItem food : foods) {
                items.add(new ThingsToStockItem(food));
            }

            groupAdapter.addAll(items);
            add(new CarouselItem(groupAdapter));
        }

    }

    /**
     * One divider is added if either list has entries. Each non-empty list then gets its own
     * header followed by one item per entry, marked 0 for dos and 1 for don'ts. With both lists
     * empty, nothing is added.
     */
    private final void addDosAndDonts(Context context, List<Integer> dos, List<Integer> donts) {
        if (!dos.isEmpty() || !donts.isEmpty()) {
            add(new DividerItem(0, 0, DividerItem.DividerStyle.ELEVATED_LINE));
        }

        String goalTitle;
        if (!dos.isEmpty()) {
            goalTitle = context.getString(R.string.plan_detail_dos_title);
            add(new HeaderItem(goalTitle));

            for (Number textRes : dos) {
                // List entries are string resource ids, resolved to text here.
                String cleanedText = context.getString(textRes.intValue());
                add(new DosOrDontsItem(cleanedText, 0));
            }

        }

        if (!donts.isEmpty()) {
            goalTitle = context.getString(R.string.plan_detail_donts_title);
            add(new HeaderItem(goalTitle));

            for (Number textRes : donts) {
                String cleanedText = context.getString(textRes.intValue());
                add(new DosOrDontsItem(cleanedText, 1));
            }

        }
    }

    /**
     * Unlike the foods and do/don't sections, this block is always added; an empty otherPlans list
     * still yields the titled cards item with no cards.
     */
    private final void addOtherPlans(Context context, List<? extends NutritionPlanType> otherPlans) {
        List cards = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(otherPlans, 10));
        for (NutritionPlanType otherPlan : otherPlans) {
            // Each card carries the plan type itself, so the click listener receives the plan,
            // along with the image, title and subtitle taken from that plan's content.
            cards.add(new CardItem<>(otherPlan, otherPlan.getContent().getCardImageRes(),
                context.getString(otherPlan.getContent().getTitleRes()),
                context.getString(otherPlan.getContent().getSubtitleRes())));
        }

        CardsData cardsData = (new CardsData.CardsDataBuilder())
            .setTitle(context.getString(R.string.plan_detail_additional_plans_title))
            .setItems(cards)
            .build();

        add(new SlidingCardsItem(onCardClickedListener, cardsData));
    }
}
