package app.summary.pairs;

import androidx.core.util.Pair;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

public final class FirstSourceObserver implements Observer
{
	public final CombinedLiveData mediator;
	public final LiveData otherSource;
	
	public FirstSourceObserver(final CombinedLiveData mediator_, final LiveData otherSource_)
	{
		mediator = mediator_;
		otherSource = otherSource_;
	}
	
	/**
	 * The update goes first in the pair. The second element is the other otherSource's current value,
	 * which may be null.
	 */
	@Override
	public final void onChanged(final Object updatedObj)
	{
		mediator.setValue(new Pair(updatedObj, otherSource.getValue()));
	}
}
