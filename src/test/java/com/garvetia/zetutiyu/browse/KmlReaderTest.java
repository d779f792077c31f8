/*
 * Checks the two static KML parsers against the sample track from Tracks.kml(), written to
 * temporary files. The detail-screen reader must return the path points, altitudes, end point,
 * distance, type and the text and voice marks. The overlay reader gets the same file without its
 * EndPoint element and must still return the path and marks. Both must return null for files that
 * are not well-formed XML, and must leave a declared external entity unexpanded, so a mark's title
 * reads as empty.
 */
package com.garvetia.zetutiyu.browse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.amap.api.maps.model.LatLng;
import com.garvetia.zetutiyu.base.BaseActivity;
import com.garvetia.zetutiyu.base.LazyBaseFragment;
import com.garvetia.zetutiyu.bean.KmlPathRecord;
import com.garvetia.zetutiyu.bean.PointBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

/** The two KML readers: the detail screens' (BaseActivity) and the overlays' (LazyBaseFragment). */
@RunWith(RobolectricTestRunner.class)
public class KmlReaderTest {

    /**
     * Writes the text as UTF-8 so the Chinese titles survive parsing, into a temp file that is
     * deleted when the JVM exits.
     */
    private static File file(String text) throws IOException {
        File file = File.createTempFile("track", ".kml");
        file.deleteOnExit();
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    @Test
    public void theDetailReaderTakesThePathTheEndAndTheMarks() throws IOException {
        KmlPathRecord record = BaseActivity.AnalysisKml(file(Tracks.kml()));
        // Four path points are expected, and LatLng is compared by value, so the second point must
        // carry exactly these coordinates.
        assertEquals(4, record.getmPathLinePoints().size());
        assertEquals(new LatLng(30.001, 120.001), record.getmPathLinePoints().get(1));
        // One altitude per path point, parsed as doubles, in the same order as the points.
        assertEquals(Arrays.asList(10.0, 20.0, 35.5, 30.0), record.getmAltitudes());
        assertEquals("30.003", record.getEndLatitude());
        assertEquals("120.003", record.getEndLongitude());
        // Distance comes back as a string with two decimal places, and the type id as a string
        // too.
        assertEquals("1500.00", record.getDistance());
        assertEquals("1", record.getTypeId());
        // The first mark is a text mark of type 1; the fields it does not carry come back as empty
        // strings, not null.
        PointBean text = record.getPointBeans().get(0);
        assertEquals(1, text.getType());
        assertEquals("石桥", text.getTitle());
        assertEquals("古桥", text.getConten());
        assertEquals("", text.getUrl());
        assertEquals("", text.getTime());
        // The second mark is a voice mark at the end point, with its duration, altitude and date
        // kept as text.
        PointBean voice = record.getPointBeans().get(1);
        assertEquals(new LatLng(30.003, 120.003), voice.getLatLng());
        assertEquals("12 s", voice.getTime());
        assertEquals("30.0", voice.getAltitude());
        assertEquals("2024-06-01 09:00:00", voice.getDate());
    }

    @Test
    public void theOverlayReaderNeedsNoEndPoint() throws IOException {
        // Only the EndPoint element is removed and the rest of the file is unchanged, so this
        // shows the overlay reader does not depend on it.
        KmlPathRecord record = LazyBaseFragment.AnalysisKml(file(Tracks.kml().replace("<EndPoint>30.003,120.003</EndPoint>", "")));
        assertEquals(4, record.getmPathLinePoints().size());
        assertEquals(2, record.getPointBeans().size());
        assertEquals("山顶", record.getPointBeans().get(1).getTitle());
    }

    @Test
    public void aBrokenFileGivesNoRecordAndEntitiesStayUnread() throws IOException {
        // A truncated document and plain text both yield null instead of a partial record.
        assertNull(BaseActivity.AnalysisKml(file("<kml><Document>")));
        assertNull(LazyBaseFragment.AnalysisKml(file("not xml")));
        File secret = file("secret");
        // Declares an external entity that points at a temp file, uses it as the first mark's
        // title, and removes the leading XML declaration.
        String withEntity = Tracks.kml().replace("<kml ", "<!DOCTYPE kml [<!ENTITY s SYSTEM \"" + secret.toURI() + "\">]><kml ")
                .replace("<title>石桥</title>", "<title>&s;</title>").replaceFirst("<\\?xml[^>]*>\\n", "");
        // Both readers leave the entity's contents out, so the title is empty instead of holding
        // the file's text.
        assertEquals("", BaseActivity.AnalysisKml(file(withEntity)).getPointBeans().get(0).getTitle());
        assertEquals("", LazyBaseFragment.AnalysisKml(file(withEntity)).getPointBeans().get(0).getTitle());
    }
}
