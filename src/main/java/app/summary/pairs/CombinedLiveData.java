package app.summary.pairs;

import androidx.lifecycle.LiveData;

import d.n.o;

import org.threeten.bp.LocalDate;

public class CombinedLiveData extends o<d.h.i.a<LocalDate, LocalDate>>
{
	/**
	 * Each observer holds the other source, so a change in either one re-emits the pair with
	 * source1 first.
	 */
	public CombinedLiveData(final LiveData<LocalDate> source1, final LiveData<LocalDate> source2)
	{
		l(source1, new FirstSourceObserver(this, source2));
		l(source2, new SecondSourceObserver(this, source1));
	}
}
