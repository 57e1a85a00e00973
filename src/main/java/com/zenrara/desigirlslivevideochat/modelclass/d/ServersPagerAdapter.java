/*
 * Holds pages and titles in two parallel lists that addFragment appends together, so index i in
 * one matches index i in the other.
 */
package com.zenrara.desigirlslivevideochat.modelclass.d;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * Pages of the servers screen, each with its tab title.
 */
public class ServersPagerAdapter extends FragmentPagerAdapter {
    private final ArrayList<Fragment> fragments = new ArrayList<>();
    private final ArrayList<String> titles = new ArrayList<>();

    public ServersPagerAdapter(FragmentManager fm) {
        // Only the visible page is resumed; the others are held at started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    /**
     * Adds a page with its title.
     */
    public void addFragment(Fragment fragment, String title) {
        // Add every page before the pager gets this adapter, since getCount reads the list size.
        fragments.add(fragment);
        titles.add(title);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
