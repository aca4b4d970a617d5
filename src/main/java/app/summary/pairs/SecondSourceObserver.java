package app.summary.pairs;

import androidx.core.util.Pair;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import org.threeten.bp.LocalDate;

public final class SecondSourceObserver implements Observer
{
	public final CombinedLiveData mediator;
	public final LiveData otherSource;
	
	public SecondSourceObserver(final CombinedLiveData mediator_, final LiveData otherSource_)
	{
		mediator = mediator_;
		otherSource = otherSource_;
	}
	
	/**
	 * The update goes second in the pair. The first element is the other otherSource's current value,
	 * which may be null.
	 */
	@Override
	public final void onChanged(final Object updatedObj)
	{
		mediator.setValue(new Pair(otherSource.getValue(), (LocalDate) updatedObj));
	}
}
