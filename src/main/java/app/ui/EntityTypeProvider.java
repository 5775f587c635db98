/*
 * Fixes the described type to CrmModel for subclasses, which still supply the rest.
 */
package app.ui;

public abstract class EntityTypeProvider extends TypeDescriptor<CrmModel> {
    @Override
    public Class<CrmModel> getType() {
        return CrmModel.class;
    }
}
