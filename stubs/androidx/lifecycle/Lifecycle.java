package androidx.lifecycle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for androidx.lifecycle's Lifecycle (with the registry folded in): the owner moves the
 * state from its real callbacks and each observer is told of every change.
 */
public class Lifecycle {

    public enum State {
        DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED;

        public boolean isAtLeast(State state) {
            return compareTo(state) >= 0;
        }
    }

    private final List<LifecycleObserver> observers = new CopyOnWriteArrayList<>();
    private State state = State.INITIALIZED;

    public State getCurrentState() {
        return state;
    }

    /** Called by the owner; observers see the new state. */
    public void setCurrentState(State newState) {
        if (state == newState) {
            return;
        }
        state = newState;
        for (LifecycleObserver observer : observers) {
            observer.onStateChanged(newState);
        }
    }

    public void addObserver(LifecycleObserver observer) {
        observers.add(observer);
    }

    public void removeObserver(LifecycleObserver observer) {
        observers.remove(observer);
    }
}
