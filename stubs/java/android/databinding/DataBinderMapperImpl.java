// Stand-in for the app-level android.databinding.DataBinderMapperImpl that the data binding
// compiler generates for the application: it joins the module mappers of the app.
// The module mappers are looked up by name, as the library does for feature modules, so a
// module whose sources are not in the build yet (build/excluded.txt) is skipped.
package android.databinding;

class DataBinderMapperImpl extends MergedDataBinderMapper {
    private static final String[] MODULES = {
        "com.dradatro.android.balance.lite", "com.dradatro.android.common", "com.dradatro.android.friends",
        "com.dradatro.android.navigation", "com.dradatro.android.privacy", "com.dradatro.android.sharing",
        "com.dradatro.android.themes", "com.dradatro.android.ui", "com.dradatro.android.ui.components",
        "com.dradatro.android.userprofile"};

    DataBinderMapperImpl() {
        for (String module : MODULES) {
            try {
                addMapper((DataBinderMapper) Class.forName(module + ".DataBinderMapperImpl").newInstance());
            } catch (ReflectiveOperationException notInBuild) {
                // the module's mapper is not compiled
            }
        }
    }
}
