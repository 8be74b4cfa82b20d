// Stand-in for MPAndroidChart's Transformer (com.github.mikephil.charting.utils.Transformer): maps chart values
// to pixels in the view port's content rectangle with a matrix.
package com.github.mikephil.charting.utils;

import android.graphics.Matrix;

public class Transformer {
    protected final Matrix mMatrixValueToPx = new Matrix();
    protected ViewPortHandler mViewPortHandler;

    public Transformer(ViewPortHandler viewPortHandler) {
        this.mViewPortHandler = viewPortHandler;
    }

    /** Value (xChartMin, yChartMin) goes to the content's bottom left, y grows upwards. */
    public void prepareMatrixValuePx(float xChartMin, float deltaX, float deltaY, float yChartMin) {
        mMatrixValueToPx.reset();
        mMatrixValueToPx.postTranslate(-xChartMin, -yChartMin);
        mMatrixValueToPx.postScale(mViewPortHandler.contentWidth() / deltaX, -mViewPortHandler.contentHeight() / deltaY);
        mMatrixValueToPx.postConcat(mViewPortHandler.getMatrixTouch());
        mMatrixValueToPx.postTranslate(mViewPortHandler.contentLeft(), mViewPortHandler.contentBottom());
    }

    /** Maps x, y pairs of values to pixels in place. */
    public void pointValuesToPixel(float[] pts) {
        mMatrixValueToPx.mapPoints(pts);
    }

    /** Maps x, y pairs of pixels back to values in place, the inverse of pointValuesToPixel. */
    public void pixelsToValue(float[] pixels) {
        Matrix pixelToValue = new Matrix();
        mMatrixValueToPx.invert(pixelToValue);
        pixelToValue.mapPoints(pixels);
    }
}
