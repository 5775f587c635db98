/*
 * Checks generated binding classes two ways. First, DataBindingUtil.inflate must return the class
 * generated for the layout, with its field bound to the view of that id and the binding registered
 * on the root. Second, AboutBindingImpl is built directly over a plainly inflated view to check
 * its view fields, the cleared root tag and its pending-bindings cycle.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;

import com.dradatro.android.balance.lite.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The generated bindings of the first commit, inflated from their layouts through the data binding stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DataBindingRuntimeTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void inflatesThroughTheModuleMapper() {
        // The Toolbar in this layout reads attributes from the theme, so the app theme is set
        // before inflating.
        context.setTheme(R.style.AppTheme);
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.include_toolbar_binding, null, false);
        assertTrue(binding instanceof IncludeToolbarBinding);
        Toolbar toolbar = ((IncludeToolbarBinding) binding).toolbar;
        assertSame(toolbar, binding.getRoot().findViewById(R.id.toolbar));
        assertSame(binding, DataBindingUtil.getBinding(binding.getRoot()));
    }

    @Test
    public void mapsEachSlotOfAGeneratedBindingToItsView() {
        View root = LayoutInflater.from(context).inflate(R.layout.fragment_about, null);
        AboutBindingImpl binding = new AboutBindingImpl(null, root);
        assertSame(root, binding.getRoot());
        assertSame(root.findViewById(R.id.image_logo), binding.imageLogo);
        assertSame(root.findViewById(R.id.version), binding.version);
        assertSame(root.findViewById(R.id.about_help_url), binding.aboutHelpUrl);
        assertNull("the root's mapping tag is cleared", root.getTag());
        // A new binding reports pending bindings until executePendingBindings runs them.
        // rnaVersion is checked only after they have run.
        assertTrue(binding.hasPendingBindings());
        binding.executePendingBindings();
        assertEquals(false, binding.hasPendingBindings());
        assertNotNull(binding.rnaVersion);
    }
}
