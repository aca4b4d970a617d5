/*
 * Sorts categories so that every expense category comes before every income category, and by name
 * within each group. One shared stateless instance serves all callers.
 */
package app.fragments;

import app.category.Category;

import java.util.Comparator;

public final class CategoryComparator implements Comparator {
    public CategoryComparator() {
    }

    public static final CategoryComparator instance = new CategoryComparator();

    @Override public final int compare(Object o, Object o1) {
        Category left = (Category)o;
        Category right = (Category)o1;
        int res;
        if (left.isIncome == right.isIncome) {
            res = left.name.compareTo(right.name);
        } else {
            // The kinds differ, so the income side sorts later. For example, expense "Zoo" against
            // income "Apple" gives -1.
            res = left.isIncome ? 1 : -1;
        }
        return res;
    }
}
