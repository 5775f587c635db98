/*
 * Binds subscriber subclasses to BannerAdConfig by returning that class from getEventClass.
 */
package app.ui;

public abstract class AbstractTypedHolder extends EventSubscriber<BannerAdConfig> {
    @Override
    public Class<BannerAdConfig> getEventClass() {
        return BannerAdConfig.class;
    }
}
