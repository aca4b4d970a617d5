package androidx.lifecycle;

/** Stand-in for androidx.lifecycle's state observer: told of each state its owner reaches. */
public interface LifecycleObserver {
    void onStateChanged(Lifecycle.State state);
}
