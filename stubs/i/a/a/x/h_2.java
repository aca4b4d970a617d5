/*
 * Stand-in for threetenbp's ZoneRulesInitializer under its minified name. It extends the real
 * org.threeten.bp.zone.ZoneRulesInitializer, and setting an initializer into b also hands it on
 * to ZoneRulesInitializer.setInitializer, so the app's loader is the one that supplies the rules.
 */
package i.a.a.x;

import org.threeten.bp.zone.ZoneRulesInitializer;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public abstract class h_2 extends ZoneRulesInitializer {
    /** Set once the providers have been initialized. */
    public static final AtomicBoolean a = new AtomicBoolean();
    /** The initializer; a successful compareAndSet registers it with threetenbp. */
    public static final Holder b = new Holder();

    /** Holds the initializer like an AtomicReference, and hands the one it takes on to threetenbp. */
    public static final class Holder {
        private final AtomicReference<h_2> initializer = new AtomicReference<>();

        public boolean compareAndSet(h_2 expect, h_2 update) {
            if (!initializer.compareAndSet(expect, update)) {
                return false;
            }
            ZoneRulesInitializer.setInitializer(update);
            return true;
        }
    }

    /** initializeProviders */
    public abstract void a();

    @Override
    protected void initializeProviders() {
        a.set(true);
        a();
    }
}
