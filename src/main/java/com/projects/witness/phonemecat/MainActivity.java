/*
 * The launch screen initializes the mobile ads SDK, then puts tabbed pages from MainPagerAdapter
 * into a ViewPager whose tabs are linked to a TabLayout. intentChange opens InfoActivity.
 */
package com.projects.witness.phonemecat;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.google.android.gms.ads.MobileAds;

public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");

        ViewPager mainPager = findViewById(R.id.viewpager_main_page);
        TabLayout tabLayout = findViewById(R.id.tabs_main_page);
        MainPagerAdapter pagerAdapter = new MainPagerAdapter(this, getSupportFragmentManager());
        mainPager.setAdapter(pagerAdapter);
        // setupWithViewPager builds the tabs from the adapter's pages, so the adapter must be set
        // on the pager first.
        tabLayout.setupWithViewPager(mainPager);
    }

    /**
     * The public void method taking a single View matches the signature a layout's android:onClick
     * attribute needs, so a view can call it directly.
     */
    public void intentChange(View view) {
        Intent intent = new Intent(this, InfoActivity.class);
        startActivity(intent);
    }
}
