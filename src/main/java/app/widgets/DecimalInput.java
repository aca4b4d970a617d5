/*
 * Builds a vertical keypad in code and keeps the typed amount in entered, always with '.' as the
 * decimal point. show() copies it to the display with the chosen separator. Each key button
 * carries its key ("0"–"9", ".", "del") as a tag, so onClick works from tags, not from labels.
 * setEnteredNumber and getEnteredNumber convert between a float and that text, and every change
 * ends with show().
 */
package app.widgets;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.math.BigDecimal;
import java.text.DecimalFormatSymbols;

import app.ui.util.MoneyDateViewUtils;
import fenvitro.wallet.R;

/**
 * Keypad for a non-negative amount: a display, digit keys, the decimal separator the money format
 * uses, a delete key, and Cancel/OK buttons (R.id.button_cancel, R.id.button_ok) for the host to
 * wire. At most two decimals can be typed.
 */
public class DecimalInput extends LinearLayout implements View.OnClickListener {

    /** The typed text, with '.' standing for the separator. */
    public final StringBuilder entered = new StringBuilder();
    /**
     * Used only for the display and the key label; entered never contains it.
     */
    public final char separator;
    public final TextView display;

    public DecimalInput(Context context) {
        super(context);
        setOrientation(VERTICAL);
        // The same rule as MoneyDateViewUtils.formatMoney: custom separators need a custom currency.
        separator = MoneyDateViewUtils.isCustomCurrency(context) && MoneyDateViewUtils.isCustomSeparator(context)
                ? MoneyDateViewUtils.getDecimalSeparator(context).charAt(0)
                : DecimalFormatSymbols.getInstance().getDecimalSeparator();
        // 16 dp in pixels, rounded; at density 2 that is 32.
        int padding = Math.round(16 * getResources().getDisplayMetrics().density);

        display = new TextView(context);
        display.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32);
        display.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        display.setPadding(padding, padding, padding, padding);
        addView(display, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        // Read three per row, this gives four rows: 7 8 9, 4 5 6, 1 2 3, and separator 0 delete.
        String[] keys = {"7", "8", "9", "4", "5", "6", "1", "2", "3", ".", "0", "del"};
        LinearLayout row = null;
        for (int i = 0; i < keys.length; i++) {
            // Index 0 starts the first row, so row is never null when a key is added.
            if (i % 3 == 0) {
                row = new LinearLayout(context);
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            Button key = new Button(context);
            key.setTag(keys[i]);
            // The label can differ from the tag: "." shows the separator, and "del" shows an erase
            // symbol.
            key.setText(keys[i].equals(".") ? String.valueOf(separator) : keys[i].equals("del") ? "\u232B" : keys[i]);
            key.setOnClickListener(this);
            row.addView(key, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }

        // Cancel and OK share the last row equally; they get ids but no listener here.
        row = new LinearLayout(context);
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        Button cancel = new Button(context);
        cancel.setId(R.id.button_cancel);
        cancel.setText(android.R.string.cancel);
        row.addView(cancel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        Button ok = new Button(context);
        ok.setId(R.id.button_ok);
        ok.setText(android.R.string.ok);
        row.addView(ok, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        // Shows "0" while nothing is typed.
        show();
    }

    @Override
    public void onClick(View view) {
        String key = (String) view.getTag();
        // Taken before the edit, so it describes the text as it stood when the key was pressed.
        int dot = entered.indexOf(".");
        if (key.equals("del")) {
            // Delete on empty text does nothing.
            if (entered.length() > 0) {
                entered.setLength(entered.length() - 1);
            }
        } else if (key.equals(".")) {
            // A second separator is ignored, and a separator on empty text gives "0.", so the text
            // never starts with '.'.
            if (dot < 0) {
                entered.append(entered.length() == 0 ? "0." : ".");
            }
        } else if (dot < 0 || entered.length() - dot <= 2) {
            // A leading zero is replaced, so 0 then 5 gives 5, not 05.
            if (entered.toString().equals("0")) {
                entered.setLength(0);
            }
            // Digits are allowed until two decimals exist: "12.3" has length 4 with the dot at 2,
            // and 4 - 2 = 2 allows "12.34"; then 5 - 2 = 3 blocks more.
            entered.append(key);
        }
        show();
    }

    /**
     * Zero leaves the text empty, so the display shows "0". Going through Float.toString keeps the
     * short form: 12.5f gives "12.5", and 100f goes from "100.0" to "100". Decimals beyond two are
     * kept as given and block further digits.
     */
    public void setEnteredNumber(float number) {
        entered.setLength(0);
        if (number != 0) {
            entered.append(new BigDecimal(Float.toString(number)).stripTrailingZeros().toPlainString());
        }
        show();
    }

    public float getEnteredNumber() {
        // Empty text reads as 0; a trailing point such as "5." still parses to 5.0.
        return entered.length() == 0 ? 0f : Float.parseFloat(entered.toString());
    }

    private void show() {
        // Empty text displays as "0".
        display.setText(entered.length() == 0 ? "0" : entered.toString().replace('.', separator));
    }
}
