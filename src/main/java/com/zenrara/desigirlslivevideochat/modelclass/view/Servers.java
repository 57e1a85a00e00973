/*
 * Builds the server selection screen: a toolbar with up navigation, and a ViewPager whose tabs
 * come from a ServersPagerAdapter. AppConstants.serverListType chooses which free-servers fragment
 * fills the first tab, and a premium tab is always added after it. Selecting a tab moves the pager
 * and copies the tab's text into the toolbar title. The toolbar's navigation icon goes back like
 * the system back key.
 */
package com.zenrara.desigirlslivevideochat.modelclass.view;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zenrara.desigirlslivevideochat.R;
import com.zenrara.desigirlslivevideochat.modelclass.d.ServersPagerAdapter;
import com.zenrara.desigirlslivevideochat.modelclass.constants.AppConstants;

/**
 * Server selection screen with a free and a premium servers tab.
 */
public class Servers extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_servers);

        final Toolbar toolbar = findViewById(R.id.toolbarold);
        toolbar.setTitle("Free Servers");

        // getSupportActionBar returns this toolbar only after setSupportActionBar, so the two
        // calls below depend on this order.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        final ViewPager viewPager = findViewById(R.id.viewPager);

        final TabLayout tabLayout = findViewById(R.id.tabLayout);

        ServersPagerAdapter adapter = new ServersPagerAdapter(getSupportFragmentManager());

        Fragment serverListFragment;
        // If serverListType matches neither constant, no free tab is added and the premium tab
        // ends up at position 0.
        if (AppConstants.serverListType.equals(AppConstants.serverListTypeAdMob)) {
            serverListFragment = new FreeServersFragmentAdMob();
            adapter.addFragment(serverListFragment, "Free Servers");
        } else if (AppConstants.serverListType.equals(AppConstants.serverListTypeDefault)){
            serverListFragment = new ServersListFragment();
            adapter.addFragment(serverListFragment, "Free Servers");
        }

        adapter.addFragment(new VipServersFragment(), "Premium Servers");

        viewPager.setAdapter(adapter);


        // The tabs are built from the adapter's page titles, so this must come after setAdapter.
        tabLayout.setupWithViewPager(viewPager);

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
                // The tab text is the title passed to addFragment, for example "Premium Servers".
                toolbar.setTitle(tab.getText());

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }
        });

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Servers.super.onBackPressed();
            }
        });
    }
}
