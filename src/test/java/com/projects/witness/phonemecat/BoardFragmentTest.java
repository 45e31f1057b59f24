/*
 * Drives the board page under Robolectric and checks the life cycle of its private mMediaPlayer,
 * read by reflection, and the audio focus seen by the shadow AudioManager. Each test starts the
 * app fresh, and Screens.startApp gives every clip a 200 ms length, so idling the main looper past
 * that lets the completion callback run. The tests require one player at a time, and require that
 * player to be released with the field nulled when a clip ends, when focus is lost for good or
 * when the fragment stops.
 */
package com.projects.witness.phonemecat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.widget.ImageView;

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
public class BoardFragmentTest {

    private MainActivity mActivity;
    private BoardFragment mBoard;
    private ShadowAudioManager mAudio;

    @Before
    public void openBoard() {
        mActivity = Screens.startApp();
        mBoard = (BoardFragment) Screens.page(mActivity, 0);
        mAudio = shadowOf((AudioManager) mActivity.getSystemService(Context.AUDIO_SERVICE));
    }

    /**
     * Reads the player by field name, so renaming mMediaPlayer in BoardFragment breaks every check
     * that uses this.
     */
    private MediaPlayer player() {
        return ReflectionHelpers.getField(mBoard, "mMediaPlayer");
    }

    @Test
    public void tapPlaysThatPhonemeAndReleasesWhenItEnds() {
        ImageView first = mBoard.getView().findViewById(R.id.phoneme_ii);
        assertEquals(R.drawable.i_phoneme, shadowOf(first.getDrawable()).getCreatedFromResId());
        first.performClick();
        MediaPlayer firstPlayer = player();
        assertEquals(R.raw.phoneme_ii, shadowOf(firstPlayer).getSourceResId());
        assertEquals(State.STARTED, shadowOf(firstPlayer).getState());
        assertEquals(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT, mAudio.getLastAudioFocusRequest().durationHint);

        // Tapping a second phoneme while the first still plays must release the first player
        // before the new one is made.
        mBoard.getView().findViewById(R.id.phoneme_j).performClick();
        assertEquals(State.END, shadowOf(firstPlayer).getState());
        MediaPlayer secondPlayer = player();
        assertEquals(R.raw.phoneme_j, shadowOf(secondPlayer).getSourceResId());

        // 300 ms is past the 200 ms clip length, so the second clip completes here and its player
        // must be freed.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        assertEquals(State.END, shadowOf(secondPlayer).getState());
        assertNull(player());
        // Focus must be given up with the same listener that requested it, or the request would
        // stay held.
        assertEquals(mAudio.getLastAudioFocusRequest().listener, mAudio.getLastAbandonedAudioFocusListener());
    }

    @Test
    public void focusLossPausesGainRestartsPermanentLossAndStopRelease() {
        mBoard.getView().findViewById(R.id.phoneme_theta).performClick();
        MediaPlayer playing = player();
        assertEquals(R.raw.phoneme_theta, shadowOf(playing).getSourceResId());
        AudioManager.OnAudioFocusChangeListener focus = mAudio.getLastAudioFocusRequest().listener;

        // Moves playback 100 ms into the 200 ms clip before focus is taken away.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
        ShadowLooper.idleMainLooper();
        assertEquals(State.PAUSED, shadowOf(playing).getState());
        // A transient loss must pause and also rewind to 0, so regaining focus plays the phoneme
        // again from its start.
        assertEquals(0, playing.getCurrentPosition());
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        assertEquals(State.STARTED, shadowOf(playing).getState());
        // A permanent loss releases the player instead of pausing it, leaving the field null.
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
        assertEquals(State.END, shadowOf(playing).getState());
        assertNull(player());

        mBoard.getView().findViewById(R.id.phoneme_s).performClick();
        MediaPlayer stopped = player();
        // onStop is called directly to check that leaving the screen frees a player that is still
        // mid-clip.
        mBoard.onStop();
        assertEquals(State.END, shadowOf(stopped).getState());
        assertNull(player());
    }
}
