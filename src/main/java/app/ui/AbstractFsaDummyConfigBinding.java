/*
 * Base binding for a configuration form made of four text inputs, seven radio buttons and a save
 * button. Subclasses locate each view and pass it to the constructor. The constructor stores every
 * view as a public final reference, and no value is bound into any of them here.
 */
package app.ui;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;

public abstract class AbstractFsaDummyConfigBinding extends ViewDataBinding {
    @NonNull
    public final EditText delayInMillis;
    @NonNull
    public final EditText maxResultsPerPage;
    @NonNull
    public final EditText servingUnitAmount;
    @NonNull
    public final EditText totalResults;
    /**
     * The radios fall into three groups by response kind: search (items, empty, error), load more
     * (items, error) and food detail (item, error).
     */
    @NonNull
    public final RadioButton foodDetailErrorRadio;
    @NonNull
    public final RadioButton foodDetailItemRadio;
    @NonNull
    public final RadioButton loadMoreErrorRadio;
    @NonNull
    public final RadioButton loadMoreItemsRadio;
    @NonNull
    public final Button saveConfigButton;
    @NonNull
    public final RadioButton searchEmptyRadio;
    @NonNull
    public final RadioButton searchErrorRadio;
    @NonNull
    public final RadioButton searchItemsRadio;

    /**
     * Views are taken by position and grouped by type rather than screen order: text inputs first,
     * then the food-detail and load-more radios, the save button, then the search radios. If a
     * subclass swaps two arguments of the same type, the code still compiles but binds the wrong
     * views.
     */
    protected AbstractFsaDummyConfigBinding(android.databinding.DataBindingComponent bindingComponent, View root,
            int localFieldCount, EditText delayInMillis, EditText maxResultsPerPage,
            EditText servingUnitAmount, EditText totalResults, RadioButton foodDetailErrorRadio,
            RadioButton foodDetailItemRadio, RadioButton loadMoreErrorRadio, RadioButton loadMoreItemsRadio,
            Button saveConfigButton, RadioButton searchEmptyRadio, RadioButton searchErrorRadio, RadioButton searchItemsRadio) {
        super(bindingComponent, root, localFieldCount);
        this.delayInMillis = delayInMillis;
        this.maxResultsPerPage = maxResultsPerPage;
        this.servingUnitAmount = servingUnitAmount;
        this.totalResults = totalResults;
        this.foodDetailErrorRadio = foodDetailErrorRadio;
        this.foodDetailItemRadio = foodDetailItemRadio;
        this.loadMoreErrorRadio = loadMoreErrorRadio;
        this.loadMoreItemsRadio = loadMoreItemsRadio;
        this.saveConfigButton = saveConfigButton;
        this.searchEmptyRadio = searchEmptyRadio;
        this.searchErrorRadio = searchErrorRadio;
        this.searchItemsRadio = searchItemsRadio;
    }
}
