/*
 * Checks the examples page, where a spinner picks which of three lists is visible. Each row shows
 * example words, a coloured phonetic transcription and an image, and tapping a row plays a phoneme
 * clip followed by a word clip. The private mPhonemePlayer and mWordPlayer fields are read by
 * reflection. The 200 ms clip length from Screens.startApp lets the test step through the two-clip
 * sequence by idling the main looper. The focus request and its abandonment are expected to use
 * one listener.
 */
package com.projects.witness.phonemecat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAudioManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class ExamplesFragmentTest {

    private MainActivity mActivity;
    private ExamplesFragment mExamples;
    private View mRoot;

    @Before
    public void openExamples() {
        mActivity = Screens.startApp();
        mExamples = (ExamplesFragment) Screens.page(mActivity, 1);
        mRoot = mExamples.getView();
    }

    /**
     * A spinner selection reaches its listener only through the main looper, so the looper is
     * idled before the list's visibility is read.
     */
    private ListView choose(int spinnerPosition, int listId) {
        Spinner spinner = mRoot.findViewById(R.id.list_spinner);
        spinner.setSelection(spinnerPosition);
        ShadowLooper.idleMainLooper();
        return mRoot.findViewById(listId);
    }

    @Test
    public void spinnerShowsOnlyTheChosenList() {
        // The arrays are parallel: spinner position n shows lists[n], which must hold rows[n]
        // entries, 44 rows across all three lists.
        int[] lists = {R.id.list_monophthongs, R.id.list_diphthongs, R.id.list_consonants};
        int[] rows = {12, 8, 24};
        // The order 1, 2, 0 ends on the first list, so each choice must also hide the list shown
        // before it, not just the default one.
        for (int chosen : new int[]{1, 2, 0}) {
            ListView shown = choose(chosen, lists[chosen]);
            assertEquals(rows[chosen], shown.getAdapter().getCount());
            for (int list : lists) {
                int expected = list == lists[chosen] ? View.VISIBLE : View.GONE;
                assertEquals(expected, mRoot.findViewById(list).getVisibility());
            }
        }
    }

    @Test
    public void rowShowsWordsAndColouredTranscriptionWithoutTags() {
        ListView diphthongs = choose(1, R.id.list_diphthongs);
        // Row 3 of the diphthong list is built straight from the adapter with no view to recycle,
        // so the row layout is inflated fresh.
        View row = diphthongs.getAdapter().getView(3, null, diphthongs);

        assertEquals("they", ((TextView) row.findViewById(R.id.first_word_normal)).getText().toString());
        assertEquals("great", ((TextView) row.findViewById(R.id.third_word_normal)).getText().toString());
        CharSequence phonetic = ((TextView) row.findViewById(R.id.second_word_phonetic)).getText();
        // The shown text must have its markup tags stripped, yet carry exactly one colour span
        // covering only the phoneme's letters inside the slashes.
        assertEquals("/me\u026ak/", phonetic.toString());
        ForegroundColorSpan[] colours = ((Spanned) phonetic).getSpans(0, phonetic.length(), ForegroundColorSpan.class);
        assertEquals(1, colours.length);
        assertEquals(0xffcc0029, colours[0].getForegroundColor());
        assertEquals("e\u026a", phonetic.subSequence(((Spanned) phonetic).getSpanStart(colours[0]),
                ((Spanned) phonetic).getSpanEnd(colours[0])).toString());
        assertEquals(R.drawable.phoneme_15,
                shadowOf(((ImageView) row.findViewById(R.id.image)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void tapPlaysPhonemeThenWordThenReleasesBoth() {
        ListView consonants = choose(2, R.id.list_consonants);
        ShadowAudioManager audio = shadowOf((AudioManager) mActivity.getSystemService(Context.AUDIO_SERVICE));

        // Position 1 of the consonant list is the row whose clips are phoneme_f and
        // phoneme_f_example.
        consonants.performItemClick(null, 1, 1);
        MediaPlayer phoneme = ReflectionHelpers.getField(mExamples, "mPhonemePlayer");
        MediaPlayer word = ReflectionHelpers.getField(mExamples, "mWordPlayer");
        assertEquals(R.raw.phoneme_f, shadowOf(phoneme).getSourceResId());
        assertEquals(R.raw.phoneme_f_example, shadowOf(word).getSourceResId());
        assertEquals(State.STARTED, shadowOf(phoneme).getState());
        // Both players exist from the tap, but the word player only waits prepared while the
        // phoneme plays.
        assertEquals(State.PREPARED, shadowOf(word).getState());

        // After 250 ms the 200 ms phoneme clip is over and the word clip has started, while the
        // phoneme player is not yet released.
        ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS);
        assertEquals(State.PAUSED, shadowOf(phoneme).getState());
        assertEquals(State.STARTED, shadowOf(word).getState());

        // Another 250 ms ends the word clip, after which both players must be released.
        ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS);
        assertEquals(State.END, shadowOf(phoneme).getState());
        assertEquals(State.END, shadowOf(word).getState());
        assertNull(ReflectionHelpers.getField(mExamples, "mPhonemePlayer"));
        assertEquals(audio.getLastAudioFocusRequest().listener, audio.getLastAbandonedAudioFocusListener());

        // Tapping row 0 and stopping at once checks that onStop frees the word player even before
        // it has started.
        consonants.performItemClick(null, 0, 0);
        MediaPlayer stopped = ReflectionHelpers.getField(mExamples, "mWordPlayer");
        mExamples.onStop();
        assertEquals(State.END, shadowOf(stopped).getState());
    }
}
