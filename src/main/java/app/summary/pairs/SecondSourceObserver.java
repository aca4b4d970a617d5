package app.summary.pairs;

import androidx.core.util.Pair;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import org.threeten.bp.LocalDate;

public final class SecondSourceObserver implements Observer
{
	public final CombinedLiveData mediator;
	public final LiveData source;
	
	public SecondSourceObserver(final CombinedLiveData mediator_, final LiveData source_)
	{
		mediator = mediator_;
		source = source_;
	}
	
	/**
	 * The update goes second in the pair. The first element is the other source's current value,
	 * which may be null.
	 */
	@Override
	public final void onChanged(final Object updatedObj)
	{
		mediator.setValue(new Pair(source.getValue(), (LocalDate) updatedObj));
	}
}
