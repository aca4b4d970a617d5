package app.assets;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Set once the time zone rules loader has been registered, so that it is registered only once.
 */
public final class InitState {
    public static final AtomicBoolean initialized = new AtomicBoolean();
}
