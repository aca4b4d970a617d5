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

/**
 * Single-row budget view. When filled, the budget bar is drawn first and the actual bar over it
 * from the same left edge. When not filled, only a dashed rounded outline spanning the width is
 * drawn.
 */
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

		TypedArray a = getContext().obtainStyledAttributes(attrs, ColorAttrs.dividerAttrs);
		budgetColor = a.getColor(0, Color.LTGRAY);
		textSize = a.getDimensionPixelSize(1, 16);
		a.recycle();

		// Dashes are 8 px on and 16 px off, in unscaled pixels.
		dashEffect = new DashPathEffect(new float[]{8, 16}, 0);
	}

	@Override
	public void onDraw(Canvas canvas) {
		Resources res = getContext().getResources();
		float density = res.getDisplayMetrics().density;

		canvas.drawColor(Color.TRANSPARENT);
		paint.setAntiAlias(true);

		float deprecationMargin = 1 * density;
		float progressMargin = 2 * density;
		float textMargin = 5 * density;

		float deprecationPercent;
		float progressPercent;

		// The larger amount takes the full width and the smaller one is its ratio of it.
		if (actualAmount == budgetAmount) {
			deprecationPercent = 100;
			progressPercent = 100;
		} else if (actualAmount < budgetAmount) {
			deprecationPercent = (actualAmount / budgetAmount) * 100;
			progressPercent = 100;
		} else {
			deprecationPercent = 100;
			progressPercent = (budgetAmount / actualAmount) * 100;
		}

		float viewWidth = getWidth() - 2 * deprecationMargin;
		float viewHeight = getHeight() - 2 * progressMargin;
		float leftPb = 0 + deprecationMargin;
		// Example at density 1 and width 300: viewWidth is 298, leftPb is 1 and hourInWidth is
		// 297, so a full bar ends at x 298.
		float hourInWidth = viewWidth - leftPb;

		float actualWidth = (hourInWidth * deprecationPercent) / 100;
		float budgetWidth = (hourInWidth * progressPercent) / 100;

		if (filled) {
			// draw progress
			paint.setColor(budgetColor);
			paint.setStyle(Paint.Style.FILL);
			// The budget bar goes down first so the actual bar painted afterwards stays visible
			// when it is shorter.
			RectF rect = new RectF(leftPb, 3 * progressMargin, leftPb + budgetWidth, viewHeight - progressMargin);
			canvas.drawRoundRect(rect, 15, 15, paint);

			// draw actual
			paint.setColor(actualColor);
			paint.setStyle(Paint.Style.FILL);
			rect = new RectF(leftPb, 3 * progressMargin, leftPb + actualWidth, viewHeight - progressMargin);
			canvas.drawRoundRect(rect, 15, 15, paint);

			// draw actual text

			paint.setTextSize(textSize);

			float textLeft;

			String actualText = MoneyDateViewUtils.formatMoney(getContext(), actualAmount);
			float textWidth = paint.measureText(actualText);
			paint.getTextBounds(actualText, 0, actualText.length(), textBounds);
			if (textWidth + textMargin < actualWidth) {
				textLeft = leftPb + actualWidth - textMargin - textWidth;
				paint.setColor(Color.WHITE);
			} else {
				textLeft = leftPb + actualWidth + textMargin;
				paint.setColor(Color.BLACK);
			}
			// Centres the text vertically between the bar's top and bottom edges.
			float labelTop = (3 * progressMargin + (viewHeight - progressMargin)) / 2 - textBounds.exactCenterY();
			canvas.drawText(actualText, textLeft, labelTop, paint);
		} else {
			// draw progress
			paint.setColor(budgetColor);
			paint.setStyle(Paint.Style.STROKE);
			paint.setStrokeWidth(5);
			paint.setStrokeCap(Paint.Cap.ROUND);
			paint.setStrokeJoin(Paint.Join.ROUND);
			paint.setPathEffect(dashEffect);
			RectF rect = new RectF(leftPb, 3 * progressMargin, viewWidth, viewHeight - progressMargin);
			canvas.drawRoundRect(rect, 15, 15, paint);
		}
	}

	public void setBudgetColor(int budgetColor) {
		this.budgetColor = budgetColor;
		postInvalidate();
	}

	/**
	 * actualColor is not read from attributes, so it stays 0, fully transparent, until this is
	 * called. Unlike the other setters, it does not request a redraw.
	 */
	public void setColor(int actualColor) {
		this.actualColor = actualColor;
	}

	public void setTextSize(int textSize) {
		this.textSize = textSize;
		postInvalidate();
	}
}
