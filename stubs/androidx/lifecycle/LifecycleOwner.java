package androidx.lifecycle;

/** Stand-in for androidx.lifecycle.LifecycleOwner: activities and fragments. */
public interface LifecycleOwner {
    Lifecycle getLifecycle();
}
