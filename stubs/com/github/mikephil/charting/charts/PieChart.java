// Stand-in for MPAndroidChart's PieChart (com.github.mikephil.charting.charts.PieChart): draws its data as a pie
// (a ring when it has a hole) with the entry labels on the slices and the values inside or outside them.
// It has no touch handling, so the touch, rotation and marker settings are only kept; the description and
// legend are not drawn.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class PieChart extends View {
    private final Description mDescription = new Description();
    private final Legend mLegend = new Legend();
    private final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private PieData mData;
    private boolean mTouchEnabled = true;
    private boolean mRotationEnabled = true;
    private boolean mDrawMarkers = true;
    private boolean mUsePercentValues = false;
    private boolean mDrawEntryLabels = true;
    private float mHoleRadiusPercent = 50f;
    private int mHoleColor = Color.WHITE;
    private int mEntryLabelColor = Color.WHITE;
    private float mEntryLabelTextSize = Utils.convertDpToPixel(13f);
    private float mExtraLeftOffset = 0f;
    private float mExtraRightOffset = 0f;

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Description getDescription() {
        return mDescription;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public void setData(PieData data) {
        mData = data;
        invalidate();
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public void setRotationEnabled(boolean enabled) {
        mRotationEnabled = enabled;
    }

    public void setDrawMarkers(boolean enabled) {
        mDrawMarkers = enabled;
    }

    /** Values are drawn as each slice's percent of the total. */
    public void setUsePercentValues(boolean enabled) {
        mUsePercentValues = enabled;
    }

    /** Hole radius in percent of the pie's radius. */
    public void setHoleRadius(float percent) {
        mHoleRadiusPercent = percent;
    }

    public void setHoleColor(int color) {
        mHoleColor = color;
    }

    public void setDrawEntryLabels(boolean enabled) {
        mDrawEntryLabels = enabled;
    }

    public void setEntryLabelColor(int color) {
        mEntryLabelColor = color;
    }

    /** Size in dp. */
    public void setEntryLabelTextSize(float size) {
        mEntryLabelTextSize = Utils.convertDpToPixel(size);
    }

    /** Extra space left of the pie, in dp. */
    public void setExtraLeftOffset(float offset) {
        mExtraLeftOffset = Utils.convertDpToPixel(offset);
    }

    /** Extra space right of the pie, in dp. */
    public void setExtraRightOffset(float offset) {
        mExtraRightOffset = Utils.convertDpToPixel(offset);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mViewPortHandler.setChartDimens(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no data this stub draws nothing; MPAndroidChart's charts draw a no-data text
        // instead.
        if (mData == null) {
            return;
        }
        IPieDataSet set = mData.getDataSet();
        float total = 0f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            total += set.getEntryForIndex(i).getY();
        }
        if (total <= 0f) {
            return;
        }
        boolean outside = set.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE;
        float lineRoom = outside ? set.getValueLinePart1Length() + set.getValueLinePart2Length() : 0f;
        mViewPortHandler.restrainViewPort(mExtraLeftOffset, 0f, mExtraRightOffset, 0f);
        RectF content = mViewPortHandler.getContentRect();
        float cx = content.centerX();
        float cy = content.centerY();
        // outside values need room for their lines and text around the pie
        float radius = (Math.min(content.width(), content.height()) / 2f - set.getValueTextSize()) / (1f + lineRoom);
        if (radius <= 0f) {
            return;
        }
        float holeRadius = radius * mHoleRadiusPercent / 100f;
        float labelRadius = (radius + holeRadius) / 2f;
        RectF oval = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
        float gap = (float) Math.toDegrees(set.getSliceSpace() / radius);

        mPaint.setStyle(Paint.Style.FILL);
        float angle = 270f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            float sweep = set.getEntryForIndex(i).getY() / total * 360f;
            mPaint.setColor(set.getColor(i));
            canvas.drawArc(oval, angle + gap / 2f, Math.max(sweep - gap, 0f), true, mPaint);
            angle += sweep;
        }
        // Only the hole is filled here; MPAndroidChart also draws a half-transparent circle around
        // it, out to 55 percent of the radius by default.
        if (holeRadius > 0f) {
            mPaint.setColor(mHoleColor);
            canvas.drawCircle(cx, cy, holeRadius, mPaint);
        }

        mPaint.setTextAlign(Paint.Align.CENTER);
        angle = 270f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry entry = set.getEntryForIndex(i);
            float sweep = entry.getY() / total * 360f;
            double mid = Math.toRadians(angle + sweep / 2f);
            float cos = (float) Math.cos(mid);
            float sin = (float) Math.sin(mid);
            angle += sweep;
            if (mDrawEntryLabels && entry.getLabel() != null) {
                mPaint.setColor(mEntryLabelColor);
                mPaint.setTextSize(mEntryLabelTextSize);
                canvas.drawText(entry.getLabel(), cx + labelRadius * cos, cy + labelRadius * sin, mPaint);
            }
            if (!set.isDrawValuesEnabled()) {
                continue;
            }
            float value = mUsePercentValues ? entry.getY() / total * 100f : entry.getY();
            String text = set.getValueFormatter().getFormattedValue(value, entry, 0, mViewPortHandler);
            mPaint.setTextSize(set.getValueTextSize());
            if (outside) {
                float x1 = cx + radius * (1f + set.getValueLinePart1Length()) * cos;
                float y1 = cy + radius * (1f + set.getValueLinePart1Length()) * sin;
                float x2 = x1 + Math.signum(cos) * radius * set.getValueLinePart2Length();
                mPaint.setColor(set.isUsingSliceColorAsValueLineColor() ? set.getColor(i) : set.getValueLineColor());
                mPaint.setStyle(Paint.Style.STROKE);
                canvas.drawLine(cx + radius * cos, cy + radius * sin, x1, y1, mPaint);
                canvas.drawLine(x1, y1, x2, y1, mPaint);
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(set.getColor(i));
                mPaint.setTextAlign(cos < 0 ? Paint.Align.RIGHT : Paint.Align.LEFT);
                canvas.drawText(text, x2, y1, mPaint);
                mPaint.setTextAlign(Paint.Align.CENTER);
            } else {
                mPaint.setColor(Color.WHITE);
                canvas.drawText(text, cx + labelRadius * cos, cy + labelRadius * sin + set.getValueTextSize(), mPaint);
            }
        }
    }
}
