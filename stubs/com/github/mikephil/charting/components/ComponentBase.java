// Stand-in for MPAndroidChart's ComponentBase (com.github.mikephil.charting.components): the enabled flag its parts share.
package com.github.mikephil.charting.components;

public abstract class ComponentBase {
    protected boolean mEnabled = true;

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public boolean isEnabled() {
        return mEnabled;
    }
}
