package d.n;

import androidx.lifecycle.Observer;

/** Stand-in for the minified LiveData observer: a(T) is onChanged(T). */
public interface r<T> extends Observer<T> {

    void a(T t);

    @Override
    default void onChanged(T t) {
        a(t);
    }
}
