/*
 * Drives the currency options screen, opened from the settings list, and checks the sample amount,
 * read from the action bar subtitle, after each option change. openOptions runs before each test
 * and leaves `options` and its `frame` ready. The helpers tap a row, then either fill the symbol
 * dialog's text field or pick a list item, and finally call settle. The steps inside each test
 * build on one another, so their order matters.
 */
package fenvitro.wallet.preferences;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import app.ui.util.MoneyDateViewUtils;

import fenvitro.wallet.R;
import fenvitro.wallet.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import static app.settings.SettingsScreenTest.openSettings;
import static app.settings.SettingsScreenTest.summary;
import static app.settings.SettingsScreenTest.tapRow;
import static fenvitro.wallet.TestSupport.startNext;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The currency options screen, opened from the settings list. */
@RunWith(RobolectricTestRunner.class)
public class CurrencyOptionsTest {
    private AdvancedPreferencesActivity options;
    private View frame;

    @Before
    public void openOptions() {
        tapRow(openSettings(TestSupport.startMain()), "Currency options");
        options = startNext(AdvancedPreferencesActivity.class);
        frame = options.findViewById(R.id.content_frame);
    }

    private String sample() {
        // Throws NullPointerException if the screen has no framework action bar or no subtitle.
        return options.getActionBar().getSubtitle().toString();
    }

    private void enterSymbol(String symbol) {
        tapRow(frame, "Currency symbol");
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) ((ViewGroup) dialog.findViewById(android.R.id.custom)).getChildAt(0)).setText(symbol);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.settle();
    }

    private void choose(String title, int index) {
        tapRow(frame, title);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(index);
        TestSupport.settle();
    }

    @Test
    public void sampleFollowsEachOption() {
        // Trace: the default is "-$1,234.56". The custom format moves the sign after the symbol.
        // Turning off "symbol before" puts " $" at the end. The symbol becomes €. Decimal item 1
        // (comma) gives "-1,234,56 €", and thousands item 1 gives "-1.234,56 €".
        assertEquals("-$1,234.56", sample());
        tapRow(frame, "Custom currency format");
        assertEquals("$-1,234.56", sample());
        tapRow(frame, "Symbol before the amount");
        assertEquals("-1,234.56 $", sample());
        tapRow(frame, "Custom currency symbol");
        enterSymbol("€");
        assertEquals("-1,234.56 €", sample());
        assertEquals("€", summary(frame, "Currency symbol"));
        tapRow(frame, "Custom separators");
        choose("Decimal separator", 1);
        assertEquals("-1,234,56 €", sample());
        assertEquals("Comma (,)", summary(frame, "Decimal separator"));
        choose("Thousands separator", 1);
        assertEquals("-1.234,56 €", sample());
        // The app's own formatter must give the same text as the sample shown on screen.
        assertEquals("-1.234,56 €", MoneyDateViewUtils.formatMoney(options, -1234.56f));
    }

    @Test
    public void symbolRefusals() {
        tapRow(frame, "Custom currency format");
        tapRow(frame, "Custom currency symbol");
        enterSymbol("kr");
        // Each refused entry (empty, four letters, one with a dot, one with a space) must leave
        // "kr" in place. The sample "kr-1,234.56" has the symbol first with no space, and the sign
        // after it.
        for (String refused : new String[] {"", "EURO", "a.b", "a b"}) {
            enterSymbol(refused);
            assertEquals(refused, "kr", MoneyDateViewUtils.getCurrencySymbol(options));
            assertEquals(refused, "kr-1,234.56", sample());
        }
    }
}
