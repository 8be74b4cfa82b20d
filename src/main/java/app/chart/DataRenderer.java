package app.chart;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.renderer.Renderer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public abstract class DataRenderer extends Renderer {

	/**
	 * paint object used for drawing the values (text representing values)
	 */
	protected Paint valuePaint;

	protected Paint fillPaint, highlightPaint;

	protected ChartAnimator animator;

	public DataRenderer(ChartAnimator animator, ViewPortHandler viewPort) {
		super(viewPort);
		this.animator = animator;

		fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		fillPaint.setStyle(Paint.Style.FILL);

		valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		// These are defaults. applyValueTextStyle replaces the typeface and size for each data
		// set.
		valuePaint.setColor(Color.rgb(63, 63, 63));
		valuePaint.setTextAlign(Paint.Align.CENTER);
		valuePaint.setTextSize(Utils.convertDpToPixel(9f));

		highlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		highlightPaint.setStyle(Paint.Style.STROKE);
		highlightPaint.setStrokeWidth(2f);
		highlightPaint.setColor(Color.rgb(255, 187, 115));
	}

	/**
	 * Applies the required styling (provided by the DataSet) to the value-paint object.
	 *
	 * @param set dataSet
	 */
	protected void applyValueTextStyle(IDataSet set) {
		// Only the typeface and size come from the set. The colour is set per value in drawValue.
		valuePaint.setTypeface(set.getValueTypeface());
		valuePaint.setTextSize(set.getValueTextSize());
	}

	/**
	 * Draws the actual data.
	 *
	 * @param c Canvas
	 */
	public abstract void drawData(Canvas c);

	/**
	 * Draws the values of the entries.
	 *
	 * @param c Canvas
	 */
	public abstract void drawValues(Canvas c);

	/**
	 * Draws additional information.
	 *
	 * @param c Canvas
	 */
	public abstract void drawExtras(Canvas c);

	/**
	 * Draws the highlight indicators for the given highlighted values.
	 *
	 * @param c the canvas
	 * @param indices the highlighted values
	 */
	public abstract void drawHighlighted(Canvas c, Highlight[] indices);

	/**
	 * Draws a single value at the position (x, y).
	 *
	 * @param c Canvas
	 * @param valueFormatter the formatter used to format the value
	 * @param value the value to be drawn
	 * @param entry the entry object which holds all information of the value that will be drawn
	 * @param dataSetIndex the dataSet index
	 * @param x position
	 * @param y position
	 * @param color color
	 */
	public void drawValue(Canvas c, ValueFormatter valueFormatter, float value, Entry entry, int dataSetIndex, float x, float y, int color)
	{
		// valuePaint is shared, so the colour is set before every draw and stays set afterwards.
		// The text is centered on x, with y as the baseline.
		valuePaint.setColor(color);
		c.drawText(valueFormatter.getFormattedValue(value, entry, dataSetIndex, mViewPortHandler), x, y, valuePaint);
	}
}
