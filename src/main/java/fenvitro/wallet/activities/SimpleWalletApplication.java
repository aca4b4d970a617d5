package fenvitro.wallet.activities;

import android.app.Application;

import app.assets.AssetLoader;
import app.assets.InitState;

import i.a.a.x.h_2;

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
            // Registration is refused once initialization has already run.
            if (h_2.a.get()) {
                throw new IllegalStateException("Already initialized");
            }
            // An initializer that is already set is never replaced; this throws instead.
            if (!h_2.b.compareAndSet(null, loader)) {
                throw new IllegalStateException("Initializer was already set, possibly with a default during initialization");
            }
        }
    }
}
