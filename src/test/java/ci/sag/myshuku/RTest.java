/*
 * Runs under Robolectric to check that the generated R class matches the app: each resource ID
 * reports its own name and loads by kind, and the manifest supplies the label, icon and theme.
 */
package ci.sag.myshuku;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RTest {
  private final Context app = RuntimeEnvironment.getApplication();

  @Test
  public void everyIdNamesItsResourceAndReadsBack() throws Exception {
    var res = app.getResources();
    for (Class<?> type : R.class.getClasses()) {
      String kind = type.getSimpleName();
      for (var field : type.getFields()) {
        // The fields are static, so the null receiver reads the ID.
        int id = field.getInt(null);
        // Style fields use underscores where resource names have dots; a field AppTheme_Dark maps
        // to "AppTheme.Dark".
        String name = kind.equals("style") ? field.getName().replace('_', '.') : field.getName();
        assertEquals("ci.sag.myshuku:" + kind + "/" + name, res.getResourceName(id));
        switch (kind) {
          case "color" -> res.getColor(id, null);
          case "integer" -> res.getInteger(id);
          case "raw" -> res.openRawResource(id);
          case "string" -> res.getString(id);
          case "style" -> res.newTheme().applyStyle(id, true);
          // Any kind not listed above, such as mipmap, is loaded as a drawable.
          default -> res.getDrawable(id, null);
        }
      }
    }
  }

  @Test
  public void appStartsFromItsManifest() {
    var info = app.getApplicationInfo();
    assertEquals("myshuku", info.loadLabel(app.getPackageManager()).toString());
    assertEquals(R.mipmap.ic_launcher, info.icon);
    assertEquals(R.style.AppTheme, info.theme);
  }
}
