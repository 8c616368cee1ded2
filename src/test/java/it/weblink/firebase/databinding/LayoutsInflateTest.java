/*
 * Inflates every generated view-binding class of the app on a smallest-width 800dp configuration
 * and collects all failures instead of stopping at the first. The binding classes are found by
 * listing the compiled class directory that holds ToolbarBinding, so the classes must sit in a
 * directory on disk. Each class's static inflate(LayoutInflater) is then called by reflection.
 */
package it.weblink.firebase.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.ContextThemeWrapper;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import it.weblink.firebase.R;

/** Every layout with a binding class inflates through it: bind() fails on a missing id or a view of the wrong type. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "sw800dp")
public class LayoutsInflateTest {

	@Test
	public void everyBindingInflatesItsLayout() throws Exception {
		File dir = new File(ToolbarBinding.class.getResource("ToolbarBinding.class").toURI()).getParentFile();
		// The AppTheme wrapper lets theme attributes used in the layouts resolve.
		LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
		List<String> failures = new ArrayList<>();
		int inflated = 0;
		for (String name : dir.list()) {
			// Skips files that are not bindings, and nested classes, whose names contain $.
			if (!name.endsWith("Binding.class") || name.contains("$")) continue;
			Class<?> binding = Class.forName("it.weblink.firebase.databinding." + name.replace(".class", ""));
			try {
				Object b = binding.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
				assertTrue(binding.getSimpleName(), b != null);
				inflated++;
			} catch (InvocationTargetException e) {
				failures.add(binding.getSimpleName() + ": " + e.getCause());
			}
		}
		assertEquals(failures.toString(), 0, failures.size());
		// Stops an empty or wrong directory from passing unnoticed: more than 100 bindings must
		// inflate.
		assertTrue("bindings found: " + inflated, inflated > 100);
	}
}
