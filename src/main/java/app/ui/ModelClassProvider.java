package app.ui;

/**
 * A {@link TypeDescriptor} whose model class is {@link AdsModel}.
 */
public abstract class ModelClassProvider extends TypeDescriptor<AdsModel> {
    /**
     * Fixed here so every subclass reports AdsModel without overriding.
     */
    @Override
    public Class<AdsModel> getModelClass() {
        return AdsModel.class;
    }
}
