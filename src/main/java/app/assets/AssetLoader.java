package app.assets;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

import org.threeten.bp.zone.TzdbZoneRulesProvider;
import org.threeten.bp.zone.ZoneRulesInitializer;
import org.threeten.bp.zone.ZoneRulesProvider;

/**
 * <p>
 * Loads the time zone rules from a file in the app assets.
 */
public final class AssetLoader extends ZoneRulesInitializer {

    public final Context context;
    public final String assetName;

    public AssetLoader(Context context, String assetName) {
        this.context = context;
        this.assetName = assetName;
    }

    /**
     * Reads the rules from the asset and registers them once the stream is closed.
     */
    @Override
    public void initializeProviders() {
        // The stream is closed in the finally block before the provider is passed on, so
        // TzdbZoneRulesProvider has to take everything it needs from the stream in its constructor.
        InputStream is = null;
        TzdbZoneRulesProvider provider;
        try {
            is = context.getAssets().open(assetName);
            provider = new TzdbZoneRulesProvider(is);
        } catch (IOException ex) {
            // initializeProviders() declares no checked exceptions, so a missing or unreadable
            // asset becomes an unchecked exception that names the asset.
            throw new IllegalStateException(assetName + " missing from assets", ex);
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException ex2) {
                    // ignore failures on close
                }
            }
        }
        // This runs only if the asset was opened and parsed without an IOException.
        ZoneRulesProvider.registerProvider(provider);
    }
}
