/*
 * Builds a new DefaultViewModel on each call, from the context, name and arguments in the given
 * params.
 */
package app.ui;

public final class ViewModelFactoryImpl implements ViewModelProvider.ViewModelFactory {
   @Override
   public ViewModelProvider create(ViewModelProvider.ViewModelFactoryParams factoryParams) {
      return new DefaultViewModel(factoryParams.context, factoryParams.name
              , factoryParams.arguments);
   }
}
