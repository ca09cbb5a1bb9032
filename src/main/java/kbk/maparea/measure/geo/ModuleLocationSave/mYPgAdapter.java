/*
 * Serves ViewPager pages from a list of fragments, kept in the order addFrag received them. The
 * page count is the list size, so fragments added after the pager reads the count need the usual
 * FragmentPagerAdapter notification.
 */
package kbk.maparea.measure.geo.ModuleLocationSave;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class mYPgAdapter extends FragmentPagerAdapter {
    ArrayList<Fragment> allfrag = new ArrayList<>();

    public mYPgAdapter(FragmentManager supportFragmentManager) {

        super(supportFragmentManager);
    }

    @Override
    public Fragment getItem(int position) {

        // A position at or beyond the number of added fragments throws an
        // IndexOutOfBoundsException.
        return allfrag.get(position);
    }

    void addFrag(Fragment f) {
        allfrag.add(f);
    }

    @Override
    public int getCount() {
        return allfrag.size();
    }
}
