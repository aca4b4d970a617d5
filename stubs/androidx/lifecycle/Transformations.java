package androidx.lifecycle;

import androidx.arch.core.util.Function;

/**
 * Stand-in for androidx.lifecycle.Transformations: switchMap, and the observer through which map
 * feeds its result.
 */
public class Transformations {

    /**
     * Follows the LiveData that fn returns for each value of source, including null and equal
     * values; the same instance as before is kept as it is, null means no inner source.
     */
    public static <X, Y> LiveData<Y> switchMap(LiveData<X> source, final Function<X, LiveData<Y>> fn) {
        final MediatorLiveData<Y> result = new MediatorLiveData<>();
        result.addSource(source, new Observer<X>() {
            private LiveData<Y> inner;

            @Override
            public void onChanged(X x) {
                LiveData<Y> next = fn.apply(x);
                if (next == inner) {
                    return;
                }
                if (inner != null) {
                    result.removeSource(inner);
                }
                inner = next;
                if (inner != null) {
                    result.addSource(inner, result::setValue);
                }
            }
        });
        return result;
    }

    /** The source observer of map: each source value goes through fn into the mediator. */
    public static class MapObserver<X, Y> implements Observer<X> {

        private final MediatorLiveData<Y> mediator;
        private final Function<X, Y> fn;

        public MapObserver(MediatorLiveData<Y> mediator, Function<X, Y> fn) {
            this.mediator = mediator;
            this.fn = fn;
        }

        @Override
        public void onChanged(X x) {
            mediator.setValue(fn.apply(x));
        }
    }
}
