/*
 * Holds this app's version code and name, read once from PackageManager and cached in a lazily
 * created singleton. Instances are ordered by version code only.
 */
package app.ui;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class AppVersion2 implements Comparable {

   public int code;
   public String name;
   private static volatile AppVersion2 instance;

   private AppVersion2(int code, String name) {
      this.code = code;
      this.name = name;
   }

   @Override
   public int compareTo(Object object) {
      // Throws ClassCastException for anything that isn't an AppVersion2.
      return this.compareCode((AppVersion2) object);
   }

   public int compareCode(AppVersion2 other) {
      return new Integer(this.code).compareTo(other.code);
   }

   public static AppVersion2 getInstance(Context context) {
      // This is double-checked locking: the volatile field lets the unsynchronized check see a
      // fully built instance. The context is used only on the first call.
      if (instance == null) {
         synchronized (AppVersion2.class) {
            if (instance == null) {
               try {
                  PackageManager pm = context.getPackageManager();
                  PackageInfo packageInfo = pm.getPackageInfo(context.getApplicationInfo().packageName,
                          PackageManager.GET_META_DATA);
                  instance = new AppVersion2(packageInfo.versionCode, packageInfo.versionName);
               } catch (PackageManager.NameNotFoundException e) {
                  throw new IllegalStateException(e);
               }
            }
         }
      }

      return instance;
   }
}
