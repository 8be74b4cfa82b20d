// Stand-in for MPAndroidChart's IBarLineScatterCandleBubbleDataSet
// (com.github.mikephil.charting.interfaces.datasets): the data set type of the axis-based charts.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

public interface IBarLineScatterCandleBubbleDataSet<T extends Entry> extends IDataSet<T> {
}
