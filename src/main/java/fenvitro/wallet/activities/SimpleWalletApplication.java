package fenvitro.wallet.activities;

import android.app.Application;

import app.assets.AssetLoader;
import app.assets.InitState;

import org.threeten.bp.zone.ZoneRulesInitializer;

/**
 * <p>
 * Default {@link Application} extension for the app.
 * <p>
 * Initializes the ThreeTenBP time zone rules before any Activity is created.
 */
public class SimpleWalletApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();

        // Load only once time zones metadata.
        if (!InitState.initialized.getAndSet(true)) {
            AssetLoader loader = new AssetLoader(this, "org/threeten/bp/TZDB.dat");
            // Registration is refused once initialization has already run, and an initializer
            // that is already set is never replaced; both throw instead.
            ZoneRulesInitializer.setInitializer(loader);
        }
    }
}
