/*
 * Checks the chart axis and value renderers without a drawn chart. computeAxisMinMax fills the
 * axis's entry count, entries, centered entries and decimals, while drawValue must draw the
 * formatter's text at a given point in a given color. A recording Canvas captures drawText calls
 * as strings for comparison. The zoom case checks that only the visible part of the range gets
 * labels, and which part depends on the inverted flag.
 */
package app.chart;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChartRendererTest {

    @Test
    public void axisGetsItsLabelsAndValuesAreDrawnFormatted() {
        AxisBase forced = new AxisBase() {};
        forced.setLabelCount(5, true);
        forced.setCenterAxisLabels(true);
        // With a null view port and transformer, the expected entries cover the whole 0 to 100
        // range: five forced labels give a step of 100 / 4 = 25, and that step needs no decimal
        // places.
        new AxisRenderer(null, null, forced) {}.computeAxisMinMax(0f, 100f, false);
        assertEquals(5, forced.mEntryCount);
        assertArrayEquals(new float[]{0f, 25f, 50f, 75f, 100f}, forced.mEntries, 0.001f);
        // Centering shifts each entry by half a step: 0 + 25 / 2 = 12.5, up to 100 + 12.5 = 112.5.
        assertArrayEquals(new float[]{12.5f, 37.5f, 62.5f, 87.5f, 112.5f}, forced.mCenteredEntries, 0.001f);
        assertEquals(0, forced.mDecimals);

        AxisBase granular = new AxisBase() {};
        granular.setGranularity(0.5f);
        new AxisRenderer(null, null, granular) {}.computeAxisMinMax(0f, 1f, false);
        // With granularity 0.5 over 0 to 1, the labels are 0, 0.5 and 1, and that step needs one
        // decimal place.
        assertEquals(3, granular.mEntryCount);
        assertArrayEquals(new float[]{0f, 0.5f, 1f}, granular.mEntries, 0.001f);
        assertEquals(1, granular.mDecimals);

        List<String> drawn = new ArrayList<>();
        // Records each drawn text with its position and whether the paint was red, so one string
        // checks all three.
        Canvas canvas = new Canvas() {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                drawn.add(text + "@" + x + "," + y + "#" + (paint.getColor() == Color.RED));
            }
        };
        ValueFormatter minutes = new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return Math.round(value) + " min";
            }
        };
        // Only drawValue is under test, so the abstract drawing methods are left empty.
        DataRenderer renderer = new DataRenderer(new ChartAnimator(), new ViewPortHandler()) {
            @Override
            public void drawData(Canvas c) {
            }

            @Override
            public void drawValues(Canvas c) {
            }

            @Override
            public void drawExtras(Canvas c) {
            }

            @Override
            public void drawHighlighted(Canvas c, Highlight[] indices) {
            }
        };
        // The formatter rounds 42.4 to 42, and the red color passed last must reach the paint used
        // at (10, 20).
        renderer.drawValue(canvas, minutes, 42.4f, new Entry(1f, 42.4f), 0, 10f, 20f, Color.RED);
        assertEquals("42 min@10.0,20.0#true", drawn.get(0));
    }

    @Test
    public void zoomedAxisLabelsTheVisibleHalfAndInvertedSwapsTheEnds() {
        ViewPortHandler viewPort = new ViewPortHandler();
        viewPort.setChartDimens(100f, 100f);
        // Scaling the touch matrix by 2 vertically zooms in so that half of the 0 to 100 range
        // fills the 100-pixel height.
        viewPort.getMatrixTouch().setScale(1f, 2f);
        Transformer transformer = new Transformer(viewPort);
        transformer.prepareMatrixValuePx(0f, 100f, 100f, 0f);
        AxisBase axis = new AxisBase() {};
        axis.setLabelCount(3, true);
        AxisRenderer renderer = new AxisRenderer(viewPort, transformer, axis) {};

        // Not inverted, the visible half is 0 to 50, and three forced labels split it into 0, 25
        // and 50.
        renderer.computeAxisMinMax(0f, 100f, false);
        assertArrayEquals(new float[]{0f, 25f, 50f}, axis.mEntries, 0.001f);
        // Inverted, the other half, 50 to 100, is labelled 50, 75 and 100.
        renderer.computeAxisMinMax(0f, 100f, true);
        assertArrayEquals(new float[]{50f, 75f, 100f}, axis.mEntries, 0.001f);
    }
}
