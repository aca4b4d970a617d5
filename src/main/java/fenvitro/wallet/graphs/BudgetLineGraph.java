/*
 * Draws a single rounded bar that shows an actual amount against a budget, or only a dashed
 * outline across the bar area when filled is false. In filled mode the budget bar is drawn first
 * and the actual bar goes on top from the same left edge. The larger amount spans the full width,
 * and the formatted actual amount sits inside or just after the actual bar. The budget color and
 * text size come from styled attributes; the actual color comes only from setColor.
 */
package fenvitro.wallet.graphs;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import app.colors.ColorAttrs;
import app.ui.util.MoneyDateViewUtils;

public class BudgetLineGraph extends View {
	public float actualAmount;
	public float budgetAmount;
	public boolean filled;
	public int actualColor;
	public int budgetColor;
	public int textSize;
	public final DashPathEffect dashEffect;

	public Paint paint = new Paint();
	public Rect textBounds = new Rect();

	public BudgetLineGraph(Context context, AttributeSet attrs) {
		super(context, attrs, 0);

		TypedArray a = getContext().obtainStyledAttributes(attrs, ColorAttrs.budgetLineGraphAttrs);
		budgetColor = a.getColor(0, Color.LTGRAY);
		textSize = a.getDimensionPixelSize(1, 16);
		a.recycle();

		// The dash pattern draws 8 pixels, skips 16 and starts at phase 0.
		dashEffect = new DashPathEffect(new float[]{8, 16}, 0);
	}

	@Override
	public void onDraw(Canvas canvas) {
		Resources res = getContext().getResources();
		float density = res.getDisplayMetrics().density;

		canvas.drawColor(Color.TRANSPARENT);
		paint.setAntiAlias(true);

		float horizontalMargin = 1 * density;
		float verticalMargin = 2 * density;
		float textMargin = 5 * density;

		float actualPercent;
		float budgetPercent;

		// The scaling matches BudgetGraph: the larger amount counts as 100 percent and the smaller
		// one as its ratio, so actual 30 and budget 120 give actualPercent 25.
		if (actualAmount == budgetAmount) {
			actualPercent = 100;
			budgetPercent = 100;
		} else if (actualAmount < budgetAmount) {
			actualPercent = (actualAmount / budgetAmount) * 100;
			budgetPercent = 100;
		} else {
			actualPercent = 100;
			budgetPercent = (budgetAmount / actualAmount) * 100;
		}

		float viewWidth = getWidth() - 2 * horizontalMargin;
		float viewHeight = getHeight() - 2 * verticalMargin;
		float barLeft = 0 + horizontalMargin;
		// Example at density 1 and width 300: viewWidth is 298, barLeft is 1 and barAreaWidth is
		// 297, so a full bar ends at x 298.
		float barAreaWidth = viewWidth - barLeft;

		float actualWidth = (barAreaWidth * actualPercent) / 100;
		float budgetWidth = (barAreaWidth * budgetPercent) / 100;

		if (filled) {
			// draw progress
			paint.setColor(budgetColor);
			paint.setStyle(Paint.Style.FILL);
			// Bars span vertically from 3*verticalMargin to viewHeight minus verticalMargin; at
			// density 1 and height 40 that is 6 to 34.
			RectF rect = new RectF(barLeft, 3 * verticalMargin, barLeft + budgetWidth, viewHeight - verticalMargin);
			canvas.drawRoundRect(rect, 15, 15, paint);

			// draw actual
			paint.setColor(actualColor);
			// The actual bar is drawn after the budget bar so it overlays it; when actual exceeds
			// the budget, the full-width actual bar covers the budget bar completely.
			paint.setStyle(Paint.Style.FILL);
			rect = new RectF(barLeft, 3 * verticalMargin, barLeft + actualWidth, viewHeight - verticalMargin);
			canvas.drawRoundRect(rect, 15, 15, paint);

			// draw actual text

			paint.setTextSize(textSize);

			float textLeft;

			String actualText = MoneyDateViewUtils.formatMoney(getContext(), actualAmount);
			float textWidth = paint.measureText(actualText);
			paint.getTextBounds(actualText, 0, actualText.length(), textBounds);
			// The amount goes inside the bar's right end in white if it fits with textMargin to
			// spare, and otherwise just past the bar end in black.
			if (textWidth + textMargin < actualWidth) {
				textLeft = barLeft + actualWidth - textMargin - textWidth;
				paint.setColor(Color.WHITE);
			} else {
				textLeft = barLeft + actualWidth + textMargin;
				paint.setColor(Color.BLACK);
			}
			// The baseline is shifted by the text bounds' centre so the text's visual middle sits
			// on the bar's vertical centre.
			float labelTop = (3 * verticalMargin + (viewHeight - verticalMargin)) / 2 - textBounds.exactCenterY();
			canvas.drawText(actualText, textLeft, labelTop, paint);
		} else {
			// draw progress
			paint.setColor(budgetColor);
			paint.setStyle(Paint.Style.STROKE);
			paint.setStrokeWidth(5);
			paint.setStrokeCap(Paint.Cap.ROUND);
			paint.setStrokeJoin(Paint.Join.ROUND);
			paint.setPathEffect(dashEffect);
			// The outline ignores both amounts and always spans from barLeft to viewWidth with
			// round caps and joins.
			RectF rect = new RectF(barLeft, 3 * verticalMargin, viewWidth, viewHeight - verticalMargin);
			canvas.drawRoundRect(rect, 15, 15, paint);
		}
	}

	public void setBudgetColor(int budgetColor) {
		this.budgetColor = budgetColor;
		postInvalidate();
	}

	/**
	 * This only sets the field that the filled branch of onDraw reads for the actual bar.
	 */
	public void setColor(int actualColor) {
		this.actualColor = actualColor;
	}

	public void setTextSize(int textSize) {
		this.textSize = textSize;
		postInvalidate();
	}
}
