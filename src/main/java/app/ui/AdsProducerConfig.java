package app.ui;

/**
 * A {@link ProducerConfig} of the {@link ProducerConfig.Kind#ADS} kind.
 */
public class AdsProducerConfig extends ProducerConfig {
    
    /**
     * The kind is always ADS; callers supply only the context.
     */
    public AdsProducerConfig(ProducerContext requestContext) {
        super (ProducerConfig.Kind.ADS, requestContext);
    }
    

}
