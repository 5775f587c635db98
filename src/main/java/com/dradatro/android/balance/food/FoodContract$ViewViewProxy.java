/*
 * Stands in for the food screen's view by turning each FoodContract.View call into a command
 * object that keeps the arguments and is passed to the inherited dispatch. A command's execute
 * casts the supplied object to FoodContract.View and makes the same call, so the arguments reach
 * the real view unchanged. The getSubject values match the SUBJECT_ constants declared on the
 * view. Both progress commands report 1, the food name and errors report 2, and 3 to 6 go to the
 * amount picker, serving amount, serving units and nutrients. The premium and consumption-return
 * commands report 0, which has no constant, and only these two are not persistent.
 */
package com.dradatro.android.balance.food;

import com.dradatro.android.contentProvider.sample.tables.ConsumptionSample;
import com.dradatro.android.mvp.view.proxy.ViewProxy;
import com.dradatro.android.network.nutrition.domain.Nutrients;
import com.dradatro.android.network.nutrition.domain.Serving;

import java.util.List;

import com.dradatro.android.balance.food.DiaryEntry;
import com.dradatro.android.balance.food.FoodError;
import com.dradatro.android.balance.food.ServingUnit;

public class FoodContract$ViewViewProxy extends ViewProxy<FoodContract.View> implements FoodContract.View {
  public FoodContract$ViewViewProxy() {
    super();
  }

  /**
   * Returns the proxy itself, typed as the view it implements.
   */
  @Override
  public FoodContract.View getView() {
    return this;
  }

  @Override
  public void showProgress() {
    dispatch(new ShowProgressCommand());
  }

  @Override
  public void hideProgress() {
    dispatch(new HideProgressCommand());
  }

  @Override
  public void showFoodName(final String foodName) {
    dispatch(new ShowFoodNameCommand(foodName));
  }

  @Override
  public void showServingUnits(final List<ServingUnit> units, final Serving defaultUnitId) {
    dispatch(new ShowServingUnitsCommand(units, defaultUnitId));
  }

  @Override
  public void setupAmountPicker(final double min, final double max) {
    dispatch(new SetupAmountPickerCommand(min, max));
  }

  @Override
  public void showServingAmount(final double newAmount, final String newUnit) {
    dispatch(new ShowServingAmountCommand(newAmount, newUnit));
  }

  @Override
  public void showNutrients(final Nutrients nutrients, final boolean canShowGmDv) {
    dispatch(new ShowNutrientsCommand(nutrients, canShowGmDv));
  }

  @Override
  public void returnConsumption(final ConsumptionSample.Row consumption,
      final DiaryEntry entry) {
    dispatch(new ReturnConsumptionCommand(consumption, entry));
  }

  @Override
  public void showError(final FoodError error) {
    dispatch(new ShowErrorCommand(error));
  }

  @Override
  public void invalidatePremiumContent(final boolean switchToPremium) {
    dispatch(new InvalidatePremiumCommand(switchToPremium));
  }

  /**
   * Subject 0 and not persistent, like ReturnConsumptionCommand. Neither shares a SUBJECT_
   * constant with any other command.
   */
  static final class InvalidatePremiumCommand implements ViewProxy.ViewCommand {
    private final boolean switchToPremium;

    InvalidatePremiumCommand(final boolean switchToPremium) {
      super();
      this.switchToPremium = switchToPremium;
    }

    @Override
    public final void execute(final Object view) {
      ((FoodContract.View)view).invalidatePremiumContent(switchToPremium);
    }

    @Override
    public final int getSubject() {
      return 0;
    }

    @Override
    public final boolean isPersistent() {
      return false;
    }
  }

  /**
   * Shares subject 2 (SUBJECT_FOOD) with ShowFoodNameCommand, so an error and a food name report
   * the same subject number.
   */
  static final class ShowErrorCommand implements ViewProxy.ViewCommand {
    private final FoodError error;

    ShowErrorCommand(final FoodError error) {
      super();
      this.error = error;
    }

    @Override
    public final void execute(final Object view) {
      ((FoodContract.View)view).showError(error);
    }

    @Override
    public final int getSubject() {
      return 2;
    }

    @Override
    public final boolean isPersistent() {
      return true;
    }
  }

  /**
   * Carries both the consumption row and the diary entry, so returnConsumption receives the pair
   * in one call. Its subject 0 and false persistence match the premium command.
   */
  static final class ReturnConsumptionCommand implements ViewProxy.ViewCommand {
    private final ConsumptionSample.Row consumption;

    private final DiaryEntry entry;

    ReturnConsumptionCommand(final ConsumptionSample.Row consumption, final DiaryEntry entry) {
      super();
      this.consumption = consumption;
      this.entry = entry;
    }

    @Override
    public final void execute(final Object view) {
      ((FoodContract.View)view).returnConsumption(consumption, entry);
    }

    @Override
    public final int getSubject() {
      return 0;
    }

    @Override
    public final boolean isPersistent() {
      return false;
    }
  }

  /**
   * Subject 6 is SUBJECT_NUTRIENTS. The boolean is stored as canShowGmDv and passed to the view's
   * isPremium parameter.
   */
  static final class ShowNutrientsCommand implements ViewProxy.ViewCommand {
    private final Nutrients nutrients;

    private final boolean canShowGmDv;

    ShowNutrientsCommand(final Nutrients nutrients, final boolean canShowGmDv) {
      super();
      this.nutrients = nutrients;
      this.canShowGmDv = canShowGmDv;
    }

    @Override
    public final void execute(final Object view) {
      ((FoodContract.View)view).showNutrients(nutrients, canShowGmDv);
    }

    @Override
    public final int getSubject() {
      return 6;
    }

    @Override
    public final boolean isPersistent() {
      return true;
    }
  }

  /**
   * Subject 4 is SUBJECT_SERVING. The amount and the unit name travel together, so execute always
   * passes both to the view.
   */
  static final class ShowServingAmountCommand implements ViewProxy.ViewCommand {
    private final double newAmount;

    private final String newUnit;

    ShowServingAmountCommand(final double newAmount, final String newUnit) {
      super();
      this.newAmount = newAmount;
      this.newUnit = newUnit;
    }

    @Override
    public final void execute(final Object view) {
      ((FoodContract.View)view).showServingAmount(newAmount, newUnit);
    }

    @Override
    public final int getSubject() {
      return 4;
    }

    @Override
    public final boolean isPersistent() {
      return true;
    }
  }

  /**
   * Subject 3 is SUBJECT_AMOUNT_PICKER. min and max are passed through with no range or order
   * check, so keeping min below max is up to the caller.
   */
  static final class SetupAmountPickerCommand implements ViewProxy.ViewCommand {
    private final double min;

    private final double max;

    SetupAmountPickerCommand(final double min, final double max) {
      super();
      this.min = min;
      this.max = max;
    }

    @Override
    public final void execute(final Object view) {
      ((FoodContract.View)view).setupAmountPicker(min, max);
    }

    @Override
    public final int getSubject() {
      return 3;
    }

    @Override
    public final boolean isPersistent() {
      return true;
    }
  }

  /**
   * Subject 5 is SUBJECT_SERVING_UNITS. The units list reference is stored as given, so the
   * caller's later edits show up when execute runs.
   */
  static final class ShowServingUnitsCommand implements ViewProxy.ViewCommand {
    private final List<ServingUnit> units;

    private final Serving defaultUnitId;

    ShowServingUnitsCommand(final List<ServingUnit> units, final Serving defaultUnitId) {
      super();
      this.units = units;
      this.defaultUnitId = defaultUnitId;
    }

    @Override
    public final void execute(final Object view) {
      ((FoodContract.View)view).showServingUnits(units, defaultUnitId);
    }

    @Override
    public final int getSubject() {
      return 5;
    }

    @Override
    public final boolean isPersistent() {
      return true;
    }
  }

  static final class ShowFoodNameCommand implements ViewProxy.ViewCommand {
    private final String foodName;

    ShowFoodNameCommand(final String foodName) {
      super();
      this.foodName = foodName;
    }

    @Override
    public final void execute(final Object view) {
      ((FoodContract.View)view).showFoodName(foodName);
    }

    @Override
    public final int getSubject() {
      return 2;
    }

    @Override
    public final boolean isPersistent() {
      return true;
    }
  }

  /**
   * Both progress commands report subject 1 (SUBJECT_PROGRESS) and are persistent. They carry no
   * state, only which view method to call.
   */
  static final class HideProgressCommand implements ViewProxy.ViewCommand {
    HideProgressCommand() {
      super();
    }

    @Override
    public final void execute(final Object view) {
      ((FoodContract.View)view).hideProgress();
    }

    @Override
    public final int getSubject() {
      return 1;
    }

    @Override
    public final boolean isPersistent() {
      return true;
    }
  }

  static final class ShowProgressCommand implements ViewProxy.ViewCommand {
    ShowProgressCommand() {
      super();
    }

    @Override
    public final void execute(final Object view) {
      ((FoodContract.View)view).showProgress();
    }

    @Override
    public final int getSubject() {
      return 1;
    }

    @Override
    public final boolean isPersistent() {
      return true;
    }
  }
}
