/*
 * Draws a horizontal bar split into an income segment on the left and an expense segment on the
 * right, each sized by its share of the two amounts combined, with a divider line at the boundary.
 * Colors, text size and whether percentages show come from styled attributes in the constructor,
 * and setters can change them later and schedule a redraw. The two amounts are public fields with
 * no setter; each onDraw reads them.
 */
package fenvitro.wallet.graphs;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import fenvitro.wallet.R;

import app.colors.ColorAttrs;

public class BalanceGraph extends View {
	public int expenseColor;
	public int incomeColor;
	public int middleBarColor;
	public int textSize;
	public boolean showPercents;
	public float expenseAmount;
	public float incomeAmount;

	public Paint paint = new Paint();
	public Rect textBounds = new Rect();

	/**
	 * Attributes the layout leaves unset fall back to the green and red color resources, dark gray
	 * and a 16-pixel text size; percentages show by default.
	 */
	public BalanceGraph(Context context, AttributeSet attrs) {
		super(context, attrs, 0);

		// The indices passed to getColor and the other getters are positions in
		// ColorAttrs.balanceGraphAttrs, so reordering that array changes which attribute each field
		// reads.
		TypedArray a = getContext().obtainStyledAttributes(attrs, ColorAttrs.balanceGraphAttrs);
		incomeColor = a.getColor(1, ContextCompat.getColor(context, R.color.value_green));
		expenseColor = a.getColor(0, ContextCompat.getColor(context, R.color.value_red));
		middleBarColor = a.getColor(2, Color.DKGRAY);
		showPercents = a.getBoolean(4, true);
		textSize = a.getDimensionPixelSize(3, 16);
		a.recycle();
	}

	@Override
	public void onDraw(Canvas canvas) {
		Resources res = getContext().getResources();
		float density = res.getDisplayMetrics().density;

		canvas.drawColor(Color.TRANSPARENT);
		paint.setAntiAlias(true);

		float horizontalMargin = 0 * density;
		float verticalMargin = 4 * density;

		// Example: income 300 and expense 100 give a total of 400, so 75% and 25%. At width 200
		// the segments are 150 and 50 pixels wide, and together they fill the bar because both
		// come from the same total.
		float total = incomeAmount + expenseAmount;
		float incomePercent = (incomeAmount / total) * 100;
		float expensePercent = (expenseAmount / total) * 100;

		float barWidth = (getWidth() - 2 * horizontalMargin);
		float incomeWidth = (barWidth * incomePercent) / 100;
		float expenseWidth = (barWidth * expensePercent) / 100;

		float barLeft = horizontalMargin;

		paint.setColor(incomeColor);
		canvas.drawRect(barLeft, verticalMargin, barLeft + incomeWidth, getHeight() - verticalMargin, paint);

		paint.setColor(expenseColor);
		canvas.drawRect(barLeft + incomeWidth, verticalMargin, barLeft + incomeWidth + expenseWidth,
				getHeight() - verticalMargin, paint);

		paint.setColor(middleBarColor);
		// The stroke width of 5 is in raw pixels and is not scaled by density.
		paint.setStrokeWidth(5);
		// The divider runs the full view height, while the segments are inset by verticalMargin at
		// top and bottom.
		canvas.drawLine(barLeft + incomeWidth, 0, barLeft + incomeWidth, getHeight(), paint);

		paint.setColor(Color.WHITE);

		if (showPercents) {
			// Percentages are rounded to whole numbers, so the two labels need not add up to 100;
			// for example, 66.6 and 33.4 show as 67% and 33%.
			String incomePercentText = String.format("%,.0f%%", incomePercent);
			String expensePercentText = String.format("%,.0f%%", expensePercent);

			paint.setTextSize(textSize);

			float textWidth = paint.measureText(incomePercentText);
			// The income label is right-aligned inside its segment, verticalMargin left of the
			// divider, and is skipped unless it fits with that gap; verticalMargin also serves as
			// the horizontal text gap here.
			if (textWidth < incomeWidth - verticalMargin) {
				paint.getTextBounds(incomePercentText, 0, incomePercentText.length(), textBounds);
				// Subtracting the text bounds' exactCenterY from half the height moves the
				// baseline so the glyphs' visual middle sits on the view's centre line.
				canvas.drawText(incomePercentText, barLeft + incomeWidth - textWidth - verticalMargin,
						getHeight() / 2 - textBounds.exactCenterY(), paint);
			}

			textWidth = paint.measureText(expensePercentText);
			// The expense label is left-aligned, starting verticalMargin right of the divider, and
			// is drawn only if it fits inside its segment with that gap.
			if (textWidth < expenseWidth - verticalMargin) {
				paint.getTextBounds(expensePercentText, 0, expensePercentText.length(), textBounds);
				canvas.drawText(expensePercentText, barLeft + incomeWidth + verticalMargin, getHeight() / 2 - textBounds.exactCenterY(), paint);
			}
		}
	}

	/**
	 * Each setter stores the value and calls postInvalidate, which queues onDraw and may be called
	 * from outside the UI thread.
	 */
	public void setExpenseColor(int expenseColor) {
		this.expenseColor = expenseColor;
		postInvalidate();
	}

	public void setIncomeColor(int incomeColor) {
		this.incomeColor = incomeColor;
		postInvalidate();
	}

	public void setMiddleBarColor(int middleBarColor) {
		this.middleBarColor = middleBarColor;
		postInvalidate();
	}

	public void setShowPercents(boolean showPercents) {
		this.showPercents = showPercents;
		postInvalidate();
	}

	public void setTextSize(int textSize) {
		this.textSize = textSize;
		postInvalidate();
	}
}
