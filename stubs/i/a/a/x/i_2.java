/*
 * Stand-in for threetenbp's ZoneRulesProvider under its minified name: registration hands on to
 * org.threeten.bp.zone.ZoneRulesProvider.
 */
package i.a.a.x;

import org.threeten.bp.zone.ZoneRulesProvider;

public final class i_2 {
    private i_2() {
    }

    /** registerProvider */
    public static void d(c_2 provider) {
        ZoneRulesProvider.registerProvider(provider.provider);
    }
}
