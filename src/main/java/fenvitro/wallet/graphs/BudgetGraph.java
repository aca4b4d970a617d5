/*
 * Draws two labelled rows of rounded bars that compare an actual amount with a budget: the top row
 * shows the actual amount and the bottom row the budget, each with its formatted money value
 * inside or beside the bar. The larger of the two amounts spans the full bar area and the smaller
 * is scaled against it. The actual bar switches from the income color to the expense color once
 * the actual amount exceeds the budget. The labels are shrunk until they fit a quarter of the
 * width, and their measured width then sets where both bars begin.
 */
package fenvitro.wallet.graphs;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import fenvitro.wallet.R;

import app.colors.ColorAttrs;
import app.ui.util.MoneyDateViewUtils;

public class BudgetGraph extends View {
	public float actualAmount;
	public float budgetAmount;
	public int incomeColor;
	public int budgetColor;
	public int expenseColor;
	public int middleBarColor;
	public int textSize;
	public final String expensesLabel;
	public final String budgetLabel;

	public Paint paint = new Paint();
	public Rect textBounds = new Rect();

	public BudgetGraph(Context context, AttributeSet attrs) {
		super(context, attrs, 0);

		// The indices are positions in ColorAttrs.budgetGraphAttrs, not the balanceGraphAttrs order
		// used by BalanceGraph.
		TypedArray a = getContext().obtainStyledAttributes(attrs, ColorAttrs.budgetGraphAttrs);
		incomeColor = a.getColor(2, ContextCompat.getColor(context, R.color.value_green));
		expenseColor = a.getColor(1, ContextCompat.getColor(context, R.color.value_red));
		middleBarColor = a.getColor(3, Color.DKGRAY);
		budgetColor = a.getColor(0, Color.LTGRAY);
		textSize = a.getDimensionPixelSize(4, 16);
		a.recycle();

		// The labels are read once and kept in final fields; onDraw only measures and draws them.
		expensesLabel = context.getString(R.string.expenses);
		budgetLabel = context.getString(R.string.budget);
	}

	@Override
	public void onDraw(Canvas canvas) {
		Resources res = getContext().getResources();
		float density = res.getDisplayMetrics().density;

		canvas.drawColor(Color.TRANSPARENT);
		paint.setAntiAlias(true);

		float horizontalMargin = 0 * density;
		float textMargin = 5 * density;
		float verticalMargin = 4 * density;

		int actualBarColor;
		float actualPercent;
		float budgetPercent;

		// Example: actual 50 and budget 200 give actualPercent 25 in the income color, while
		// actual 300 and budget 200 give a full-width actual bar in the expense color and
		// budgetPercent 66.67. Equal amounts take the first branch, so both bars are full.
		if (actualAmount == budgetAmount) {
			actualBarColor = incomeColor;
			actualPercent = 100;
			budgetPercent = 100;
		} else if (actualAmount < budgetAmount) {
			actualBarColor = incomeColor;
			actualPercent = (actualAmount / budgetAmount) * 100;
			budgetPercent = 100;
		} else {
			actualBarColor = expenseColor;
			actualPercent = 100;
			budgetPercent = (budgetAmount / actualAmount) * 100;
		}


		float barAreaWidth = getWidth() - 2 * horizontalMargin;
		float barsHeight = getHeight() - 2 * verticalMargin;
		float rowHeight = barsHeight / 2;

		paint.setColor(Color.BLACK);
		paint.setTextSize(textSize);


		float maxLabelWidth = getWidth() / 4 - 2 * horizontalMargin;
		float expensesLabelWidth = paint.measureText(expensesLabel);
		float budgetLabelWidth = paint.measureText(budgetLabel);
		float labelsWidth = Math.max(expensesLabelWidth, budgetLabelWidth);

		// Each pass lowers the text size by one pixel and remeasures both labels until the wider
		// one fits within maxLabelWidth; the amounts drawn later use the same reduced size.
		while (maxLabelWidth < labelsWidth) {
			paint.setTextSize(--textSize);
			expensesLabelWidth = paint.measureText(expensesLabel);
			budgetLabelWidth = paint.measureText(budgetLabel);
			labelsWidth = Math.max(expensesLabelWidth, budgetLabelWidth);
		}

		// vertical bounds of the expenses row and the budget row
		float firstRowTop = 3 * verticalMargin;
		// Example at density 1 and height 100: verticalMargin is 4, barsHeight 92 and rowHeight
		// 46, so the first row spans 12 to 42 and the second 58 to 88.
		float firstRowBottom = rowHeight - verticalMargin;
		float firstRowCenter = (firstRowTop + firstRowBottom) / 2;
		// The second row is offset by exactly rowHeight from the first, so both rows are
		// rowHeight minus 4*verticalMargin tall.
		float secondRowTop = firstRowTop + rowHeight;
		float secondRowBottom = barsHeight - verticalMargin;
		float secondRowCenter = (secondRowTop + secondRowBottom) / 2;

		paint.getTextBounds(expensesLabel, 0, expensesLabel.length(), textBounds);
		// Subtracting exactCenterY from the row centre puts each label's visual middle on that
		// row's centre line.
		float labelTop = firstRowCenter - textBounds.exactCenterY();
		canvas.drawText(expensesLabel, horizontalMargin, labelTop, paint);
		paint.getTextBounds(budgetLabel, 0, budgetLabel.length(), textBounds);
		labelTop = secondRowCenter - textBounds.exactCenterY();
		canvas.drawText(budgetLabel, horizontalMargin, labelTop, paint);

		// Both bars start after the widest label plus textMargin, which keeps the rows aligned.
		float barLeft = horizontalMargin + labelsWidth + textMargin;

		// From here barAreaWidth is the width left for the bars alone.
		barAreaWidth = barAreaWidth - barLeft;

		// Example: width 400, labels 80 wide and textMargin 5 give barLeft 85 and 315 pixels for
		// the bars; at actualPercent 25 the actual bar is about 79 pixels wide.
		float actualWidth = (barAreaWidth * actualPercent) / 100;
		float budgetWidth = (barAreaWidth * budgetPercent) / 100;

		// color middle bar
		paint.setColor(middleBarColor);
		paint.setStrokeWidth(5);

		// progress
		paint.setColor(actualBarColor);
		paint.setStyle(Paint.Style.FILL);
		RectF rect = new RectF(barLeft, firstRowTop, barLeft + actualWidth, firstRowBottom);
		// The corner radii of 20 are raw pixels and are not scaled by density.
		canvas.drawRoundRect(rect, 20, 20, paint);


		paint.setColor(budgetColor);
		paint.setStyle(Paint.Style.FILL);
		rect = new RectF(barLeft, secondRowTop, barLeft + budgetWidth, secondRowBottom);
		canvas.drawRoundRect(rect, 20, 20, paint);

		// draw texts
		paint.setTextSize(textSize);

		String actualText = MoneyDateViewUtils.formatMoney(getContext(), actualAmount);
		float textWidth = paint.measureText(actualText);
		float textLeft;
		paint.getTextBounds(actualText, 0, actualText.length(), textBounds);
		// The amount sits inside the bar's right end in white when it fits with textMargin to spare;
		// otherwise it goes just past the bar end in black.
		if (textWidth + textMargin < actualWidth) {
			// Example: a 60-pixel amount in a 200-pixel bar with textMargin 5 starts 135 pixels
			// past barLeft, so it ends 5 pixels before the bar's right end.
			textLeft = barLeft + actualWidth - textMargin - textWidth;
			paint.setColor(Color.WHITE);
		} else {
			textLeft = barLeft + actualWidth + textMargin;
			paint.setColor(Color.BLACK);
		}
		labelTop = firstRowCenter - textBounds.exactCenterY();
		canvas.drawText(actualText, textLeft, labelTop, paint);

		String budgetText = MoneyDateViewUtils.formatMoney(getContext(), budgetAmount);
		textWidth = paint.measureText(budgetText);
		paint.getTextBounds(budgetText, 0, budgetText.length(), textBounds);
		// This uses the same placement rule as the actual amount, applied to the budget bar in the
		// second row.
		if (textWidth + textMargin < budgetWidth) {
			textLeft = barLeft + budgetWidth - textMargin - textWidth;
			paint.setColor(Color.WHITE);
		} else {
			textLeft = barLeft + budgetWidth + textMargin;
			paint.setColor(Color.BLACK);
		}
		labelTop = secondRowCenter - textBounds.exactCenterY();
		canvas.drawText(budgetText, textLeft, labelTop, paint);

		paint.setColor(Color.WHITE);
	}

	/**
	 * Each setter stores the value and calls postInvalidate to queue a redraw, which works from
	 * any thread.
	 */
	public void setBudgetColor(int budgetColor) {
		this.budgetColor = budgetColor;
		postInvalidate();
	}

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

	public void setTextSize(int textSize) {
		this.textSize = textSize;
		postInvalidate();
	}
}
