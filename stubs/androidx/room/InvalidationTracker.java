// Stand-in for InvalidationTracker of Room: hands out LiveData that run their
// query off the main thread while observed, and again after a transaction that wrote one of their
// tables has ended (at once if observed, else on the next activation).
package androidx.room;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LiveData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public class InvalidationTracker {
    /** Runs the queries. */
    private static final Executor queryExecutor = AsyncTask.THREAD_POOL_EXECUTOR;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** Held weakly: a LiveData that nobody keeps is dropped. */
    private final Set<TrackedLiveData<?>> liveData = Collections.newSetFromMap(new WeakHashMap<>());

    /**
     * All constructor arguments are ignored, so view names are not expanded to their tables and
     * unknown table names raise no error, unlike Room.
     */
    public InvalidationTracker(RoomDatabase database, Map<String, String> shadowTables, Map<String, Set<String>> viewTables,
               String... tableNames) {
    }

    /**
     * inTransaction is ignored and the query always runs on a fixed thread pool; Room runs it on
     * the database's transaction or query executor.
     */
    public <T> LiveData<T> createLiveData(String[] tables, boolean inTransaction, Callable<T> callable) {
        TrackedLiveData<T> data = new TrackedLiveData<>(tables, callable);
        synchronized (liveData) {
            liveData.add(data);
        }
        return data;
    }

    /** Called when a transaction that wrote these tables has ended. */
    void changed(final Set<String> tables) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                List<TrackedLiveData<?>> all;
                synchronized (liveData) {
                    all = new ArrayList<>(liveData);
                }
                for (TrackedLiveData<?> data : all) {
                    if (!Collections.disjoint(data.tables, tables)) {
                        data.invalidate();
                    }
                }
            }
        });
    }

    static final class TrackedLiveData<T> extends LiveData<T> {
        final Set<String> tables = new HashSet<>();
        private final Callable<T> callable;
        private final AtomicBoolean invalid = new AtomicBoolean(true);
        private final AtomicBoolean computing = new AtomicBoolean(false);
        private final Runnable refresh = new Runnable() {
            @Override
            public void run() {
                refresh();
            }
        };

        TrackedLiveData(String[] tables, Callable<T> callable) {
            for (String table : tables) {
                this.tables.add(table.toLowerCase(Locale.ROOT));
            }
            this.callable = callable;
        }

        @Override
        protected void onActive() {
            queryExecutor.execute(refresh);
        }

        /** On the main thread. */
        void invalidate() {
            if (invalid.compareAndSet(false, true) && hasActiveObservers()) {
                queryExecutor.execute(refresh);
            }
        }

        private void refresh() {
            boolean computed;
            do {
                computed = false;
                if (computing.compareAndSet(false, true)) {
                    try {
                        T value = null;
                        while (invalid.compareAndSet(true, false)) {
                            computed = true;
                            try {
                                value = callable.call();
                            } catch (Exception e) {
                                throw new RuntimeException("Exception while computing database live data.", e);
                            }
                        }
                        if (computed) {
                            postValue(value);
                        }
                    } finally {
                        computing.set(false);
                    }
                }
            } while (computed && invalid.get());
        }
    }
}
