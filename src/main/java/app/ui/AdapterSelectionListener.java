/*
 * Forwards each item click from the list adapter to the controller, passing along the adapter so
 * the controller can find and scroll to the item.
 */
package app.ui;

class AdapterSelectionListener implements ItemListAdapter.ItemClickListener {
    private final ValuePickerController controller;
    private final ItemListAdapter adapter;

    public AdapterSelectionListener(ValuePickerController controller, ItemListAdapter adapter) {
        this.controller = controller;
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(Object item) {
        controller.selectItem(adapter, item);
    }
}
