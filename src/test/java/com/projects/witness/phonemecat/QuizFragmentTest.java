/*
 * Plays the quiz page as a user would, working out each right answer from the clip the fragment is
 * playing. playRound presses a difficulty button and answers every question right or wrong. After
 * each answer it checks the sound, the indicator lights and the score, and it checks the
 * end-of-round views once the round is over. Other tests check that a new clip frees only the
 * player it replaces, and that each right choice is the image the examples pair with the same
 * phoneme.
 */
package com.projects.witness.phonemecat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAudioManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class QuizFragmentTest {

    private View mRoot;
    private QuizFragment mQuiz;
    /** The right choice (1 to 3) for each question clip, read from the questions' own tables. */
    private final Map<Integer, Integer> mAnswerByClip = new HashMap<>();

    /**
     * The fragment's question order is shuffled, so the current question is found from the source
     * of mMediaPlayer; this holds only while the question clip, not a feedback clip, is loaded.
     */
    private int shownAnswer() {
        MediaPlayer question = ReflectionHelpers.getField(mQuiz, "mMediaPlayer");
        return mAnswerByClip.get(shadowOf(question).getSourceResId());
    }

    /**
     * Gives the drawable resource a light was last set to, so its on or off state can be compared
     * by id.
     */
    private int light(int id) {
        return shadowOf(((ImageView) mRoot.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private String text(int id) {
        return ((TextView) mRoot.findViewById(id)).getText().toString();
    }

    /**
     * questions must equal the round length the button sets, because the end-of-round views are
     * checked straight after the last answer.
     */
    private void playRound(int difficultyButton, int questions, boolean right) {
        int[] choices = {R.id.choice_1, R.id.choice_2, R.id.choice_3};
        mRoot.findViewById(difficultyButton).performClick();
        assertEquals(View.GONE, mRoot.findViewById(R.id.beginners_button).getVisibility());
        assertEquals("0", text(R.id.score));
        ShadowAudioManager audio = shadowOf((AudioManager) mRoot.getContext().getSystemService(Context.AUDIO_SERVICE));
        assertEquals(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT, audio.getLastAudioFocusRequest().durationHint);
        for (int asked = 1; asked <= questions; asked++) {
            int answer = shownAnswer();
            assertFalse(text(R.id.question).isEmpty() || text(R.id.question).contains("<"));
            ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
            // answer % 3 + 1 always picks a wrong option: 1 gives 2, 2 gives 3 and 3 gives 1.
            int choice = right ? answer : answer % 3 + 1;
            mRoot.findViewById(choices[choice - 1]).performClick();
            MediaPlayer feedback = ReflectionHelpers.getField(mQuiz, "mMediaPlayer");
            assertEquals(right ? R.raw.correct : R.raw.incorrect, shadowOf(feedback).getSourceResId());
            assertEquals(right ? R.drawable.green_button_on : R.drawable.green_button_off, light(R.id.correct_button));
            assertEquals(right ? R.drawable.red_button_off : R.drawable.red_button_on, light(R.id.wrong_button));
            assertEquals(String.valueOf(right ? asked : 0), text(R.id.score));
            // After 500 ms both lights must be off again and the next question loaded.
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
            assertEquals(R.drawable.green_button_off, light(R.id.correct_button));
            assertEquals(R.drawable.red_button_off, light(R.id.wrong_button));
        }
        assertEquals(View.VISIBLE, mRoot.findViewById(R.id.final_score).getVisibility());
        assertEquals(View.GONE, mRoot.findViewById(R.id.question).getVisibility());
    }

    @Test
    public void roundsEndWithScoreAndMessageAndBackStartsAnother() {
        // Draws all 44 questions to map every question clip to its right choice, because the
        // fragment may ask any of them.
        QuestionLibrary library = new QuestionLibrary();
        for (int i = 0; i < 44; i++) {
            library.getQuestionString();
            mAnswerByClip.put(library.getmAudioResourceId(), library.getCorrectAnswer(library.getCurrentQuestion()));
        }
        MainActivity activity = Screens.startApp();
        mQuiz = (QuizFragment) Screens.page(activity, 2);
        mRoot = mQuiz.getView();

        // Beginners means 15 questions; answering all of them right must give 15 and the top-score
        // message.
        playRound(R.id.beginners_button, 15, true);
        assertEquals("15", text(R.id.final_score));
        assertEquals(activity.getString(R.string.top_score), text(R.id.congratulation_text));

        mRoot.findViewById(R.id.back_button).performClick();
        assertEquals(View.VISIBLE, mRoot.findViewById(R.id.intermediate_button).getVisibility());
        assertEquals(View.GONE, mRoot.findViewById(R.id.final_score).getVisibility());

        // Intermediate means 30 questions; answering all of them wrong must give 0 and the
        // low-score message.
        playRound(R.id.intermediate_button, 30, false);
        assertEquals("0", text(R.id.final_score));
        assertEquals(activity.getString(R.string.low_score), text(R.id.congratulation_text));
    }

    @Test
    public void eachNewClipFreesThePlayerItCutsOffAndLeavesTheNewOneAlone() {
        MainActivity activity = Screens.startApp();
        // Clips last 1000 ms here, longer than any wait below, so no clip ends by itself and every
        // END state comes from a release.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        mQuiz = (QuizFragment) Screens.page(activity, 2);
        mRoot = mQuiz.getView();
        mRoot.findViewById(R.id.beginners_button).performClick();
        MediaPlayer question = ReflectionHelpers.getField(mQuiz, "mMediaPlayer");
        mRoot.findViewById(R.id.choice_1).performClick();
        MediaPlayer feedback = ReflectionHelpers.getField(mQuiz, "mMediaPlayer");
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(question).getState());
        // By 500 ms the next question's player has replaced and freed the feedback one.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        MediaPlayer next = ReflectionHelpers.getField(mQuiz, "mMediaPlayer");
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(feedback).getState());
        // The newest player must still be playing, which shows that only the old player was
        // released.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(next).getState());
    }

    @Test
    public void rightChoiceIsTheImageTheExamplesPairWithTheQuestionsPhoneme() {
        MainActivity activity = Screens.startApp();
        View examples = Screens.page(activity, 1).getView();
        Map<String, Integer> imageByPhoneme = new HashMap<>();
        for (int list : new int[]{R.id.list_monophthongs, R.id.list_diphthongs, R.id.list_consonants}) {
            ListAdapter adapter = ((ListView) examples.findViewById(list)).getAdapter();
            for (int i = 0; i < adapter.getCount(); i++) {
                Example example = (Example) adapter.getItem(i);
                imageByPhoneme.put(activity.getResources().getResourceEntryName(example.getPhonemeAudioResourceId()),
                        example.getImageResourceId());
            }
        }
        QuestionLibrary library = new QuestionLibrary();
        for (int i = 0; i < 44; i++) {
            library.getQuestionString();
            int number = library.getCurrentQuestion();
            int[] choices = {library.getChoice1(number), library.getChoice2(number), library.getChoice3(number)};
            String clip = activity.getResources().getResourceEntryName(library.getmAudioResourceId());
            // Removing _question from a question clip's name gives its phoneme clip, whose example
            // image must equal the choice at the 1-based right-answer index; the clip name doubles
            // as the failure message.
            assertEquals(clip, imageByPhoneme.get(clip.replace("_question", "")),
                    Integer.valueOf(choices[library.getCorrectAnswer(number) - 1]));
        }
    }
}
