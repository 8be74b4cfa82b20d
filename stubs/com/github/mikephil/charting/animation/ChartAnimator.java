// Stand-in for MPAndroidChart's ChartAnimator (com.github.mikephil.charting.animation.ChartAnimator): the
// animation phase, 1 when nothing animates.
package com.github.mikephil.charting.animation;

public class ChartAnimator {
    protected float mPhaseX = 1f;

    public float getPhaseX() {
        return mPhaseX;
    }

    public void setPhaseX(float phase) {
        mPhaseX = phase;
    }
}
