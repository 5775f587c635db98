/*
 * Adapts a Kotlin Function1 to IW: apply passes its argument to the function and returns the
 * result unchanged, null included.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import app.ui.IW;

final class FunctionAdapter implements IW {
   private final Function1 function;

   FunctionAdapter(Function1 function) {
      this.function = function;
   }

   @Override
   public final Object apply(Object value) {
      return this.function.invoke(value);
   }
}
