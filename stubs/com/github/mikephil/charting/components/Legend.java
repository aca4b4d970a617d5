/*
 * Stand-in for MPAndroidChart's Legend: the placement and form fields its callers set.
 */
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
    /** Vertical alignment. */
    public enum LegendVerticalAlignment { TOP }

    /** Horizontal alignment. */
    public enum LegendHorizontalAlignment { LEFT }

    /** Form. */
    public enum LegendForm { LINE }

    public LegendVerticalAlignment mVerticalAlignment;
    public LegendHorizontalAlignment mHorizontalAlignment;
    public LegendForm mShape;
}
