package androidx.lifecycle;

/** Stand-in for androidx.lifecycle.Observer: told of each value a LiveData delivers. */
public interface Observer<T> {
    void onChanged(T t);
}
