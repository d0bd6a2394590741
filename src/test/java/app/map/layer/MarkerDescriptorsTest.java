/*
 * Tests MarkerDescriptors.fromStyles on a SparseArray of marker zoom styles. The default style is
 * the last non-null style by key, so a trailing null entry is passed over, and an empty array
 * gives a null default. The descriptors keep the given array itself. The constructor rejects a
 * range given as 1400 then 1200 with IllegalArgumentException.
 */
package app.map.layer;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.util.SparseArray;

import com.cytadex.core.model.image.ResourceImage;
import com.cytadex.map.MarkerZoomStyle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MarkerDescriptorsTest {

    @Test
    public void zoomStylesDefaultToTheHighestZoomStyleAndRangesMustBeOrdered() {
        MarkerZoomStyle dot = new MarkerZoomStyle(new ResourceImage(1));
        MarkerZoomStyle icon = new MarkerZoomStyle(new ResourceImage(2));
        SparseArray<MarkerZoomStyle> styles = new SparseArray<>();
        // Keys are appended in increasing order, which SparseArray.append keeps sorted. The null
        // at key 0 comes first.
        styles.append(0, null);
        styles.append(1200, dot);
        styles.append(1400, icon);
        MarkerDescriptors<MarkerZoomStyle> descriptors = MarkerDescriptors.fromStyles(styles);
        assertSame(icon, descriptors.defaultStyle);
        // Same instance, not a copy, so later changes to the array show through.
        assertSame(styles, descriptors.zoomStyles);

        // Adding a null at a higher key still leaves the icon at 1400 as the default.
        styles.append(1800, null);
        assertSame(icon, MarkerDescriptors.fromStyles(styles).defaultStyle);
        assertNull(MarkerDescriptors.fromStyles(new SparseArray<MarkerZoomStyle>()).defaultStyle);

        assertThrows(IllegalArgumentException.class, () -> new MarkerDescriptors<>(dot, 1400, 1200, null));
    }
}
