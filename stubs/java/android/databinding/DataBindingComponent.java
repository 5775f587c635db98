// Stand-in for android.databinding.DataBindingComponent of the data binding runtime library
// (com.android.databinding:library). The app declares no instance binding adapters, so the
// component carries no getters; callers only pass it through.
package android.databinding;

public interface DataBindingComponent {
}
