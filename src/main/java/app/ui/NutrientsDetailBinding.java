/*
 * Binds a nutrient detail screen. The constructor maps the inflated tree into 34 slots and keeps
 * direct views plus the included divider, header and nutrient-row bindings; each nutrient row gets
 * its label, amount, formatter, click listener and loading flag from here. The four setters store
 * a value in an inherited field, set a dirty bit under the object lock and request a rebind.
 * executeBindings later takes and clears the bits and pushes only the parts whose mask they hit:
 * 0x1 header change, 0x2 model, 0x4 click listener, 0x8 loading, 0x10 nutrients, and 0x20 full
 * invalidation, which every mask includes. invalidateAll, hasPendingBindings, setLifecycleOwner
 * and executeBindings also fan out to the included bindings, so the tree acts as one.
 */
package app.ui;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import com.dradatro.android.balance.lite.R;
import com.dradatro.android.network.nutrition.domain.Nutrients;

/**
 * The fields model, clickListener, loading, nutrients, contentContainer, progressOverlay and
 * nutrientLabel1 to nutrientLabel4 are inherited from the base class, and the constructor passes
 * the shared views to it by slot.
 */
public class NutrientsDetailBinding extends AbstractNutritionDetailBinding {

    /**
     * Tells mapBindings which layouts are inflated as includes, under which parent slot and into
     * which slots, plus the total slot count.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Maps view ids that carry no binding expressions to their slots, so mapBindings can place
     * those views by id rather than by binding tag.
     */
    @Nullable
    private static final SparseIntArray viewIds;
    // views
    @NonNull
    private final FrameLayout root;
    /**
     * The spacer and its label are shown only when the nutrients report micro nutrients; see the
     * 0x30 block in executeBindings.
     */
    @NonNull
    private final Space spacer;
    @NonNull
    private final TextView spacerLabel;
    // included layouts
    @Nullable
    private final DividerBinding dividerTop;
    /**
     * The included rows occupy fixed slots: 10 to 15 are breakdown rows, 17 to 19 plain micro rows
     * and 20 to 23 percent rows, with dividers in slots 8 and 16.
     */
    @Nullable
    private final NutrientBreakdownItemBinding fiberRow;
    @Nullable
    private final DividerBinding dividerBottom;
    @Nullable
    private final NutrientItemBinding sodiumRow;
    @Nullable
    private final NutrientItemBinding cholesterolRow;
    @Nullable
    private final NutrientItemBinding potassiumRow;
    @Nullable
    private final NutrientPercentItemBinding calciumRow;
    @Nullable
    private final NutrientPercentItemBinding ironRow;
    @Nullable
    private final NutrientPercentItemBinding vitaminARow;
    @Nullable
    private final NutrientPercentItemBinding vitaminCRow;
    @Nullable
    private final NutrientBreakdownItemBinding sugarRow;
    @Nullable
    private final NutrientBreakdownItemBinding saturatedFatRow;
    @Nullable
    private final NutrientBreakdownItemBinding polyunsaturatedFatRow;
    @Nullable
    private final NutrientBreakdownItemBinding monounsaturatedFatRow;
    @Nullable
    private final NutrientBreakdownItemBinding transFatRow;
    // Dirty flags for data-binding
    private long dirtyFlags = -1;

    static {
        // Sized to the 34 slots used by both constructors. The three arrays below must line up
        // position by position, so name i, slot i and layout i describe one include.
        includedLayouts = new ViewDataBinding.IncludedLayouts(34);
        // All sixteen includes live inside slot 1, the LinearLayout passed to the base as
        // contentContainer. Slot 9 is the item_macro_nutrient_ratio include, which the constructor
        // passes to the base as the header binding.
        includedLayouts.setIncludes(1,
                new String[]{"include_divider", "item_macro_nutrient_ratio",
                        "include_macro_nutrient_breakdown_item",
                        "include_macro_nutrient_breakdown_item",
                        "include_macro_nutrient_breakdown_item",
                        "include_macro_nutrient_breakdown_item",
                        "include_macro_nutrient_breakdown_item",
                        "include_macro_nutrient_breakdown_item",
                        "include_divider",
                        "include_micro_nutrient_item",
                        "include_micro_nutrient_item",
                        "include_micro_nutrient_item",
                        "include_micro_nutrient_percent_item",
                        "include_micro_nutrient_percent_item",
                        "include_micro_nutrient_percent_item",
                        "include_micro_nutrient_percent_item"},
                new int[]{8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18,
                        19, 20, 21, 22, 23},
                new int[]{R.layout.include_divider,
                        R.layout.item_macro_nutrient_ratio,
                        R.layout.include_macro_nutrient_breakdown_item,
                        R.layout.include_macro_nutrient_breakdown_item,
                        R.layout.include_macro_nutrient_breakdown_item,
                        R.layout.include_macro_nutrient_breakdown_item,
                        R.layout.include_macro_nutrient_breakdown_item,
                        R.layout.include_macro_nutrient_breakdown_item,
                        R.layout.include_divider,
                        R.layout.include_micro_nutrient_item,
                        R.layout.include_micro_nutrient_item,
                        R.layout.include_micro_nutrient_item,
                        R.layout.include_micro_nutrient_percent_item,
                        R.layout.include_micro_nutrient_percent_item,
                        R.layout.include_micro_nutrient_percent_item,
                        R.layout.include_micro_nutrient_percent_item});
        // Slots 24 to 33 are filled by id; together with slots 0 to 23 this covers all 34 entries
        // of the bindings array.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.text_food_name, 24);
        viewIds.put(R.id.text_amount_serving, 25);
        viewIds.put(R.id.amount_picker_value, 26);
        viewIds.put(R.id.amount_picker, 27);
        viewIds.put(R.id.list_units, 28);
        viewIds.put(R.id.text_label_carbs, 29);
        viewIds.put(R.id.text_label_protein, 30);
        viewIds.put(R.id.text_label_fat, 31);
        viewIds.put(R.id.error_state, 32);
        viewIds.put(R.id.progress_food, 33);
    }

    /**
     * mapBindings walks the inflated tree once, using includedLayouts and viewIds, and returns the
     * 34-slot array that the private constructor unpacks.
     */
    public NutrientsDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 34, includedLayouts, viewIds));
    }

    /**
     * Each slot is cast to the type the layout puts there. A layout change that moves a view to
     * another slot or type fails here with a ClassCastException.
     */
    private NutrientsDetailBinding(DataBindingComponent bindingComponent, View root,
                                   Object[] bindings) {
        // The 1 is the number of observed local fields; onFieldChange handles that single field as
        // id 0.
        super(bindingComponent, root, 1,
                (ScrollableAmountPicker) bindings[27],
                (EditText) bindings[26],
                (LinearLayout) bindings[1],
                (EmptyStateView) bindings[32],
                (RecyclerView) bindings[28],
                (BaseHeaderBinding) bindings[9],
                (ProgressBar) bindings[33],
                (TextView) bindings[2],
                (TextView) bindings[3],
                (TextView) bindings[5],
                (TextView) bindings[4],
                (TextView) bindings[25],
                (TextView) bindings[24],
                (TextView) bindings[29],
                (TextView) bindings[31],
                (TextView) bindings[30]);
        // Clearing the tag after mapping releases the binding tag mapBindings used to find this
        // view, leaving the View tag free for other use.
        this.contentContainer.setTag(null);
        this.root = (FrameLayout) bindings[0];
        this.root.setTag(null);
        this.dividerTop = (DividerBinding) bindings[8];
        // setContainedBinding links each include to this binding, so rebind requests coming from
        // an include are routed through this parent.
        setContainedBinding(this.dividerTop);
        this.fiberRow = (NutrientBreakdownItemBinding) bindings[10];
        setContainedBinding(this.fiberRow);
        this.potassiumRow = (NutrientItemBinding) bindings[19];
        setContainedBinding(this.potassiumRow);
        this.calciumRow = (NutrientPercentItemBinding) bindings[20];
        setContainedBinding(this.calciumRow);
        this.ironRow = (NutrientPercentItemBinding) bindings[21];
        setContainedBinding(this.ironRow);
        this.vitaminARow = (NutrientPercentItemBinding) bindings[22];
        setContainedBinding(this.vitaminARow);
        this.vitaminCRow = (NutrientPercentItemBinding) bindings[23];
        setContainedBinding(this.vitaminCRow);
        this.sugarRow = (NutrientBreakdownItemBinding) bindings[11];
        setContainedBinding(this.sugarRow);
        this.saturatedFatRow = (NutrientBreakdownItemBinding) bindings[12];
        setContainedBinding(this.saturatedFatRow);
        this.polyunsaturatedFatRow = (NutrientBreakdownItemBinding) bindings[13];
        setContainedBinding(this.polyunsaturatedFatRow);
        this.monounsaturatedFatRow = (NutrientBreakdownItemBinding) bindings[14];
        setContainedBinding(this.monounsaturatedFatRow);
        this.transFatRow = (NutrientBreakdownItemBinding) bindings[15];
        setContainedBinding(this.transFatRow);
        this.dividerBottom = (DividerBinding) bindings[16];
        setContainedBinding(this.dividerBottom);
        this.sodiumRow = (NutrientItemBinding) bindings[18];
        setContainedBinding(this.sodiumRow);
        this.cholesterolRow = (NutrientItemBinding) bindings[17];
        setContainedBinding(this.cholesterolRow);
        // Slots 6 and 7 are plain views inside the content container; only their visibility is
        // bound, in executeBindings.
        this.spacer = (Space) bindings[6];
        this.spacer.setTag(null);
        this.spacerLabel = (TextView) bindings[7];
        this.spacerLabel.setTag(null);
        this.nutrientLabel1.setTag(null);
        this.nutrientLabel2.setTag(null);
        this.nutrientLabel3.setTag(null);
        this.nutrientLabel4.setTag(null);
        // Registers this binding on the root view, so the library can find the binding again from
        // that view.
        setRootTag(root);
        // Must come last: invalidateAll dereferences every include field, so calling it before the
        // assignments above would throw a NullPointerException.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x20L;
        }
        dividerTop.invalidateAll();
        progressOverlay.invalidateAll();
        fiberRow.invalidateAll();
        sugarRow.invalidateAll();
        saturatedFatRow.invalidateAll();
        polyunsaturatedFatRow.invalidateAll();
        monounsaturatedFatRow.invalidateAll();
        transFatRow.invalidateAll();
        dividerBottom.invalidateAll();
        cholesterolRow.invalidateAll();
        sodiumRow.invalidateAll();
        potassiumRow.invalidateAll();
        calciumRow.invalidateAll();
        ironRow.invalidateAll();
        vitaminARow.invalidateAll();
        vitaminCRow.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Includes are checked in a fixed order and the first one with pending work ends the scan;
        // the result does not depend on that order.
        if (dividerTop.hasPendingBindings()) {
            return true;
        }
        if (progressOverlay.hasPendingBindings()) {
            return true;
        }
        if (fiberRow.hasPendingBindings()) {
            return true;
        }
        if (sugarRow.hasPendingBindings()) {
            return true;
        }
        if (saturatedFatRow.hasPendingBindings()) {
            return true;
        }
        if (polyunsaturatedFatRow.hasPendingBindings()) {
            return true;
        }
        if (monounsaturatedFatRow.hasPendingBindings()) {
            return true;
        }
        if (transFatRow.hasPendingBindings()) {
            return true;
        }
        if (dividerBottom.hasPendingBindings()) {
            return true;
        }
        if (cholesterolRow.hasPendingBindings()) {
            return true;
        }
        if (sodiumRow.hasPendingBindings()) {
            return true;
        }
        if (potassiumRow.hasPendingBindings()) {
            return true;
        }
        if (calciumRow.hasPendingBindings()) {
            return true;
        }
        if (ironRow.hasPendingBindings()) {
            return true;
        }
        if (vitaminARow.hasPendingBindings()) {
            return true;
        }
        if (vitaminCRow.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (26 == variableId) {
            setModel((NumberFormatter) variable);
        } else if (16 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else if (23 == variableId) {
            setLoading((Boolean) variable);
        } else if (25 == variableId) {
            setNutrients((Nutrients) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable NumberFormatter model) {
        this.model = model;
        synchronized (this) {
            // Bit 0x2 is tested by mask 0x32 (header texts) and mask 0x22 (row formatters).
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        // Only schedules a pass; nothing is written to views until executeBindings runs.
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            // Bit 0x4 is tested only by mask 0x24, so a new listener reaches the rows without
            // reformatting anything.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setLoading(boolean loading) {
        this.loading = loading;
        synchronized (this) {
            // Bit 0x8 is tested only by mask 0x28, which forwards the flag to the rows.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public void setNutrients(@Nullable Nutrients nutrients) {
        this.nutrients = nutrients;
        synchronized (this) {
            // Bit 0x10 is tested by masks 0x32 and 0x30, so new nutrients refresh both the header
            // texts and every row amount.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        dividerTop.setLifecycleOwner(lifecycleOwner);
        progressOverlay.setLifecycleOwner(lifecycleOwner);
        fiberRow.setLifecycleOwner(lifecycleOwner);
        sugarRow.setLifecycleOwner(lifecycleOwner);
        saturatedFatRow.setLifecycleOwner(lifecycleOwner);
        polyunsaturatedFatRow.setLifecycleOwner(lifecycleOwner);
        monounsaturatedFatRow.setLifecycleOwner(lifecycleOwner);
        transFatRow.setLifecycleOwner(lifecycleOwner);
        dividerBottom.setLifecycleOwner(lifecycleOwner);
        cholesterolRow.setLifecycleOwner(lifecycleOwner);
        sodiumRow.setLifecycleOwner(lifecycleOwner);
        potassiumRow.setLifecycleOwner(lifecycleOwner);
        calciumRow.setLifecycleOwner(lifecycleOwner);
        ironRow.setLifecycleOwner(lifecycleOwner);
        vitaminARow.setLifecycleOwner(lifecycleOwner);
        vitaminCRow.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onIncludeChanged((BaseHeaderBinding) object, fieldId);
        }
        return false;
    }

    private boolean onIncludeChanged(BaseHeaderBinding includes, int fieldId) {
        // Field id 0 marks the whole observed object as changed: it sets bit 0x1 and returns true,
        // so the library schedules a rebind. Other field ids are ignored.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Reading and zeroing under the lock means a setter that runs during this pass sets its
        // bit for the next pass instead of losing it.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The variables are copied into locals once, so every branch of this pass sees the same
        // values even if a setter runs meanwhile.
        NumberFormatter model = this.model;
        String modelFormatGramsNutrientsProteinGetProtein = null;
        boolean nutrientsHasMicroNutrients = false;
        int nutrientsMicro = 0;
        String modelFormatCaloriesNutrientsCalories = null;
        View.OnClickListener clickListener = this.clickListener;
        Double nutrientsSaturatedFat = null;
        Double nutrientsCalcium = null;
        Double nutrientsFat = null;
        Double nutrientsSodium = null;
        Double nutrientsPotassium = null;
        Double nutrientsMonounsaturatedFat = null;
        Double nutrientsVitaminA = null;
        Double nutrientsTransFat = null;
        Double nutrientsVitaminC = null;
        Double nutrientsIron = null;
        boolean loading = this.loading;
        Double nutrientsCholesterol = null;
        Double nutrientsPolyunsaturatedFat = null;
        Nutrients nutrients = this.nutrients;
        Double nutrientsFiber = null;
        String modelFormatGramsNutrientsCarbsGetCarbohydrate = null;
        Double nutrientsProtein = null;
        Double nutrientsSugar = null;
        Double nutrientsCalories = null;
        Double nutrientsCarbohydrate = null;
        String modelFormatGramsNutrientsFatGetFat = null;
        // model or nutrients changed
        if ((dirtyFlags & 0x32L) != 0) {
            // nutrients changed
            if ((dirtyFlags & 0x30L) != 0) {
                // With null nutrients every amount stays null and hasMicroNutrients stays false.
                // The rows then receive null amounts and the micro section is hidden.
                if (nutrients != null) {
                    nutrientsHasMicroNutrients = nutrients.hasMicroNutrients();
                    nutrientsCalcium = nutrients.getCalcium();
                    nutrientsSaturatedFat = nutrients.getSaturatedFat();
                    nutrientsMonounsaturatedFat = nutrients.getMonounsaturatedFat();
                    nutrientsCholesterol = nutrients.getCholesterol();
                    nutrientsPolyunsaturatedFat = nutrients.getPolyunsaturatedFat();
                    nutrientsVitaminC = nutrients.getVitaminC();
                    nutrientsTransFat = nutrients.getTransFat();
                    nutrientsPotassium = nutrients.getPotassium();
                    nutrientsSugar = nutrients.getSugar();
                    nutrientsSodium = nutrients.getSodium();
                    nutrientsFiber = nutrients.getFiber();
                    nutrientsIron = nutrients.getIron();
                    nutrientsVitaminA = nutrients.getVitaminA();
                }
                if ((dirtyFlags & 0x30L) != 0) {
                    if (nutrientsHasMicroNutrients) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }
                // visibility of the micro nutrient section
                nutrientsMicro = nutrientsHasMicroNutrients ? View.VISIBLE : View.GONE;
            }
            // These are read outside the 0x30 block because the header texts depend on both the
            // model and the nutrients. After setModel alone the snapshot is 0x2, mask 0x32 still
            // matches, and these four values must be fetched again to be reformatted.
            if (nutrients != null) {
                nutrientsFat = nutrients.getFat();
                nutrientsProtein = nutrients.getProtein();
                nutrientsCalories = nutrients.getCalories();
                nutrientsCarbohydrate = nutrients.getCarbohydrate();
            }
            // With no model the four strings stay null, and null is passed to the header labels.
            // With a model but no nutrients, the formatter receives null values.
            if (model != null) {
                modelFormatGramsNutrientsProteinGetProtein = model.formatGrams(nutrientsProtein);
                modelFormatCaloriesNutrientsCalories = model.formatCalories(nutrientsCalories);
                modelFormatGramsNutrientsFatGetFat = model.formatGrams(nutrientsFat);
                modelFormatGramsNutrientsCarbsGetCarbohydrate = model.formatGrams(nutrientsCarbohydrate);
            }
        }
        // Mask 0x22 covers a new formatter or full invalidation. Dividers and the header take no
        // model, so only the thirteen nutrient rows get it.
        if ((dirtyFlags & 0x22L) != 0) {
            this.fiberRow.setModel(model);
            this.potassiumRow.setModel(model);
            this.calciumRow.setModel(model);
            this.ironRow.setModel(model);
            this.vitaminARow.setModel(model);
            this.vitaminCRow.setModel(model);
            this.sugarRow.setModel(model);
            this.saturatedFatRow.setModel(model);
            this.polyunsaturatedFatRow.setModel(model);
            this.monounsaturatedFatRow.setModel(model);
            this.transFatRow.setModel(model);
            this.sodiumRow.setModel(model);
            this.cholesterolRow.setModel(model);
        }
        // Mask 0x24: the thirteen rows all receive the one listener, so a click on any row reaches
        // the same handler.
        if ((dirtyFlags & 0x24L) != 0) {
            this.fiberRow.setClickListener(clickListener);
            this.potassiumRow.setClickListener(clickListener);
            this.calciumRow.setClickListener(clickListener);
            this.ironRow.setClickListener(clickListener);
            this.vitaminARow.setClickListener(clickListener);
            this.vitaminCRow.setClickListener(clickListener);
            this.sugarRow.setClickListener(clickListener);
            this.saturatedFatRow.setClickListener(clickListener);
            this.polyunsaturatedFatRow.setClickListener(clickListener);
            this.monounsaturatedFatRow.setClickListener(clickListener);
            this.transFatRow.setClickListener(clickListener);
            this.sodiumRow.setClickListener(clickListener);
            this.cholesterolRow.setClickListener(clickListener);
        }
        // Mask 0x28 forwards the loading flag to each of the thirteen rows.
        if ((dirtyFlags & 0x28L) != 0) {
            this.fiberRow.setLoading(loading);
            this.potassiumRow.setLoading(loading);
            this.calciumRow.setLoading(loading);
            this.ironRow.setLoading(loading);
            this.vitaminARow.setLoading(loading);
            this.vitaminCRow.setLoading(loading);
            this.sugarRow.setLoading(loading);
            this.saturatedFatRow.setLoading(loading);
            this.polyunsaturatedFatRow.setLoading(loading);
            this.monounsaturatedFatRow.setLoading(loading);
            this.transFatRow.setLoading(loading);
            this.sodiumRow.setLoading(loading);
            this.cholesterolRow.setLoading(loading);
        }
        // Labels come from string resources and depend on no variable, so they are set only on
        // full invalidation, which the constructor and any later invalidateAll call trigger.
        if ((dirtyFlags & 0x20L) != 0) {
            this.fiberRow.setLabel(getRoot().getResources().getString(R.string.food_detail_fiber));
            this.potassiumRow.setLabel(getRoot().getResources().getString(R.string.food_detail_potassium));
            this.calciumRow.setLabel(getRoot().getResources().getString(R.string.food_detail_calcium));
            this.ironRow.setLabel(getRoot().getResources().getString(R.string.food_detail_iron));
            this.vitaminARow.setLabel(getRoot().getResources().getString(R.string.food_detail_vitamin_a));
            this.vitaminCRow.setLabel(getRoot().getResources().getString(R.string.food_detail_vitamin_c));
            this.sugarRow.setLabel(getRoot().getResources().getString(R.string.food_detail_sugar));
            this.saturatedFatRow.setLabel(getRoot().getResources().getString(R.string.food_detail_saturated_fat));
            this.polyunsaturatedFatRow.setLabel(getRoot().getResources().getString(R.string.food_detail_polyunsaturated_fat));
            this.monounsaturatedFatRow.setLabel(getRoot().getResources().getString(R.string.food_detail_monounsaturated_fat));
            this.transFatRow.setLabel(getRoot().getResources().getString(R.string.food_detail_trans_fat));
            this.sodiumRow.setLabel(getRoot().getResources().getString(R.string.food_detail_sodium));
            this.cholesterolRow.setLabel(getRoot().getResources().getString(R.string.food_detail_cholesterol));
        }
        // Mask 0x30 covers new nutrients or full invalidation. After setNutrients alone the
        // snapshot is 0x10, which matches 0x32 and 0x30 but not 0x22, 0x24, 0x28 or 0x20. Amounts
        // and header texts change, while formatters, listeners, loading and labels are left as
        // they were.
        if ((dirtyFlags & 0x30L) != 0) {
            this.fiberRow.setAmount(nutrientsFiber);
            this.potassiumRow.setAmount(nutrientsPotassium);
            this.calciumRow.setAmount(nutrientsCalcium);
            this.ironRow.setAmount(nutrientsIron);
            this.vitaminARow.setAmount(nutrientsVitaminA);
            this.vitaminCRow.setAmount(nutrientsVitaminC);
            this.sugarRow.setAmount(nutrientsSugar);
            this.saturatedFatRow.setAmount(nutrientsSaturatedFat);
            this.polyunsaturatedFatRow.setAmount(nutrientsPolyunsaturatedFat);
            this.monounsaturatedFatRow.setAmount(nutrientsMonounsaturatedFat);
            this.transFatRow.setAmount(nutrientsTransFat);
            // The bottom divider's root takes the VISIBLE or GONE value computed above; GONE also
            // removes its space from the layout.
            this.dividerBottom.getRoot().setVisibility(nutrientsMicro);
            this.sodiumRow.setAmount(nutrientsSodium);
            this.cholesterolRow.setAmount(nutrientsCholesterol);
            // The spacer and its label follow the same hasMicroNutrients flag, set through a
            // Kotlin view extension instead of a visibility constant.
            ViewExtensionsKt.setVisible(this.spacer, nutrientsHasMicroNutrients);
            ViewExtensionsKt.setVisible(this.spacerLabel, nutrientsHasMicroNutrients);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // Formatted calories, carbohydrate, fat and protein go to nutrientLabel1 to
            // nutrientLabel4, in that order.
            TextViewBindingAdapter.setText(this.nutrientLabel1, modelFormatCaloriesNutrientsCalories);
            TextViewBindingAdapter.setText(this.nutrientLabel2, modelFormatGramsNutrientsCarbsGetCarbohydrate);
            TextViewBindingAdapter.setText(this.nutrientLabel3, modelFormatGramsNutrientsFatGetFat);
            TextViewBindingAdapter.setText(this.nutrientLabel4, modelFormatGramsNutrientsProteinGetProtein);
        }
        // Applies each include's pending bindings in this same pass, after the values above have
        // been pushed into them.
        executeBindingsOn(dividerTop);
        executeBindingsOn(progressOverlay);
        executeBindingsOn(fiberRow);
        executeBindingsOn(sugarRow);
        executeBindingsOn(saturatedFatRow);
        executeBindingsOn(polyunsaturatedFatRow);
        executeBindingsOn(monounsaturatedFatRow);
        executeBindingsOn(transFatRow);
        executeBindingsOn(dividerBottom);
        executeBindingsOn(cholesterolRow);
        executeBindingsOn(sodiumRow);
        executeBindingsOn(potassiumRow);
        executeBindingsOn(calciumRow);
        executeBindingsOn(ironRow);
        executeBindingsOn(vitaminARow);
        executeBindingsOn(vitaminCRow);
    }
}
