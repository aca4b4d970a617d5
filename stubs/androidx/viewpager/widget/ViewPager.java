// Stand-in for androidx.viewpager.widget.ViewPager: a ViewGroup that instantiates every page of its
// adapter at its first measure (when the page containers can be found) and shows only the current
// page, full size; pages change through setCurrentItem (tabs), not by swiping.
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class ViewPager extends ViewGroup {

    /**
     * Only onPageSelected is declared. The library's interface also has onPageScrolled and
     * onPageScrollStateChanged.
     */
    public interface OnPageChangeListener {
        void onPageSelected(int position);
    }

    private PagerAdapter adapter;
    /** The object of each page, null until the pages are instantiated. */
    private Object[] items;
    private int currentItem;
    private final List<OnPageChangeListener> listeners = new ArrayList<>();

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(PagerAdapter newAdapter) {
        if (adapter != null && items != null) {
            adapter.startUpdate(this);
            for (int i = 0; i < items.length; i++) {
                adapter.destroyItem(this, i, items[i]);
            }
            adapter.finishUpdate(this);
        }
        adapter = newAdapter;
        items = null;
        currentItem = 0;
        requestLayout();
    }

    public PagerAdapter getAdapter() {
        return adapter;
    }

    /** Nothing to do: every page stays instantiated anyway. */
    public void setOffscreenPageLimit(int limit) {
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int item) {
        if (adapter == null || adapter.getCount() == 0) {
            return;
        }
        item = Math.max(0, Math.min(item, adapter.getCount() - 1));
        if (item == currentItem) {
            return;
        }
        // The page switches at once, with no scroll animation. The library scrolls smoothly once
        // the first layout is done.
        currentItem = item;
        if (items != null) {
            adapter.startUpdate(this);
            adapter.setPrimaryItem(this, item, items[item]);
            adapter.finishUpdate(this);
            showCurrent();
        }
        for (OnPageChangeListener listener : new ArrayList<>(listeners)) {
            listener.onPageSelected(item);
        }
    }

    public void addOnPageChangeListener(OnPageChangeListener listener) {
        listeners.add(listener);
    }

    public void removeOnPageChangeListener(OnPageChangeListener listener) {
        listeners.remove(listener);
    }

    private void populate() {
        int count = adapter.getCount();
        items = new Object[count];
        adapter.startUpdate(this);
        for (int i = 0; i < count; i++) {
            items[i] = adapter.instantiateItem(this, i);
        }
        if (count > 0) {
            currentItem = Math.min(currentItem, count - 1);
            adapter.setPrimaryItem(this, currentItem, items[currentItem]);
        }
        adapter.finishUpdate(this);
    }

    private void showCurrent() {
        Object current = items != null && currentItem < items.length ? items[currentItem] : null;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Pages other than the current one are made GONE. The library keeps them visible and
            // laid out side by side.
            child.setVisibility(current != null && adapter.isViewFromObject(child, current) ? VISIBLE : GONE);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
        if (adapter != null && items == null) {
            populate();
        }
        showCurrent();
        int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                child.layout(getPaddingLeft(), getPaddingTop(),
                        getPaddingLeft() + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
            }
        }
    }
}
