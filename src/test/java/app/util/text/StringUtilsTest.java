/*
 * Checks each StringUtils helper against a string built by hand: concatenation around a fragment's
 * toString, plain concat, a builder seeded with text, and appending a RecyclerView's exception
 * label or a pull parser's position description.
 */
package app.util.text;

import static org.junit.Assert.assertEquals;

import android.util.Xml;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.io.StringReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xmlpull.v1.XmlPullParser;

/**
 * Robolectric supplies the Android classes the test builds: Fragment, RecyclerView and the Xml
 * pull parser.
 */
@RunWith(RobolectricTestRunner.class)
public class StringUtilsTest {

    @Test
    public void helpers() throws Exception {
        Fragment fragment = new Fragment();
        assertEquals("tab " + fragment + "!", StringUtils.concatWithFragment("tab ", fragment, "!"));
        assertEquals("ab", StringUtils.concat("a", "b"));
        assertEquals("m", StringUtils.newStringBuilder("m").toString());

        RecyclerView view = new RecyclerView(RuntimeEnvironment.getApplication());
        assertEquals("at" + view.exceptionLabel(), StringUtils.appendExceptionLabel(view, new StringBuilder("at")));

        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(new StringReader("<a/>"));
        // Advancing to the start tag of <a/> gives the position description a concrete location to
        // compare.
        parser.next();
        assertEquals("at " + parser.getPositionDescription() + ";",
                StringUtils.appendPositionDescription(parser, new StringBuilder("at "), ";"));
    }
}
