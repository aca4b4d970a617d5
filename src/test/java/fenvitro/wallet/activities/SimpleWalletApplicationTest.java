package fenvitro.wallet.activities;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZoneOffset;
import org.threeten.bp.zone.ZoneRulesInitializer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SimpleWalletApplicationTest {

    @Test
    public void loadsTimeZoneRulesFromTheAssetOnce() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof SimpleWalletApplication);
        // The jar has no rules of its own: this lookup is served by the app's asset loader.
        assertEquals(ZoneOffset.ofHours(2),
                ZoneId.of("Europe/Paris").getRules().getOffset(LocalDateTime.of(2021, 7, 1, 12, 0)));
        // Initialization has run: a later initializer is refused.
        assertEquals("Already initialized", assertThrows(IllegalStateException.class,
                () -> ZoneRulesInitializer.setInitializer(ZoneRulesInitializer.DO_NOTHING)).getMessage());

        // A second start finds the rules already registered and leaves them in place.
        new SimpleWalletApplication().onCreate();
        assertEquals(ZoneOffset.ofHours(1),
                ZoneId.of("Europe/Paris").getRules().getOffset(LocalDateTime.of(2021, 1, 1, 12, 0)));
    }
}
