/*
 * Fills a pie chart with one slice per mode from a map of mode id to amount, and styles it as a
 * thin ring with percentage labels outside the slices. The TreeMap iterates in ascending mode id,
 * so slices and their colors always share the same order. Each pass replaces the chart's data and
 * ends with invalidate, so the chart redraws with the new values.
 */
package app.focus;

import android.content.Context;
import android.graphics.Color;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;
import com.elrero.focusios.R;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

import kotlin.jvm.internal.Intrinsics;

public final class PieChartBinder {
    public static final PieChartBinder instance;

    static {
        instance = new PieChartBinder();
    }

    private PieChartBinder() {
    }

    public final void populatePieChart(Context context, PieChart pieChart, TreeMap<Integer, Long> items) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(pieChart, "pieChart");
        Intrinsics.checkNotNullParameter(items, "items");
        ArrayList<PieEntry> entries = new ArrayList<>();
        ArrayList<Integer> colors = new ArrayList<>();
        for (Map.Entry<Integer, Long> entry : items.entrySet()) {
            // The Long amount is converted to the float that PieEntry takes. The label comes from
            // the mode name, and the color at the same list index comes from the mode color.
            entries.add(new PieEntry(entry.getValue(), FocusHelper.INSTANCE.getModeName(context, entry.getKey())));
            colors.add(FocusHelper.INSTANCE.getModeColor(entry.getKey()));
        }
        PieDataSet pieDataSet = new PieDataSet(entries, "");
        pieChart.getDescription().setEnabled(false);
        pieChart.getLegend().setEnabled(false);
        pieDataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        pieDataSet.setColors(colors);
        pieDataSet.setDrawIcons(false);
        pieDataSet.setValueLinePart1Length(0.2f);
        pieDataSet.setValueLinePart2Length(0.0f);
        pieDataSet.setSliceSpace(10.0f);
        // With the leader-line second part at zero length and a transparent line color, the values
        // sit just outside their slices with no visible line.
        pieDataSet.setValueLineColor(Color.TRANSPARENT);
        PieData pieData = new PieData(pieDataSet);
        pieData.setValueFormatter(new PercentFormatter());
        pieChart.setData(pieData);
        pieChart.setTouchEnabled(false);
        // Together with the PercentFormatter, this shows each slice as its share of the total
        // rather than its raw amount.
        pieChart.setUsePercentValues(true);
        pieChart.setRotationEnabled(true);
        // A 92 percent hole leaves only a thin outer ring; the hole is filled with the content
        // background color.
        pieChart.setHoleRadius(92.0f);
        pieChart.setHoleColor(context.getResources().getColor(R.color.content_background));
        pieChart.setDrawEntryLabels(true);
        pieChart.setEntryLabelColor(context.getResources().getColor(R.color.text_title_color));
        pieChart.setEntryLabelTextSize(10.0f);
        pieChart.setDrawMarkers(true);
        // The extra side offsets leave room for the entry labels drawn outside the ring.
        pieChart.setExtraLeftOffset(35.0f);
        pieChart.setExtraRightOffset(35.0f);
        pieChart.invalidate();
    }
}
