/*
 * Stand-in for threetenbp's TzdbZoneRulesProvider under its minified name: reads the whole stream
 * into the real org.threeten.bp.zone.TzdbZoneRulesProvider at construction.
 */
package i.a.a.x;

import org.threeten.bp.zone.TzdbZoneRulesProvider;

import java.io.InputStream;

public final class c_2 {
    public final TzdbZoneRulesProvider provider;

    public c_2(InputStream stream) {
        provider = new TzdbZoneRulesProvider(stream);
    }
}
