package fenvitro.wallet.graphs;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import app.summary.chart.ShapeHolder;

/**
 * Ring chart centred in the view. Each slice's angle is its share of the summed widths, drawn
 * clockwise from the top in the slice's colour; the ring is thickness pixels wide. The slices list
 * has no setter, so callers must invalidate after adding to it.
 */
public class PieGraph extends View {
	public List<ShapeHolder> slices = new ArrayList<>();
	public int thickness = 50;

	public Paint paint = new Paint();

	public PieGraph(Context context, AttributeSet attrs) {
		super(context, attrs, 0);
	}

	@Override
	public void onDraw(Canvas canvas) {
		Resources res = getContext().getResources();
		float density = res.getDisplayMetrics().density;

		canvas.drawColor(Color.TRANSPARENT);
		paint.setAntiAlias(true);
		paint.setStyle(Paint.Style.FILL);

		float total = 0;
		for (ShapeHolder slice : slices) {
			total += slice.width;
		}
		if (total <= 0) {
			return;
		}

		float margin = 4 * density;
		float midX = getWidth() / 2f;
		float midY = getHeight() / 2f;
		float radius = Math.min(midX, midY) - margin;
		float innerRadius = Math.max(radius - thickness, 0);
		RectF outer = new RectF(midX - radius, midY - radius, midX + radius, midY + radius);
		RectF inner = new RectF(midX - innerRadius, midY - innerRadius, midX + innerRadius, midY + innerRadius);
		Region clip = new Region(0, 0, getWidth(), getHeight());

		float start = -90;
		for (ShapeHolder slice : slices) {
			float sweep = slice.width / total * 360;
			Path path = new Path();
			if (sweep >= 360) {
				// A lone slice is the whole ring; the inner circle runs the other way to cut the hole.
				path.addCircle(midX, midY, radius, Path.Direction.CW);
				path.addCircle(midX, midY, innerRadius, Path.Direction.CCW);
			} else {
				path.arcTo(outer, start, sweep);
				path.arcTo(inner, start + sweep, -sweep);
				path.close();
			}
			slice.path = path;
			slice.region = new Region();
			slice.region.setPath(path, clip);
			paint.setColor(slice.color);
			canvas.drawPath(path, paint);
			start += sweep;
		}
	}

	public void clearSlices() {
		slices.clear();
		postInvalidate();
	}

	public void setThickness(int thickness) {
		this.thickness = thickness;
		postInvalidate();
	}
}
