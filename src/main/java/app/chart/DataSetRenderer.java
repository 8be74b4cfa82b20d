package app.chart;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IBarLineScatterCandleBubbleDataSet;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

public abstract class DataSetRenderer extends DataRenderer {

    protected class Placeholder {}

    public DataSetRenderer(ChartAnimator chart, ViewPortHandler viewPort) {
        super(chart, viewPort);
        new Placeholder();
    }

    /**
     * Returns true if the DataSet values should be drawn, false if not.
     */
    protected boolean shouldDrawDataSet(IDataSet set) {
        return (set.isVisible()
                && (set.isDrawValuesEnabled() || set.isDrawIconsEnabled()));
    }

    /**
     * Returns true if the entry is in bounds for being drawn.
     */
    protected boolean isInBounds(Entry e, IBarLineScatterCandleBubbleDataSet trans) {

        if (e == null)
            return false;

        // A null entry is never in bounds. Otherwise trans.g(e) must be strictly below trans.V()
        // times dataProvider.a().
        return !(trans.getEntryIndex(e) >= trans.getEntryCount() * dataProvider.getPhaseX());
    }

}
