// Stand-in for the pattern-lock library's PatternView: a 3x3 grid of dots
// that collects the cells a finger passes over and hands the finished pattern to its listener.
package me.zhanghai.android.patternlock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class PatternView extends View {
    private final List<Cell> pattern = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnPatternListener listener;
    private boolean wrong;
    private boolean stealth;
    private boolean drawing;
    private float fingerX;
    private float fingerY;

    /**
     * Only a code constructor exists here, so unlike the library's view this one cannot be
     * inflated from an XML layout.
     */
    public PatternView(Context context) {
        super(context);
    }

    public void setOnPatternListener(OnPatternListener listener) {
        this.listener = listener;
    }

    /** Hides the drawn path while drawing. */
    public void setInStealthMode(boolean stealth) {
        this.stealth = stealth;
    }

    /** Shows the current pattern as wrong until the next touch. */
    public void setWrong() {
        wrong = true;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int preferred = (int) (280 * getResources().getDisplayMetrics().density);
        int size = Math.min(resolveSize(preferred, widthMeasureSpec), resolveSize(preferred, heightMeasureSpec));
        setMeasuredDimension(size, size);
    }

    private float centerX(int column) {
        return (column + 0.5f) * getWidth() / 3f;
    }

    private float centerY(int row) {
        return (row + 0.5f) * getHeight() / 3f;
    }

    /**
     * A drag from one dot past another adds the middle dot only if a touch sample lands on it; the
     * library adds such skipped middle cells itself.
     */
    private void addCellAt(float x, float y) {
        int column = (int) (x * 3 / getWidth());
        int row = (int) (y * 3 / getHeight());
        if (row < 0 || row > 2 || column < 0 || column > 2)
            return;
        Cell cell = new Cell(row, column);
        if (Math.hypot(x - centerX(column), y - centerY(row)) < getWidth() / 9f && !pattern.contains(cell))
            pattern.add(cell);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                pattern.clear();
                wrong = false;
                drawing = true;
                // fall through
            case MotionEvent.ACTION_MOVE:
                for (int i = 0; i < event.getHistorySize(); i++)
                    addCellAt(event.getHistoricalX(i), event.getHistoricalY(i));
                addCellAt(event.getX(), event.getY());
                fingerX = event.getX();
                fingerY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                addCellAt(event.getX(), event.getY());
                drawing = false;
                if (!pattern.isEmpty() && listener != null)
                    listener.onPatternDetected(new ArrayList<>(pattern));
                break;
            case MotionEvent.ACTION_CANCEL:
                drawing = false;
                pattern.clear();
                break;
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        boolean showPath = !stealth || wrong;
        int pathColor = wrong ? Color.rgb(0xE5, 0x39, 0x35) : Color.rgb(0x1E, 0x88, 0xE5);
        paint.setStrokeWidth(getWidth() / 30f);
        paint.setColor(pathColor);
        for (int i = 1; showPath && i < pattern.size(); i++) {
            Cell from = pattern.get(i - 1), to = pattern.get(i);
            canvas.drawLine(centerX(from.column), centerY(from.row), centerX(to.column), centerY(to.row), paint);
        }
        if (showPath && drawing && !pattern.isEmpty()) {
            Cell last = pattern.get(pattern.size() - 1);
            canvas.drawLine(centerX(last.column), centerY(last.row), fingerX, fingerY, paint);
        }
        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 3; column++) {
                boolean selected = showPath && pattern.contains(new Cell(row, column));
                paint.setColor(selected ? pathColor : Color.GRAY);
                canvas.drawCircle(centerX(column), centerY(row), getWidth() / (selected ? 24f : 40f), paint);
            }
        }
    }

    /**
     * Only the finished pattern is reported here; the library's listener also gets calls on start,
     * on clearing and on each added cell.
     */
    public interface OnPatternListener {
        void onPatternDetected(List<Cell> pattern);
    }

    /** A cell of the grid. */
    public static class Cell {
        public final int row;
        public final int column;

        public Cell(int row, int column) {
            this.row = row;
            this.column = column;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof Cell && ((Cell) o).row == row && ((Cell) o).column == column;
        }

        @Override
        public int hashCode() {
            return row * 3 + column;
        }
    }
}
