package app.summary.pairs;

import androidx.core.util.Pair;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

public final class FirstSourceObserver implements Observer
{
	public final CombinedLiveData mediator;
	public final LiveData source;
	
	public FirstSourceObserver(final CombinedLiveData mediator_, final LiveData source_)
	{
		mediator = mediator_;
		source = source_;
	}
	
	/**
	 * The update goes first in the pair. The second element is the other source's current value,
	 * which may be null.
	 */
	@Override
	public final void onChanged(final Object updatedObj)
	{
		mediator.setValue(new Pair(updatedObj, source.getValue()));
	}
}
