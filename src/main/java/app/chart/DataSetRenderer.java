package app.chart;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IBarLineScatterCandleBubbleDataSet;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

public abstract class DataSetRenderer extends DataRenderer {

    public DataSetRenderer(ChartAnimator animator, ViewPortHandler viewPort) {
        super(animator, viewPort);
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
    protected boolean isInBounds(Entry e, IBarLineScatterCandleBubbleDataSet set) {

        if (e == null)
            return false;

        // A null entry is never in bounds. Otherwise set.getEntryIndex(e) must be strictly below
        // set.getEntryCount() times animator.getPhaseX().
        return !(set.getEntryIndex(e) >= set.getEntryCount() * animator.getPhaseX());
    }

}
