package d.n;

import androidx.lifecycle.LiveData;

/** Stand-in for the minified MutableLiveData: k(T) is setValue(T). */
public class q<T> extends LiveData<T> {

    public q(T value) {
        super(value);
    }

    public q() {
    }

    public void k(T value) {
        setValue(value);
    }

    @Override
    public void setValue(T value) {
        super.setValue(value);
    }
}
