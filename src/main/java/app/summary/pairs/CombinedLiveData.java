package app.summary.pairs;

import androidx.core.util.Pair;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import i.a.a.e_2;

public class CombinedLiveData extends MediatorLiveData<Pair<e_2, e_2>>
{
	/**
	 * Each observer holds the other source, so a change in either one re-emits the pair with
	 * source1 first.
	 */
	public CombinedLiveData(final LiveData<e_2> source1, final LiveData<e_2> source2)
	{
		addSource(source1, new FirstSourceObserver(this, source2));
		addSource(source2, new SecondSourceObserver(this, source1));
	}
}
