package app.chart;

public abstract class DataSetRenderer extends DataRenderer {

    protected class Placeholder {}

    public DataSetRenderer(d2.a_2 chart, l2.g_2 viewPort) {
        super(chart, viewPort);
        new Placeholder();
    }

    /**
     * Returns true if the DataSet values should be drawn, false if not.
     */
    protected boolean shouldDrawDataSet(i2.d_2 set) {
        return (set.isVisible()
                && (set.N() || set.C()));
    }

    /**
     * Returns true if the entry is in bounds for being drawn.
     */
    protected boolean isInBounds(f2.e_2 e, i2.b_2 trans) {

        if (e == null)
            return false;

        // A null entry is never in bounds. Otherwise trans.g(e) must be strictly below trans.V()
        // times dataProvider.a().
        return !(trans.g(e) >= trans.V() * dataProvider.a());
    }

}
