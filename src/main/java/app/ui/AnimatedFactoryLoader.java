/*
 * Lazily builds one shared AnimatedFactory by reflectively constructing the first loadable of two
 * implementation classes, preferring the support variant. The result, which may be null, is cached
 * in static fields and returned on every later call.
 */
package app.ui;

public class AnimatedFactoryLoader {
    private static boolean initialized = false;
    /**
     * Stays null when neither class could be loaded or constructed.
     */
    private static AnimatedFactory instance = null;

    public static AnimatedFactory create(BitmapPool bitmapPool, PlatformBitmapFactory bitmapFactory) {
        if (!initialized) {
            // Whether an animated factory implementation is available is only known by trying to load each one.
            try {
                instance = (AnimatedFactory) Class.forName("com.facebook.imagepipeline.animated.factory.AnimatedFactoryImplSupport")
                        .getConstructor(BitmapPool.class, PlatformBitmapFactory.class)
                        .newInstance(bitmapPool, bitmapFactory);
            } catch (Throwable e) {
                // 'AnimatedFactoryImplSupport' is not available
            }

            if (instance != null) {
                initialized = true;
                return instance;
            }

            try {
                instance = (AnimatedFactory) Class.forName("com.facebook.imagepipeline.animated.factory.AnimatedFactoryImpl")
                        .getConstructor(BitmapPool.class, PlatformBitmapFactory.class)
                        .newInstance(bitmapPool, bitmapFactory);
            } catch (Throwable e) {
                // 'AnimatedFactoryImpl' is not available
            }

            // Marked initialized even if both attempts failed, so later calls return null without
            // retrying and ignore their arguments.
            initialized = true;
        }

        return instance;
    }
}
