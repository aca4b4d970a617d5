/*
 * Pairs two date sources: an emission from either one rebuilds the pair in source order, with the
 * other side's current, possibly null, value.
 */
package app.summary.pairs;

import androidx.core.util.Pair;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import org.threeten.bp.LocalDate;

public class CombinedLiveData extends MediatorLiveData<Pair<LocalDate, LocalDate>>
{
	public CombinedLiveData(final LiveData<LocalDate> source1, final LiveData<LocalDate> source2)
	{
		addSource(source1, new FirstSourceObserver(this, source2));
		addSource(source2, new SecondSourceObserver(this, source1));
	}
}
