/*
 * Backs a three-page pager: getItem builds a new fragment for a position and getPageTitle looks up
 * that position's tab label through the stored context. Both map 0 to Board, 1 to Examples and
 * every other position to Quiz, and getCount keeps the pager from asking for more than three.
 */
package com.projects.witness.phonemecat;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * Supplies the main screen's three pages, Board, Examples and Quiz, and their tab titles.
 */
public class MainPagerAdapter extends FragmentPagerAdapter {

    /**
     * Used only by getPageTitle, to resolve the tab labels from string resources.
     */
    private Context mContext;

    public MainPagerAdapter(Context context, FragmentManager fm) {
        super(fm);
        mContext = context;
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            return new BoardFragment();
        } else if (position == 1) {
            return new ExamplesFragment();
        } else {
            return new QuizFragment();
        }
    }

    @Override
    public int getCount() {
        return 3;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (position == 0) {
            return mContext.getString(R.string.tab_board);
        } else if (position == 1) {
            return mContext.getString(R.string.tab_examples);
        } else {
            return mContext.getString(R.string.tab_quiz);
        }
    }
}
