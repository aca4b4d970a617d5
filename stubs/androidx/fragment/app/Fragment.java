package androidx.fragment.app;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

/**
 * Stand-in for androidx.fragment's Fragment, built on android.app.Fragment: the framework's
 * FragmentManager runs it, inflates it from layout and routes results, permission results and
 * context-menu items to it, and subclasses override the framework callbacks themselves. Moves
 * its Lifecycle, and its view's, from the real callbacks.
 */
public class Fragment extends android.app.Fragment implements LifecycleOwner, ViewModelStoreOwner {

    private final Lifecycle lifecycle = new Lifecycle();
    private final ViewModelStore viewModelStore = new ViewModelStore();
    private Lifecycle viewLifecycle;
    /** The arguments. */
    public Bundle mArguments;
    /** The manager this fragment is in. */
    public FragmentManager mFragmentManager;
    /** The tag. */
    public String mTag;

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    @Override
    public ViewModelStore getViewModelStore() {
        return viewModelStore;
    }

    /**
     * The view's owner: it follows this fragment's state until onDestroyView destroys it; the next
     * view gets a new one.
     */
    public LifecycleOwner getViewLifecycleOwner() {
        if (viewLifecycle == null) {
            viewLifecycle = new Lifecycle();
            viewLifecycle.setCurrentState(lifecycle.getCurrentState());
        }
        Lifecycle owned = viewLifecycle;
        return () -> owned;
    }

    /**
     * The child manager as the support type (the framework's getChildFragmentManager is final).
     */
    public FragmentManager getChildSupportFragmentManager() {
        return new FragmentManager(getChildFragmentManager());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mArguments = getArguments();
        mTag = getTag();
        mFragmentManager = new FragmentManager(getFragmentManager());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        moveTo(Lifecycle.State.CREATED);
    }

    @Override
    public void onStart() {
        super.onStart();
        moveTo(Lifecycle.State.STARTED);
    }

    @Override
    public void onResume() {
        super.onResume();
        moveTo(Lifecycle.State.RESUMED);
    }

    @Override
    public void onPause() {
        super.onPause();
        moveTo(Lifecycle.State.STARTED);
    }

    @Override
    public void onStop() {
        super.onStop();
        moveTo(Lifecycle.State.CREATED);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (viewLifecycle != null) {
            viewLifecycle.setCurrentState(Lifecycle.State.DESTROYED);
            viewLifecycle = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        lifecycle.setCurrentState(Lifecycle.State.DESTROYED);
    }

    public Context requireContext() {
        Context context = getContext();
        if (context == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return context;
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        mArguments = args;
    }

    private void moveTo(Lifecycle.State state) {
        lifecycle.setCurrentState(state);
        if (viewLifecycle != null) {
            viewLifecycle.setCurrentState(state);
        }
    }
}
