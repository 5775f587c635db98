/*
 * Keeps view models by key. Replacing a key first calls onCleared on the old model, and clear
 * calls onCleared on every stored model before emptying the map.
 */
package app.ui;

import java.util.HashMap;

public class ViewModelStore {
   private final HashMap<String, ViewModelBase> viewModels = new HashMap<>();

   final void putViewModel(String key, ViewModelBase viewModel) {
      // Putting the same instance again under its own key still calls onCleared on that instance.
      ViewModelBase oldViewModel = this.viewModels.get(key);
      if (oldViewModel != null) {
         oldViewModel.onCleared();
      }

      this.viewModels.put(key, viewModel);
   }

   final ViewModelBase getViewModel(String key) {
      return this.viewModels.get(key);
   }

   public final void clear() {
      for (ViewModelBase vm : this.viewModels.values()) {
         vm.onCleared();
      }

      this.viewModels.clear();
   }
}
