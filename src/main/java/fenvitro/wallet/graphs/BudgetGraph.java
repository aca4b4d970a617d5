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

/**
 * Two stacked rows show expenses (the actual amount) above and the budget below, each with a label
 * on the left and a rounded bar. The larger amount fills the bar area and the smaller is scaled
 * against it.
 */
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

		// The indices are positions in ColorAttrs.colorAttrs, not the tabAttrs order used by
		// BalanceGraph.
		TypedArray a = getContext().obtainStyledAttributes(attrs, ColorAttrs.colorAttrs);
		incomeColor = a.getColor(2, ContextCompat.getColor(context, R.color.value_green));
		expenseColor = a.getColor(1, ContextCompat.getColor(context, R.color.value_red));
		middleBarColor = a.getColor(3, Color.DKGRAY);
		budgetColor = a.getColor(0, Color.LTGRAY);
		textSize = a.getDimensionPixelSize(4, 16);
		a.recycle();

		expensesLabel = context.getString(R.string.expenses);
		budgetLabel = context.getString(R.string.budget);
	}

	@Override
	public void onDraw(Canvas canvas) {
		Resources res = getContext().getResources();
		float density = res.getDisplayMetrics().density;

		canvas.drawColor(Color.TRANSPARENT);
		paint.setAntiAlias(true);

		float deprecationMargin = 0 * density;
		float margin0 = 5 * density;
		float margin10 = 4 * density;

		int deprecationPrimaryColor;
		float deprecationPercent;
		float progressPercent;

		// Only the expenses bar changes colour, turning to expenseColor when actual exceeds
		// budget. Example: actual 50 and budget 200 give 25% and 100%, while actual 300 and budget
		// 200 give 100% and about 66.7%.
		if (actualAmount == budgetAmount) {
			deprecationPrimaryColor = incomeColor;
			deprecationPercent = 100;
			progressPercent = 100;
		} else if (actualAmount < budgetAmount) {
			deprecationPrimaryColor = incomeColor;
			deprecationPercent = (actualAmount / budgetAmount) * 100;
			progressPercent = 100;
		} else {
			deprecationPrimaryColor = expenseColor;
			deprecationPercent = 100;
			progressPercent = (budgetAmount / actualAmount) * 100;
		}


		float hour = getWidth() - 2 * deprecationMargin;
		float barsHeight = getHeight() - 2 * margin10;
		float top = barsHeight / 2;

		paint.setColor(Color.BLACK);
		paint.setTextSize(textSize);


		// Labels may use at most a quarter of the view width.
		float maxLabelWidth = getWidth() / 4 - 2 * deprecationMargin;
		float deprecationLabelWidth = paint.measureText(expensesLabel);
		float progressLabelWidth = paint.measureText(budgetLabel);
		float labelsWidth = Math.max(deprecationLabelWidth, progressLabelWidth);

		// Shrinks the text one pixel per step until the wider label fits. It decrements the
		// textSize field itself, so the smaller size carries over to the amount texts below and to
		// later draws.
		while (maxLabelWidth < labelsWidth) {
			paint.setTextSize(--textSize);
			deprecationLabelWidth = paint.measureText(expensesLabel);
			progressLabelWidth = paint.measureText(budgetLabel);
			labelsWidth = Math.max(deprecationLabelWidth, progressLabelWidth);
		}

		// vertical bounds of the expenses row and the budget row
		float firstRowTop = 3 * margin10;
		float firstRowBottom = top - margin10;
		float firstRowCenter = (firstRowTop + firstRowBottom) / 2;
		// The second row is offset by exactly top from the first, so both rows are top minus
		// 4*margin10 tall.
		float secondRowTop = firstRowTop + top;
		float secondRowBottom = barsHeight - margin10;
		float secondRowCenter = (secondRowTop + secondRowBottom) / 2;

		paint.getTextBounds(expensesLabel, 0, expensesLabel.length(), textBounds);
		float labelTop = firstRowCenter - textBounds.exactCenterY();
		canvas.drawText(expensesLabel, deprecationMargin, labelTop, paint);
		paint.getTextBounds(budgetLabel, 0, budgetLabel.length(), textBounds);
		labelTop = secondRowCenter - textBounds.exactCenterY();
		canvas.drawText(budgetLabel, deprecationMargin, labelTop, paint);

		// Both bars start after the widest label plus margin0, which keeps the rows aligned.
		float leftPb = deprecationMargin + labelsWidth + margin0;

		// From here hour is the width left for the bars alone.
		hour = hour - leftPb;

		float deprecationInWidth = (hour * deprecationPercent) / 100;
		float progressInWidth = (hour * progressPercent) / 100;

		// color middle bar
		paint.setColor(middleBarColor);
		paint.setStrokeWidth(5);
		Math.min(deprecationInWidth, progressInWidth);

		// progress
		paint.setColor(deprecationPrimaryColor);
		paint.setStyle(Paint.Style.FILL);
		RectF rect = new RectF(leftPb, firstRowTop, leftPb + deprecationInWidth, firstRowBottom);
		canvas.drawRoundRect(rect, 20, 20, paint);


		paint.setColor(budgetColor);
		paint.setStyle(Paint.Style.FILL);
		rect = new RectF(leftPb, secondRowTop, leftPb + progressInWidth, secondRowBottom);
		canvas.drawRoundRect(rect, 20, 20, paint);

		// draw texts
		getWidth();
		paint.setTextSize(textSize);

		String deprecationText = MoneyDateViewUtils.formatMoney(getContext(), actualAmount);
		float textWidth = paint.measureText(deprecationText);
		float textLeft;
		paint.getTextBounds(deprecationText, 0, deprecationText.length(), textBounds);
		// The amount sits inside the bar's right end in white when it fits with margin0 to spare;
		// otherwise it goes just past the bar end in black.
		if (textWidth + margin0 < deprecationInWidth) {
			textLeft = leftPb + deprecationInWidth - margin0 - textWidth;
			paint.setColor(Color.WHITE);
		} else {
			textLeft = leftPb + deprecationInWidth + margin0;
			paint.setColor(Color.BLACK);
		}
		// The vertical position is recomputed from this text's own bounds so it centres in its
		// row.
		labelTop = firstRowCenter - textBounds.exactCenterY();
		canvas.drawText(deprecationText, textLeft, labelTop, paint);

		String progressText = MoneyDateViewUtils.formatMoney(getContext(), budgetAmount);
		textWidth = paint.measureText(progressText);
		paint.getTextBounds(progressText, 0, progressText.length(), textBounds);
		if (textWidth + margin0 < progressInWidth) {
			textLeft = leftPb + progressInWidth - margin0 - textWidth;
			paint.setColor(Color.WHITE);
		} else {
			textLeft = leftPb + progressInWidth + margin0;
			paint.setColor(Color.BLACK);
		}
		labelTop = secondRowCenter - textBounds.exactCenterY();
		canvas.drawText(progressText, textLeft, labelTop, paint);

		paint.setColor(Color.WHITE);
	}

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
