package app.summary.pairs;

import androidx.lifecycle.LiveData;

import d.n.r;

import org.threeten.bp.LocalDate;

public final class SecondSourceObserver implements r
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
	public final void a(final Object updatedObj)
	{
		mediator.k(new d.h.i.a(source.d(), (LocalDate) updatedObj));
	}
}
