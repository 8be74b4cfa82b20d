package app.chart;

import android.graphics.Color;
import android.graphics.Paint;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.renderer.Renderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public abstract class AxisRenderer extends Renderer {

    protected AxisBase axis;

    protected Paint axisPaint;

    protected Paint gridPaint;

    protected Paint labelPaint;

    protected Paint limitLinePaint;

    protected Transformer transformer;

    public AxisRenderer(ViewPortHandler viewPort, Transformer transformer, AxisBase axis) {
        super(viewPort);
        this.axis = axis;
        this.transformer = transformer;

        // With no viewPortHandler, all four Paint fields stay null.
        if (mViewPortHandler != null) {


            labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

            gridPaint = new Paint();
            gridPaint.setColor(Color.GRAY);
            gridPaint.setStrokeWidth(1f);
            gridPaint.setStyle(Paint.Style.STROKE);
            // Alpha 90 of 255 draws grid lines at roughly 35% opacity.
            gridPaint.setAlpha(90);

            axisPaint = new Paint();
            axisPaint.setColor(Color.BLACK);
            axisPaint.setStrokeWidth(1f);
            axisPaint.setStyle(Paint.Style.STROKE);

            limitLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            limitLinePaint.setStyle(Paint.Style.STROKE);
        }
    }

    /**
     * Computes the axis values.
     *
     * @param min - the minimum value for this axis
     * @param max - the maximum value for this axis
     */
    public void computeAxisMinMax(float min, float max, boolean inverted) {

        if (mViewPortHandler != null && mViewPortHandler.contentWidth() > 10f && !mViewPortHandler.isFullyZoomedOutY()) {

            // The content's top and bottom, at its left edge, mapped back to values.
            float[] edges = {mViewPortHandler.contentLeft(), mViewPortHandler.contentTop(),
                    mViewPortHandler.contentLeft(), mViewPortHandler.contentBottom()};
            transformer.pixelsToValue(edges);
            min = inverted ? edges[1] : edges[3];
            max = inverted ? edges[3] : edges[1];
        }

        computeAxisValues(min, max);
    }

    /**
     * Sets up the axis values. Computes the desired number of labels between the two given extremes.
     *
     * @param min - the minimum value for this axis
     * @param max - the maximum value for this axis
     */
    protected void computeAxisValues(float min, float max) {

        int labelCount = axis.getLabelCount();
        double range = Math.abs(max - min);

        // Nothing to label: a zero count, min equal to max, or an infinite range leaves both
        // arrays empty and the entry count 0.
        if (labelCount == 0 || range <= 0 || Double.isInfinite(range)) {
            axis.mEntries = new float[]{};
            axis.mCenteredEntries = new float[]{};
            axis.mEntryCount = 0;

            return;
        }

        // Find out how much spacing between axis values
        double rawInterval = range / (double) labelCount;
        double interval = Utils.roundToNextSignificant(rawInterval);

        if (axis.isGranularityEnabled() && interval < axis.getGranularity()) {
            interval = axis.getGranularity();
        }

        // Normalize interval
        double intervalMagnitude = Utils.roundToNextSignificant(Math.pow(10, (int) Math
                .log10(interval)));

        int intervalSigDigit = (int) (interval / intervalMagnitude);

        // With a magnitude of 10, an interval of 70 (digit 7) becomes 100, while 40 stays.
        if (intervalSigDigit > 5) {
            // Use one order of magnitude higher, to avoid intervals
            // like 0.9 or 90
            if (Math.floor(10 * intervalMagnitude) != 0.0) {
                interval = Math.floor(10 * intervalMagnitude);
            }
        }

        boolean centeringEnabled = axis.isCenterAxisLabelsEnabled();
        // Centering starts the count at 1, making room for the extra label placed one interval
        // below first.
        int n = centeringEnabled ? 1 : 0;

        // force label count
        if (axis.isForceLabelsEnabled()) {

            // A forced count spaces the labels over labelCount − 1 gaps: min 0, max 100 and five
            // labels give 0, 25, 50, 75, 100.
            interval = ((float) range / (float) (labelCount - 1));
            axis.mEntryCount = labelCount;

            // The arrays only grow, so entries past axis.mEntryCount can be stale. axis.mEntryCount is the
            // label count, not the array length.
            if (axis.mEntries.length < labelCount) {
                // Ensure the array holds at least labelCount elements.
                axis.mEntries = new float[labelCount];
            }

            float v = min;

            for (int i = 0; i < labelCount; i++, v += interval) {
                axis.mEntries[i] = v;
            }

            // no forced count
        } else {

            // first is the smallest multiple of interval at or above min: min 3 with interval 5
            // gives 5.
            double first = interval == 0.0 ? 0.0 : Math.ceil(min / interval) * interval;

            if (axis.isCenterAxisLabelsEnabled()) {
                first -= interval;
            }

            double last = interval == 0.0 ? 0.0 : Utils.nextUp(Math.floor(max / interval) * interval);

            double f;
            int i;
            if (interval != 0.0 && last != first) {
                for (f = first; f <= last; f += interval) {
                    ++n;
                }
            } else if (last == first && n == 0) {
                n = 1;
            }

            labelCount = n;

            axis.mEntryCount = n;

            if (axis.mEntries.length < n) {
                // Ensure the array holds at least n elements.
                axis.mEntries = new float[n];
            }

            for (f = first, i = 0; i < n; f += interval, ++i) {

                if (f == 0.0) // Fix for negative zero case (Where value == -0.0, and 0.0 == -0.0)
                    f = 0.0;

                axis.mEntries[i] = (float) f;
            }
        }

        // set decimals
        if (interval < 1) {
            // Decimals needed to show the interval: 0.05 gives ceil(1.30) = 2.
            axis.mDecimals = (int) Math.ceil(-Math.log10(interval));
        } else {
            axis.mDecimals = 0;
        }

        if (axis.isCenterAxisLabelsEnabled()) {

            if (axis.mCenteredEntries.length < labelCount) {
                // Ensure the array holds at least labelCount elements.
                axis.mCenteredEntries = new float[labelCount];
            }

            // Centered entries sit half an interval after each label: labels 0 and 25 give 12.5
            // and 37.5.
            float offset = ((float) interval) / 2f;

            for (int i = 0; i < labelCount; i++) {
                axis.mCenteredEntries[i] = axis.mEntries[i] + offset;
            }
        }
    }
}
