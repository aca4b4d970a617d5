package d.n;

import androidx.arch.core.util.Function;
import androidx.lifecycle.Observer;

/** Stand-in for the minified map bridge: each source value goes through fn into the mediator. */
public class y<X, Y> implements Observer<X> {

    private final o<Y> mediator;
    private final Function<X, Y> fn;

    public y(o<Y> mediator, Function<X, Y> fn) {
        this.mediator = mediator;
        this.fn = fn;
    }

    @Override
    public void onChanged(X x) {
        mediator.setValue(fn.apply(x));
    }
}
