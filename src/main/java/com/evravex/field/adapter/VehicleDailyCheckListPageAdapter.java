/*
 * Supplies the two pages of the vehicle daily checklist pager: the external checklist at position
 * 0 and the internal one at position 1, with matching tab titles.
 */
package com.evravex.field.adapter;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.evravex.field.fragment.checklist.ExternalCheckListFragment;
import com.evravex.field.fragment.checklist.InternalCheckListFragment;

public class VehicleDailyCheckListPageAdapter extends FragmentPagerAdapter {

    public VehicleDailyCheckListPageAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // getCount limits the pager to positions 0 and 1; any other position would get null here.
        switch (position) {
            case 0:
                return new ExternalCheckListFragment();

            case 1:
                return new InternalCheckListFragment();

        }
        return null;

    }

    @Override
    public int getCount() {
        return 2;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Titles follow the same position order as getItem.
        switch (position) {
            case 0:
                return "External";

            case 1:
                return "Internal";
        }
        return null;
    }
}
