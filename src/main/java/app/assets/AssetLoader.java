package app.assets;

import android.content.Context;

import i.a.a.x.c_2;
import i.a.a.x.h_2;
import i.a.a.x.i_2;

import java.io.IOException;
import java.io.InputStream;

/**
 * <p>
 * Loads the time zone rules from a file in the app assets.
 */
public final class AssetLoader extends h_2 {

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
    public void a() {
        // The stream is closed in the finally block before the provider is passed on, so c_2 has
        // to take everything it needs from the stream in its constructor.
        InputStream is = null;
        c_2 provider;
        try {
            is = context.getAssets().open(assetName);
            provider = new c_2(is);
        } catch (IOException ex) {
            // a() declares no checked exceptions, so a missing or unreadable asset becomes an
            // unchecked exception that names the asset.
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
        i_2.d(provider);
    }
}
