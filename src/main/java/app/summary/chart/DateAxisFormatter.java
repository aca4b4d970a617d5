/*
 * Maps chart x positions back to year*100+month keys and renders them as month/two-digit-year axis
 * labels.
 */
package app.summary.chart;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;

public class DateAxisFormatter extends ValueFormatter {
    public final ArrayList<Integer> dates;

    public DateAxisFormatter(final ArrayList<Integer> values) {
        dates = values;
    }

    @Override
    public String getAxisLabel(float value, AxisBase axis) {
        // Positions outside the list get an empty label instead of an index error.
        if (value < 0 || value >= dates.size())
            return "";

        // Values are encoded as year * 100 + month
        final int v = (int) dates.get((int) value),
                year = (v / 100) % 100,
                month = v % 100;
        return month + "/" + year;
    }
}
