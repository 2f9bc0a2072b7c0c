/*
 * Inflates every file in the app's layout folder under Robolectric and checks the binding glue
 * against it. A layout whose root carries the "layout/<name>_0" tag must map back to its own id,
 * bind through DataBindingUtil and leave no view or nested binding field null. An untagged layout
 * must get no binder from the mapper. The number of tagged layouts is pinned, and a butterknife
 * view holder built from an inflated header must have every field set.
 */
package android.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.Properties;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.malwarebytes.antimalwarf.R;
import org.malwarebytes.antimalwarf.common.adapter.IssuesAdapter;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's layouts against the binding glue: each data-binding layout's tag leads the mapper to
 * the binding class whose bind accepts it, with every view found; butterknife fills its targets.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutBindingTest {

    @Test
    public void everyDataBindingLayoutBindsThroughTheMapperWithAllItsViews() throws Exception {
        // A set-up AppCompatActivity supplies a themed inflater. The parent is passed with
        // attachToRoot false, so each root gets its layout params without being added to it.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LayoutInflater inflater = host.getLayoutInflater();
        FrameLayout parent = new FrameLayout(host);
        DataBinderMapper mapper = new DataBinderMapper();
        int bound = 0;
        for (String file : appLayouts()) {
            // Strips ".xml", so "main.xml" gives "main", the field name in R.layout; getField
            // throws if a file has no such field.
            String name = file.substring(0, file.length() - ".xml".length());
            int id = R.layout.class.getField(name).getInt(null);
            View root = inflater.inflate(id, parent, false);
            // Only the "layout/<name>_0" tag marks a binding layout; for any other layout the
            // mapper must return null.
            if (!("layout/" + name + "_0").equals(root.getTag())) {
                assertNull(name + " has no binding tag", mapper.getDataBinder(null, root, id));
                continue;
            }
            assertEquals(name, id, mapper.getLayoutId((String) root.getTag()));
            ViewDataBinding binding = DataBindingUtil.bind(root);
            assertNotNull(name, binding);
            assertSame(root, binding.getRoot());
            // Each declared field of View or nested binding type must have been filled by bind, so
            // a view id missing from the layout fails with the field's name.
            for (Field field : binding.getClass().getDeclaredFields()) {
                if (View.class.isAssignableFrom(field.getType()) || ViewDataBinding.class.isAssignableFrom(field.getType())) {
                    field.setAccessible(true);
                    assertNotNull(name + "." + field.getName(), field.get(binding));
                }
            }
            bound++;
        }
        // 45 is the count of tagged layouts in the folder, so this number must change whenever a
        // binding layout is added or removed.
        assertEquals(45, bound);

        // butterknife's targets all bind the same way: their ViewBinder hands the unbinder the views
        IssuesAdapter.IssuesHeaderHolder holder = new IssuesAdapter.IssuesHeaderHolder(
                inflater.inflate(R.layout.list_item_issues_header, parent, false));
        // Every declared field of the holder, not only View fields, must be non-null once the
        // constructor returns.
        for (Field field : IssuesAdapter.IssuesHeaderHolder.class.getDeclaredFields()) {
            assertNotNull(field.getName(), field.get(holder));
        }
        assertTrue(holder.ignoreAll.getParent() != null);
    }

    /**
     * The file names in the app's layout folder, found beside the manifest Robolectric is given.
     */
    private static String[] appLayouts() throws IOException {
        // Robolectric's test_config.properties gives the merged manifest's path, and the layout
        // folder is res/layout beside it.
        Properties config = new Properties();
        InputStream in = LayoutBindingTest.class.getClassLoader().getResourceAsStream("com/android/tools/test_config.properties");
        config.load(in);
        in.close();
        File manifest = new File(config.getProperty("android_merged_manifest"));
        return new File(manifest.getParentFile(), "res/layout").list();
    }
}
