package androidx.lifecycle;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for androidx.lifecycle.MediatorLiveData: a MutableLiveData that follows the sources
 * given to addSource. Sources are observed only while this holder has active observers.
 */
public class MediatorLiveData<T> extends MutableLiveData<T> {

    private final Map<LiveData<?>, Source<?>> sources = new LinkedHashMap<>();

    public <S> void addSource(LiveData<S> source, Observer<? super S> observer) {
        if (sources.containsKey(source)) {
            return;
        }
        Source<S> entry = new Source<>(source, observer);
        sources.put(source, entry);
        if (hasActiveObservers()) {
            entry.plug();
        }
    }

    public void removeSource(LiveData<?> source) {
        Source<?> entry = sources.remove(source);
        if (entry != null) {
            entry.unplug();
        }
    }

    @Override
    protected void onActive() {
        for (Source<?> entry : new ArrayList<>(sources.values())) {
            // A source removed by an earlier source's delivery stays unplugged.
            if (sources.get(entry.source) == entry) {
                entry.plug();
            }
        }
    }

    @Override
    protected void onInactive() {
        for (Source<?> entry : new ArrayList<>(sources.values())) {
            entry.unplug();
        }
    }

    private static final class Source<S> implements Observer<S> {
        final LiveData<S> source;
        final Observer<? super S> observer;
        int version = -1;

        Source(LiveData<S> source, Observer<? super S> observer) {
            this.source = source;
            this.observer = observer;
        }

        void plug() {
            source.observeForever(this);
        }

        void unplug() {
            source.removeObserver(this);
        }

        @Override
        public void onChanged(S value) {
            // A value already forwarded is not forwarded again when the source is plugged anew.
            if (version != source.getVersion()) {
                version = source.getVersion();
                observer.onChanged(value);
            }
        }
    }
}
