/*
 * Feeds a pager a fixed array of fragments, one page per element in array order, with an optional
 * parallel array of titles that is read by the same position.
 */
package app.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * Holds the given arrays as passed; pageTitles is null with the two-argument constructor.
 */
public class FragmentPagesAdapter extends FragmentPagerAdapter {
   public final Fragment[] pages;
   public final CharSequence[] pageTitles;

   public FragmentPagesAdapter(FragmentManager manager, Fragment[] pages) {
      super(manager);
      this.pages = pages;
      this.pageTitles = null;
   }

   public FragmentPagesAdapter(FragmentManager manager, Fragment[] pages, CharSequence[] pageTitles) {
      super(manager);
      this.pages = pages;
      this.pageTitles = pageTitles;
   }

   @Override
   public Fragment getItem(int position) {
      return pages[position];
   }

   @Override
   public int getCount() {
      return pages.length;
   }

   @Override
   public CharSequence getPageTitle(int position) {
      // When titles are given, the titles array must be at least as long as pages, or asking for a
      // later page's title throws ArrayIndexOutOfBoundsException.
      return pageTitles == null ? null : pageTitles[position];
   }
}
