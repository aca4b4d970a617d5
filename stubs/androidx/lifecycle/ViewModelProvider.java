package androidx.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.app.Fragment;

/**
 * Stand-in for androidx.lifecycle.ViewModelProvider: one view model per owner store and class,
 * created through its (Application) constructor with the owner's Application.
 */
public class ViewModelProvider {

    private final ViewModelStore store;
    private final Application application;

    public ViewModelProvider(ViewModelStoreOwner owner) {
        store = owner.getViewModelStore();
        Activity activity = owner instanceof Activity ? (Activity) owner : ((Fragment) owner).getActivity();
        application = activity.getApplication();
    }

    public <T extends ViewModel> T get(Class<T> modelClass) {
        String key = modelClass.getName();
        ViewModel viewModel = store.get(key);
        if (!modelClass.isInstance(viewModel)) {
            try {
                // Only an (Application) constructor is tried; the library's default factory also
                // creates view models that have a no-argument constructor.
                viewModel = modelClass.getConstructor(Application.class).newInstance(application);
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Cannot create an instance of " + modelClass, e);
            }
            store.put(key, viewModel);
        }
        return modelClass.cast(viewModel);
    }
}
