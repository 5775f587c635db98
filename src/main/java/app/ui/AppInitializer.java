/*
 * Registers a ContextInitializer with ComponentRegistry only on the first call to init or
 * initialize. getAndSet makes every later call, from any thread, do nothing.
 */
package app.ui;

import android.app.Application;
import android.content.Context;

import java.util.concurrent.atomic.AtomicBoolean;

public final class AppInitializer {
   private static final AtomicBoolean initialized = new AtomicBoolean();

   public static void initialize(Application applicationContext) {
      init(applicationContext);
   }

   public static void init(Context applicationContext) {
      if (!initialized.getAndSet(true)) {
         ComponentRegistry.register(new ContextInitializer(applicationContext));
      }
   }
}
