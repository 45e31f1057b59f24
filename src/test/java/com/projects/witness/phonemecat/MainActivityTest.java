/*
 * Checks both activities under Robolectric. On the main screen the tabs must match the pager
 * adapter's three titles and pages, and the info button must launch InfoActivity. The info screen
 * must show its introduction as rendered text, with one banner placed in the ad container. Tabs
 * and pager are checked together, since selecting a tab must move the pager.
 */
package com.projects.witness.phonemecat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void mainScreenShowsThreeTabsOverTheFragmentsAndInfoOpensInfoScreen() {
        MainActivity activity = Screens.startApp();
        TabLayout tabs = activity.findViewById(R.id.tabs_main_page);
        ViewPager pager = activity.findViewById(R.id.viewpager_main_page);

        assertEquals(3, tabs.getTabCount());
        assertEquals("Board", tabs.getTabAt(0).getText().toString());
        assertEquals("Examples", tabs.getTabAt(1).getText().toString());
        assertEquals("Quiz", tabs.getTabAt(2).getText().toString());
        Class<?>[] pages = {BoardFragment.class, ExamplesFragment.class, QuizFragment.class};
        // Walking from the last tab back to the first makes every selection a real change of page,
        // since the pager opens on page 0.
        for (int i = pages.length - 1; i >= 0; i--) {
            tabs.getTabAt(i).select();
            assertEquals(i, pager.getCurrentItem());
            assertEquals(pages[i], Screens.page(activity, i).getClass());
        }

        activity.findViewById(R.id.info_button).performClick();
        // Robolectric records the intent instead of launching it, so the target class is read from
        // the recorded intent.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(InfoActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void infoScreenRendersIntroductionAndHoldsBanner() {
        InfoActivity activity = Robolectric.buildActivity(InfoActivity.class).setup().get();

        String info = ((TextView) activity.findViewById(R.id.info_string)).getText().toString();
        assertTrue(info.contains("Phonemes are the basic sounds that form words."));
        assertTrue(info.contains("phoneme master!"));
        // The introduction is expected to be converted from HTML before display; a raw paragraph
        // tag or non-breaking-space entity would show it was not.
        assertFalse(info.contains("<p>"));
        assertFalse(info.contains("&nbsp;"));

        ViewGroup adContainer = activity.findViewById(R.id.adInfoView);
        assertEquals(1, adContainer.getChildCount());
        View banner = adContainer.getChildAt(0);
        assertTrue(banner instanceof AdView);
    }
}
