/*
 * Lays out colour swatches in a table with columns swatches per row, in a snake order: even rows
 * are filled left to right and odd rows right to left, and a short last row is padded with empty
 * placeholders to a full row. Each swatch gets the shared listener, the size and margin fields,
 * and a content description built from selectedFormat or unselectedFormat with its slot number.
 * All fields must be set before drawPalette is called.
 */
package fenvitro.wallet.views.colorpicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;

import app.views.colorpicker.ColorPickerSwatch;

public class ColorPickerPalette extends TableLayout {
    public int columns;
    public int margin;
    public String selectedFormat;
    public int swatchSize;
    public String unselectedFormat;
    public ColorPickerSwatch.OnColorSelectedListener listener;

    /**
     * A null array leaves the current views in place. Otherwise the table is cleared and rebuilt.
     */
    public void drawPalette(int[] colors, int selectedColor) {
        if (colors != null) {
            this.removeAllViews();
            TableRow row = new TableRow(this.getContext());
            row.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            int rowElements = 0;
            int itemCount = 0;
            int rowNumber = 0;

            for (int color : colors) {
                ++itemCount;
                // Every entry equal to selectedColor is marked selected, so duplicates in the
                // array are all marked.
                ColorPickerSwatch swatch = new ColorPickerSwatch(this.getContext(), color, color == selectedColor, this.listener);
                TableRow.LayoutParams swatchParams = new TableRow.LayoutParams(this.swatchSize, this.swatchSize);
                swatchParams.setMargins(this.margin, this.margin, this.margin, this.margin);
                swatch.setLayoutParams(swatchParams);
                boolean selected;
                if (color == selectedColor) {
                    selected = true;
                } else {
                    selected = false;
                }

                // Odd rows are filled right to left, so their positions count down
                int position;
                if (rowNumber % 2 == 0) {
                    position = itemCount;
                } else {
                    // With 4 columns, the second row's colours 5, 6, 7 and 8 get positions 8, 7, 6
                    // and 5. Because each is inserted at the front, colour 8 ends up leftmost with
                    // position 5, so the positions read 5 to 8 left to right across the screen.
                    position = (rowNumber + 1) * this.columns - rowElements;
                }

                String description;
                if (selected) {
                    // Each format receives the position as its only argument.
                    description = String.format(this.selectedFormat, position);
                } else {
                    description = String.format(this.unselectedFormat, position);
                }

                swatch.setContentDescription(description);
                if (rowNumber % 2 == 0) {
                    row.addView(swatch);
                } else {
                    // Inserting at index 0 reverses the visual order of odd rows.
                    row.addView(swatch, 0);
                }

                ++rowElements;
                // A full row is attached and a fresh row begins, flipping the direction for the
                // next row.
                if (rowElements == this.columns) {
                    this.addView(row);
                    row = new TableRow(this.getContext());
                    row.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    ++rowNumber;
                    rowElements = 0;
                }
            }

            // Placeholders follow the same side rule, so in odd rows they sit on the left. With 4
            // columns and 6 colours the second row reads placeholder, placeholder, colour 6,
            // colour 5, and the placeholders fill slots 5 and 6.
            if (rowElements > 0) {
                while (rowElements != this.columns) {
                    ImageView placeholder = new ImageView(this.getContext());
                    TableRow.LayoutParams placeholderParams = new TableRow.LayoutParams(this.swatchSize, this.swatchSize);
                    placeholderParams.setMargins(this.margin, this.margin, this.margin, this.margin);
                    placeholder.setLayoutParams(placeholderParams);
                    if (rowNumber % 2 == 0) {
                        row.addView(placeholder);
                    } else {
                        // Keeps the real swatches flush right in odd rows, on the side where that
                        // row starts.
                        row.addView(placeholder, 0);
                    }

                    ++rowElements;
                }

                this.addView(row);
            }

        }
    }

    public ColorPickerPalette(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
