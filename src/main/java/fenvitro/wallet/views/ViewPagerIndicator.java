/*
 * Page indicator that draws one filled circle per page in a horizontal row centred in the view.
 * The circle for the 1-based current page gets its own colour. Both setters store their value and
 * request a redraw and relayout. onDraw derives the circle size from the view height.
 */
package fenvitro.wallet.views;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import fenvitro.wallet.R;

public class ViewPagerIndicator extends View {

    public int total;
    /**
     * 1-based page number. The circle at index number - 1 is coloured differently, so 0 or any
     * value above total highlights no circle.
     */
    public int number;

    public Paint paint;

    public int getNumber() {
        return number;
    }

    public int getTotal() {
        return total;
    }

    /**
     * invalidate makes onDraw run again with the new value.
     */
    public void setNumber(int number) {
        this.number = number;
        invalidate();
        requestLayout();
    }

    public void setTotal(int total) {
        this.total = total;
        invalidate();
        requestLayout();
    }

    public ViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        Resources resources = getContext().getResources();
        float density = resources.getDisplayMetrics().density;
        float fontScale = resources.getDisplayMetrics().scaledDensity;

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(ContextCompat.getColor(getContext(), R.color.material_white));
        paint.setTextSize(20 * fontScale);

        String text = number + " / " + total;
        paint.measureText(text);
        float width = canvas.getWidth();
        float height = canvas.getHeight();
        float x = width / 2;
        float y = height / 2;
        paint.descent();
        paint.ascent();

        // Circles are placed three radii apart and centred horizontally
        float radius = height / 12;
        // total must not be negative, because it sizes this array.
        float[] cx = new float[total];
        for (int i = 0; i < total; i++) {
            cx[i] = radius + i * 3 * radius;
        }
        // Span from the left edge of the first circle to the right edge of the last. With height
        // 120, radius is 10 and total 3 gives centres 10, 40 and 70 and a span of 80. xl is then x
        // - 40, so the circles sit at x - 30, x and x + 30.
        float allIndicatorsXLength = (total * 3 - 1) * radius;
        float xl = (x - (allIndicatorsXLength / 2));

        for (int i = 0; i < total; i++) {
            // Only the circle whose index equals number - 1 takes category_black; every other
            // circle takes pager_indicator_selected.
            paint.setColor(ContextCompat.getColor(getContext(), i == number - 1? R.color.category_black : R.color.pager_indicator_selected));
            canvas.drawCircle(xl + cx[i], y, radius, paint);
        }
    }


}
