package com.projects.witness.phonemecat;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Starts the app as Android would and turns to one of its pages. */
final class Screens {

    private Screens() {
    }

    /** Every clip lasts 200 ms, so MediaPlayer.create succeeds and completion can be awaited. */
    static MainActivity startApp() {
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(200, 0));
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Turns the pager to a page and returns the fragment shown there. */
    static Fragment page(MainActivity activity, int position) {
        ViewPager pager = activity.findViewById(R.id.viewpager_main_page);
        pager.setCurrentItem(position);
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.getUserVisibleHint()) {
                return fragment;
            }
        }
        throw new AssertionError("no page shown at " + position);
    }
}
