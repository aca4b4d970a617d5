package androidx.lifecycle;

/** Stand-in for androidx.lifecycle.ViewModelStoreOwner: activities and fragments. */
public interface ViewModelStoreOwner {
    ViewModelStore getViewModelStore();
}
