/*
 * Draws a filled circle in the swatch colour and, when checked, a two-stroke tick on top of it.
 * Clicks pass the colour to the listener. The view registers itself as its own click listener in
 * the constructor. onDraw reuses one Paint and sets its style and colour again before each shape.
 */
package app.views.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

/**
 * One round colour swatch of the palette. The checked one carries a tick, black on light colours
 * and white on dark ones; a click hands the colour to the listener.
 */
public class ColorPickerSwatch extends View implements View.OnClickListener {

    public interface OnColorSelectedListener {
        void onColorSelected(int color);
    }

    public final int color;
    public final boolean checked;
    public final OnColorSelectedListener listener;

    /**
     * Shared by both drawing steps: onDraw switches it from FILL to STROKE for the tick, so each
     * step must set the style and colour it needs first.
     */
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ColorPickerSwatch(Context context, int color, boolean checked, OnColorSelectedListener listener) {
        super(context);
        this.color = color;
        this.checked = checked;
        this.listener = listener;
        setOnClickListener(this);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The smaller side sets the radius so the circle fits; a 100x80 view gives radius 40
        // centred at (50, 40).
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        canvas.drawCircle(cx, cy, radius, paint);
        if (checked) {
            paint.setStyle(Paint.Style.STROKE);
            // The stroke scales with the swatch: radius 40 gives an 8 px line.
            paint.setStrokeWidth(radius / 5);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setColor(Color.luminance(color) > 0.5f ? Color.BLACK : Color.WHITE);
            // With radius 40 at (50, 40), the tick runs from (30, 40) down to (45, 53.3), then up
            // to (70, 26.7).
            canvas.drawLine(cx - radius / 2, cy, cx - radius / 8, cy + radius / 3, paint);
            canvas.drawLine(cx - radius / 8, cy + radius / 3, cx + radius / 2, cy - radius / 3, paint);
        }
    }

    @Override
    public void onClick(View view) {
        // A swatch built without a listener still draws, but clicks do nothing.
        if (listener != null) {
            listener.onColorSelected(color);
        }
    }
}
