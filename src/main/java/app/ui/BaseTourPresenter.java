/*
 * Tour step presenters extend this to save and reload their own state; they count as valid unless
 * they override isValid.
 */
package app.ui;

public abstract class BaseTourPresenter<T extends BaseView> extends Presenter<T> {
   public BaseTourPresenter(Class<? extends T> view) {
      super(view);
   }

   public boolean isValid() {
      return true;
   }

   public abstract void persistCurrentState();

   public abstract void loadLastState();
}
