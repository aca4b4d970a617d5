package app.settings;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import fenvitro.wallet.R;
import fenvitro.wallet.TestSupport;
import fenvitro.wallet.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static fenvitro.wallet.TestSupport.find;
import static fenvitro.wallet.TestSupport.startNext;
import static org.junit.Assert.assertEquals;

/** The settings list of the info screen. */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreenTest {

    // Shared steps of the settings tests.

    /** Opens the settings tab of the info screen; returns the pager that shows the list. */
    public static View openSettings(MainActivity main) {
        TestSupport.navigate(main, R.id.navigation_info);
        View pager = main.findViewById(R.id.info_viewpager);
        find(main.findViewById(R.id.info_tab_layout), main.getString(R.string.menu_settings)).performClick();
        TestSupport.settle();
        return pager;
    }

    /** Taps the preference row with this title under root (a preference screen's content frame or the pager). */
    public static void tapRow(View root, String title) {
        ((View) find(root, title).getParent().getParent()).performClick();
        TestSupport.settle();
    }

    /** The summary of the preference row with this title. */
    public static String summary(View root, String title) {
        return ((TextView) ((ViewGroup) find(root, title).getParent()).getChildAt(1)).getText().toString();
    }

    @Test
    public void sampleAmountFollowsCurrencyDecimals() {
        MainActivity main = TestSupport.startMain();
        View list = openSettings(main);
        assertEquals("-$1,234.56", summary(list, "Currency options"));

        tapRow(list, "Show decimals");
        assertEquals("-$1,235", summary(list, "Currency options"));

        tapRow(list, "Show decimals");
        assertEquals("-$1,234.56", summary(list, "Currency options"));
    }

    @Test
    public void sampleAmountFollowsCurrencyOptions() {
        MainActivity main = TestSupport.startMain();
        View list = openSettings(main);
        tapRow(list, "Currency options");
        Activity options = startNext(fenvitro.wallet.preferences.AdvancedPreferencesActivity.class);
        View frame = options.findViewById(R.id.content_frame);
        tapRow(frame, "Custom currency format");
        tapRow(frame, "Symbol before the amount");
        options.onBackPressed();

        // Back on the settings list (left and opened again).
        TestSupport.navigate(main, R.id.navigation_summary);
        list = openSettings(main);
        assertEquals("-1,234.56 $", summary(list, "Currency options"));
    }
}
