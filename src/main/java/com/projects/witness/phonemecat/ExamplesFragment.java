/*
 * Shows three lists of phoneme example entries in one layout, lets a spinner choose which list is
 * visible, and plays two audio clips in a row when a list row is tapped. onCreateView builds three
 * ArrayLists of Example, binds each to its own ListView through an ExampleAdapter, and wires a
 * spinner whose selected text decides which list is shown. A row tap releases any earlier players,
 * requests transient audio focus and, if it is granted, creates a phoneme player and a word
 * player. The phoneme player is started, and its completion listener starts the word player, whose
 * own completion releases both. The two player fields and the focus listener are shared by the
 * click handlers, the completion listeners, the focus listener and onStop, and releaseMediaPlayer
 * is the one place that frees the players and abandons focus.
 */
package com.projects.witness.phonemecat;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Spinner;

import java.util.ArrayList;

/**
 * Class to display a list of example words for each phoneme
 */

public class ExamplesFragment extends Fragment {

    private int toggleCheck = 0;

    /**
     * Holds the phoneme clip, while mWordPlayer holds the example word. Both are set in the
     * click handlers and both set back to null in releaseMediaPlayer.
     */
    private MediaPlayer mPhonemePlayer;
    private MediaPlayer mWordPlayer;
    /**
     * Assigned in onCreateView before any list click can happen. The click handlers request focus
     * through it, and releaseMediaPlayer abandons focus through it.
     */
    private AudioManager mAudioManager;

    /**
     * The same instance is passed to every requestAudioFocus call and to abandonAudioFocus,
     * because the audio manager matches the focus request to remove by its listener.
     */
    private AudioManager.OnAudioFocusChangeListener mOnAudioFocusChangeListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
            // Both kinds of transient loss, including the one where the app could keep playing at
            // lower volume, pause and rewind both players instead of ducking. Playback therefore
            // restarts from the start of a clip rather than resuming midway.
            if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT ||
                    focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK) {
                mPhonemePlayer.pause();
                mPhonemePlayer.seekTo(0);
                mWordPlayer.pause();
                mWordPlayer.seekTo(0);
            } else if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
                // Only the phoneme player is restarted. It was rewound to zero, so the phoneme
                // replays from its start, and because mCompletionListener is still attached, its
                // end starts the word player again.
                mPhonemePlayer.start();
            } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
                // A permanent loss frees both players and hands focus back in one call.
                releaseMediaPlayer();
            }
        }
    };

    /**
     * Plays the example word after the phoneme clip. The phoneme player ends here and is paused,
     * so a focus change may still pause, rewind and restart it, then the word player starts. The
     * end of the word player releases both players and returns audio focus, so one tap always
     * plays the phoneme and then the word.
     */
    private MediaPlayer.OnCompletionListener mCompletionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mediaPlayer) {
            mPhonemePlayer.pause();
            // The word player was created with the phoneme player in the click handler but left
            // unstarted, so this is its first start for the current tap.
            mWordPlayer.start();
            // This listener goes on the word player only when it starts, so resources are freed
            // after the word ends and not after the phoneme.
            mWordPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    // After this call both player fields are null until the next row tap creates
                    // new players.
                    releaseMediaPlayer();
                }
            });
        }
    };

    /**
     * The framework can re-create the fragment through this no-argument constructor, so all setup
     * is done in onCreateView and not through constructor arguments.
     */
    public ExamplesFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself. Attaching it here as well would add it twice.
        View rootView = inflater.inflate(R.layout.word_list, container, false);

        // The orientation request goes to the hosting activity, not only to this fragment, and it
        // runs each time this view is created.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Audio manager used to request audio focus for phonemes and words
        mAudioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);

        // Created and populated with example word, phonetic spelling and audio
        // pronunciation using MediaPlayer
        final ArrayList<Example> monophthongExamples = new ArrayList<>();
        // Twelve monophthong entries follow, at positions 0 to 11 of this list. Each entry passes
        // three words, each followed by a spelling string that wraps one segment in a font tag,
        // then a drawable and two raw audio resources. The click handler reads the two audio ids
        // through getPhonemeAudioResourceId and getAudioResourceId.
        monophthongExamples.add(new Example("be", "/b<font color=#cc0029>i\u02d0</font>/",
                "me",
                "/m<font color=#cc0029>i\u02d0</font>/",
                "need",
                "/n<font color=#cc0029>i\u02d0</font>d/",
                R.drawable.i_phoneme,
                R.raw.phoneme_ii,
                R.raw.phoneme_ii_example));

        monophthongExamples.add(new Example("in", "/<font color=#cc0029>\u026a</font>n/",
                "it",
                "/<font color=#cc0029>\u026a</font>t/",
                "with",
                "/w<font color=#cc0029>\u026a</font>\u00f0/",
                R.drawable.phoneme_4_five,
                R.raw.phoneme_i,
                R.raw.phoneme_i_example));

        monophthongExamples.add(new Example("would", "/w<font color=#cc0029>\u028a</font>d/",
                "look",
                "/l<font color=#cc0029>\u028a</font>k/",
                "good",
                "/g<font color=#cc0029>\u028a</font>d/",
                R.drawable.phoneme_6,
                R.raw.phoneme_u,
                R.raw.phoneme_u_example));

        monophthongExamples.add(new Example("two", "/t<font color=#cc0029>u:</font>/",
                "you",
                "/j<font color=#cc0029>u:</font>/",
                "knew",
                "/nj<font color=#cc0029>u:</font>/",
                R.drawable.phoneme_9,
                R.raw.phoneme_uu,
                R.raw.phoneme_uu_example));

        monophthongExamples.add(new Example("get", "/g<font color=#cc0029>e</font>t/",
                "when",
                "/w<font color=#cc0029>e</font>n/",
                "then",
                "/\u00f0<font color=#cc0029>e</font>n/",
                R.drawable.phoneme_2,
                R.raw.phoneme_e,
                R.raw.phoneme_e_example));

        // The word here is the one-letter article, so the markup string wraps the whole spelling
        // between the slashes.
        monophthongExamples.add(new Example("a", "/<font color=#cc0029>\u0259</font>/",
                "the",
                "/\u00f0<font color=#cc0029>\u0259</font>/",
                "about",
                "/<font color=#cc0029>\u0259</font>ba\u028at/",
                R.drawable.phoneme_4,
                R.raw.phoneme_ee,
                R.raw.phoneme_ee_example));

        monophthongExamples.add(new Example("her", "/h<font color=#cc0029>\u025c:</font>/",
                "work",
                "/w<font color=#cc0029>\u025c:</font>k/",
                "learn",
                "/l<font color=#cc0029>\u025c:</font>n/",
                R.drawable.phoneme_7,
                R.raw.phoneme_33,
                R.raw.phoneme_33_example));

        monophthongExamples.add(new Example("or", "/<font color=#cc0029>\u0254:</font>/",
                "all",
                "/<font color=#cc0029>\u0254:</font>l/",
                "your",
                "/j<font color=#cc0029>\u0254:</font>/",
                R.drawable.phoneme_10,
                R.raw.phoneme_ccc,
                R.raw.phoneme_ccc_example));

        monophthongExamples.add(new Example("have", "/h<font color=#cc0029>\u00e6</font>v/",
                "that",
                "/\u00f0<font color=#cc0029>\u00e6</font>t/",
                "and",
                "/<font color=#cc0029>\u00e6</font>nd/",
                R.drawable.phoneme_3,
                R.raw.phoneme_ae,
                R.raw.phoneme_ae_example));

        monophthongExamples.add(new Example("but", "/b<font color=#cc0029>\u028c</font>t/",
                "up",
                "/<font color=#cc0029>\u028c</font>p/",
                "won",
                "/w<font color=#cc0029>\u028c</font>n/",
                R.drawable.phoneme_5,
                R.raw.phoneme_vv,
                R.raw.phoneme_vv_example));

        monophthongExamples.add(new Example("after", "/<font color=#cc0029>\u0251:</font>ft\u0259/",
                "last",
                "/l<font color=#cc0029>\u0251:</font>st/",
                "ask",
                "/<font color=#cc0029>\u0251:</font>sk/",
                R.drawable.phoneme_8,
                R.raw.phoneme_aa,
                R.raw.phoneme_aa_example));

        monophthongExamples.add(new Example("of", "/<font color=#cc0029>\u0252</font>v/",
                "on",
                "/<font color=#cc0029>\u0252</font>n/",
                "from",
                "/fr<font color=#cc0029>\u0252</font>m/",
                R.drawable.phoneme_11,
                R.raw.phoneme_a,
                R.raw.phoneme_a_example));

        // The position of an entry in this list is the row position used by diphthongListView's
        // click handler, so the order here decides which audio a row plays.
        final ArrayList<Example> diphthongExamples = new ArrayList<>();
        diphthongExamples.add(new Example("year", "/j<font color=#cc0029>\u026a\u0259</font>/",
                "here",
                "/h<font color=#cc0029>\u026a\u0259</font>/",
                "really",
                "/r<font color=#cc0029>\u026a\u0259</font>l\u026a/",
                R.drawable.phoneme_12,
                R.raw.phoneme_iee,
                R.raw.phoneme_iee_example));

        diphthongExamples.add(new Example("during", "/dj<font color=#cc0029>\u028a\u0259</font>r\u026a\u014b/",
                "security",
                "/s\u026akj<font color=#cc0029>\u028a\u0259</font>r\u0259t\u026a/",
                "poor",
                "/p<font color=#cc0029>\u028a\u0259</font>/",
                R.drawable.phoneme_13,
                R.raw.phoneme_uee,
                R.raw.phoneme_uee_example));

        diphthongExamples.add(new Example("their", "/\u00f0<font color=#cc0029>e\u0259</font>/",
                "where",
                "/w<font color=#cc0029>e\u0259</font>/",
                "area",
                "/<font color=#cc0029>e\u0259</font>r\u026a\u0259/",
                R.drawable.phoneme_14,
                R.raw.phoneme_eee,
                R.raw.phoneme_eee_example));

        diphthongExamples.add(new Example("they", "/\u00f0<font color=#cc0029>e\u026a</font>/",
                "make",
                "/m<font color=#cc0029>e\u026a</font>k/",
                "great",
                "/gr<font color=#cc0029>e\u026a</font>t/",
                R.drawable.phoneme_15,
                R.raw.phoneme_ei,
                R.raw.phoneme_ei_example));

        diphthongExamples.add(new Example("point", "/p<font color=#cc0029>\u0254\u026a</font>nt/",
                "boy",
                "/b<font color=#cc0029>\u0254\u026a</font>/",
                "voice",
                "/v<font color=#cc0029>\u0254\u026a</font>s/",
                R.drawable.phoneme_16,
                R.raw.phoneme_cci,
                R.raw.phoneme_cci_example));

        // Tapping the sixth diphthong row gives position 5, and get(5) returns this entry. The
        // players for that tap are then built from phoneme_ai and phoneme_ai_example.
        diphthongExamples.add(new Example("i", "/<font color=#cc0029>a\u026a</font>/",
                "buy",
                "/b<font color=#cc0029>a\u026a</font>/",
                "time",
                "/t<font color=#cc0029>a\u026a</font>m/",
                R.drawable.phoneme_17,
                R.raw.phoneme_ai,
                R.raw.phoneme_ai_example));

        diphthongExamples.add(new Example("go", "/g<font color=#cc0029>\u0259\u028a</font>/",
                "know",
                "/n<font color=#cc0029>\u0259\u028a</font>/",
                "so",
                "/s<font color=#cc0029>\u0259\u028a</font>/",
                R.drawable.phoneme_18,
                R.raw.phoneme_eeu,
                R.raw.phoneme_eeu_example));

        diphthongExamples.add(new Example("about", "/\u0259\u02c8b<font color=#cc0029>a\u028a</font>t/",
                "out",
                "/<font color=#cc0029>a\u028a</font>t/",
                "ground",
                "/gr<font color=#cc0029>a\u028a</font>nd/",
                R.drawable.phoneme_19,
                R.raw.phoneme_au,
                R.raw.phoneme_au_example));

        // The consonant entries are indexed by row position in consonantListView's click handler,
        // just like the vowel lists.
        final ArrayList<Example> consonantExamples = new ArrayList<>();
        // Twenty-four consonant entries follow, at positions 0 to 23 of this list.
        consonantExamples.add(new Example("place", "/<font color=#cc0029>p</font>le\u026as/",
                "play",
                "/<font color=#cc0029>p</font>le\u026a/",
                "pay",
                "/<font color=#cc0029>p</font>e\u026a/",
                R.drawable.phoneme_20,
                R.raw.phoneme_p,
                R.raw.phoneme_p_example));
        consonantExamples.add(new Example("four", "/<font color=#cc0029>f</font>\u0254\u02d0/",
                "from",
                "/<font color=#cc0029>f</font>r\u0252m/",
                "find",
                "/<font color=#cc0029>f</font>a\u026and/",
                R.drawable.phoneme_21,
                R.raw.phoneme_f,
                R.raw.phoneme_f_example));
        consonantExamples.add(new Example("make", "/<font color=#cc0029>m</font>e\u026ak/",
                "man",
                "/<font color=#cc0029>m</font>\u00e6n/",
                "must",
                "/<font color=#cc0029>m</font>\u028cst/",
                R.drawable.phoneme_22,
                R.raw.phoneme_m,
                R.raw.phoneme_m_example));
        consonantExamples.add(new Example("begin", "/<font color=#cc0029>b</font>\u026a\u02c8g\u026an/",
                "bring",
                "/<font color=#cc0029>b</font>r\u026a\u014b/",
                "believe",
                "/<font color=#cc0029>b</font>\u026a\u02c8li\u02d0v/",
                R.drawable.phoneme_23,
                R.raw.phoneme_b,
                R.raw.phoneme_b_example));
        consonantExamples.add(new Example("very", "/<font color=#cc0029>v</font>\u025bri/",
                "every",
                "/\u025b<font color=#cc0029>v</font>ri/",
                "move",
                "/mu\u02d0<font color=#cc0029>v</font>/",
                R.drawable.phoneme_24,
                R.raw.phoneme_v,
                R.raw.phoneme_v_example));
        consonantExamples.add(new Example("and", "/\u00e6<font color=#cc0029>n</font>d/",
                "in",
                "/\u026a<font color=#cc0029>n</font>/",
                "not",
                "/<font color=#cc0029>n</font>\u0252t/",
                R.drawable.phoneme_25,
                R.raw.phoneme_n,
                R.raw.phoneme_n_example));
        consonantExamples.add(new Example("take", "/<font color=#cc0029>t</font>e\u026ak/",
                "today",
                "/<font color=#cc0029>t</font>\u0259\u02c8de\u026a/",
                "two",
                "/<font color=#cc0029>t</font>u\u02d0/",
                R.drawable.phoneme_26,
                R.raw.phoneme_t,
                R.raw.phoneme_t_example));
        consonantExamples.add(new Example("thing", "/<font color=#cc0029>\u03b8</font>\u026a\u014b/",
                "think",
                "/<font color=#cc0029>\u03b8</font>\u026a\u014bk/",
                "three",
                "/<font color=#cc0029>\u03b8</font>ri\u02d0/",
                R.drawable.phoneme_27,
                R.raw.phoneme_theta,
                R.raw.phoneme_theta_example));
        // This entry repeats the words of the one before it but tags a different segment and uses
        // other resources. Rows are therefore told apart by position, not by word text.
        consonantExamples.add(new Example("thing", "/\u03b8\u026a<font color=#cc0029>\u014b</font>/",
                "think",
                "/\u03b8\u026a<font color=#cc0029>\u014b</font>k/",
                "walking",
                "/w\u0254\u02d0k\u026a<font color=#cc0029>\u014b</font>/",
                R.drawable.phoneme_28,
                R.raw.phoneme_nn,
                R.raw.phoneme_nn_example));
        consonantExamples.add(new Example("do", "/<font color=#cc0029>d</font>u\u02d0/",
                "day",
                "/<font color=#cc0029>d</font>e\u026a/",
                "die",
                "/<font color=#cc0029>d</font>a\u026a/",
                R.drawable.phoneme_29,
                R.raw.phoneme_d,
                R.raw.phoneme_d_example));
        consonantExamples.add(new Example("this", "/<font color=#cc0029>\u00f0</font>\u026as/",
                "that",
                "/<font color=#cc0029>\u00f0</font>\u00e6t/",
                "other",
                "/\u028c<font color=#cc0029>\u00f0</font>\u0259/",
                R.drawable.phoneme_30,
                R.raw.phoneme_dd,
                R.raw.phoneme_dd_example));
        consonantExamples.add(new Example("have", "/<font color=#cc0029>h</font>\u00e6v/",
                "he",
                "/<font color=#cc0029>h</font>i\u02d0/",
                "home",
                "/<font color=#cc0029>h</font>\u0259\u028am/",
                R.drawable.phoneme_31,
                R.raw.phoneme_h,
                R.raw.phoneme_h_example));
        // The third spelling wraps two segments in font tags, so one spelling string can mark the
        // phoneme more than once.
        consonantExamples.add(new Example("change", "/<font color=#cc0029>\u02a7</font>e\u026an\u02a4/",
                "choice",
                "/<font color=#cc0029>\u02a7</font>\u0254\u026as/",
                "church",
                "/<font color=#cc0029>\u02a7</font>\u025c\u02d0<font color=#cc0029>\u02a7</font>/",
                R.drawable.phoneme_32,
                R.raw.phoneme_ttt,
                R.raw.phoneme_ttt_example));
        consonantExamples.add(new Example("see", "/<font color=#cc0029>s</font>i\u02d0/",
                "say",
                "/<font color=#cc0029>s</font>e\u026a/",
                "sell",
                "/<font color=#cc0029>s</font>\u025bl/",
                R.drawable.phoneme_33,
                R.raw.phoneme_s,
                R.raw.phoneme_s_example));
        consonantExamples.add(new Example("all", "/\u0254\u02d0<font color=#cc0029>l</font>/",
                "like",
                "/<font color=#cc0029>l</font>a\u026ak/",
                "look",
                "/<font color=#cc0029>l</font>\u028ak/",
                R.drawable.phoneme_34,
                R.raw.phoneme_l,
                R.raw.phoneme_l_example));
        consonantExamples.add(new Example("job", "/<font color=#cc0029>\u02a4</font>\u0252b/",
                "join",
                "/<font color=#cc0029>\u02a4</font>\u0254\u026an/",
                "age",
                "/e\u026a<font color=#cc0029>\u02a4</font>/",
                R.drawable.phoneme_35,
                R.raw.phoneme_dzz,
                R.raw.phoneme_dzz_example));
        consonantExamples.add(new Example("as", "/\u00e6<font color=#cc0029>z</font>/",
                "his",
                "/h\u026a<font color=#cc0029>z</font>/",
                "always",
                "/\u0254\u02d0lwe\u026a<font color=#cc0029>z</font>/",
                R.drawable.phoneme_36,
                R.raw.phoneme_z,
                R.raw.phoneme_z_example));
        consonantExamples.add(new Example("from", "/f<font color=#cc0029>r</font>\u0252m/",
                "through",
                "/\u03b8<font color=#cc0029>r</font>u\u02d0/",
                "great",
                "/g<font color=#cc0029>r</font>e\u026at/",
                R.drawable.phoneme_37,
                R.raw.phoneme_r,
                R.raw.phoneme_r_example));
        consonantExamples.add(new Example("can", "/<font color=#cc0029>k</font>\u00e6n/",
                "come",
                "/<font color=#cc0029>k</font>\u028cm/",
                "kid",
                "/<font color=#cc0029>k</font>\u026ad/",
                R.drawable.phoneme_38,
                R.raw.phoneme_k,
                R.raw.phoneme_k_example));
        consonantExamples.add(new Example("she", "/<font color=#cc0029>\u0283</font>i\u02d0/",
                "short",
                "/<font color=#cc0029>\u0283</font>\u0254\u02d0t/",
                "should",
                "/<font color=#cc0029>\u0283</font>\u028ad/",
                R.drawable.phoneme_39,
                R.raw.phoneme_tt,
                R.raw.phoneme_tt_example));
        consonantExamples.add(new Example("what", "/<font color=#cc0029>w</font>\u0252t/",
                "work",
                "/<font color=#cc0029>w</font>\u025c\u02d0k/",
                "quick",
                "/k<font color=#cc0029>w</font>\u026ak/",
                R.drawable.phoneme_40,
                R.raw.phoneme_w,
                R.raw.phoneme_w_example));
        consonantExamples.add(new Example("go", "/<font color=#cc0029>g</font>\u0259\u028a/",
                "get",
                "/<font color=#cc0029>g</font>\u025bt/",
                "give",
                "/<font color=#cc0029>g</font>\u026av/",
                R.drawable.phoneme_41,
                R.raw.phoneme_g,
                R.raw.phoneme_g_example));
        consonantExamples.add(new Example("decision", "/d\u026a\u02c8s\u026a<font color=#cc0029>\u0292</font>\u0259n/",
                "usually",
                "/ju\u02d0<font color=#cc0029>\u0292</font>\u028a\u0259li/",
                "television",
                "/t\u025bl\u026a\u02ccv\u026a<font color=#cc0029>\u0292</font>\u0259n/",
                R.drawable.phoneme_42,
                R.raw.phoneme_zz,
                R.raw.phoneme_zz_example));
        consonantExamples.add(new Example("you", "/<font color=#cc0029>j</font>u\u02d0/",
                "year",
                "/<font color=#cc0029>j</font>\u026a\u0259/",
                "use",
                "/<font color=#cc0029>j</font>u\u02d0z/",
                R.drawable.phoneme_43,
                R.raw.phoneme_j,
                R.raw.phoneme_j_example));

        // All three lists live in the same layout and are filled up front; the spinner only
        // changes their visibility. They are final so that the anonymous listeners below can
        // capture them.
        final ListView monophthongListView = rootView.findViewById(R.id.list_monophthongs);
        final ListView diphthongListView = rootView.findViewById(R.id.list_diphthongs);
        final ListView consonantListView = rootView.findViewById(R.id.list_consonants);
        // Each list gets its own adapter over its own ArrayList, so the row positions in a
        // ListView match the indexes the click handlers use on that same ArrayList.
        ExampleAdapter monophthongAdapter = new ExampleAdapter(getActivity(), monophthongExamples);
        ExampleAdapter diphthongAdapter = new ExampleAdapter(getActivity(), diphthongExamples);
        ExampleAdapter consonantAdapter = new ExampleAdapter(getActivity(), consonantExamples);

        monophthongListView.setAdapter(monophthongAdapter);
        diphthongListView.setAdapter(diphthongAdapter);
        consonantListView.setAdapter(consonantAdapter);

        Spinner spinner = rootView.findViewById(R.id.list_spinner);
        // The spinner entries come from the examples_array string resource. onItemSelected matches
        // their displayed text, so that text must stay in step with the two strings compared
        // there.
        ArrayAdapter<CharSequence> adapterSpinner = ArrayAdapter.createFromResource(getContext(),
                R.array.examples_array, R.layout.spinner_item);
        // Sets a separate layout for the open drop-down rows, while spinner_item is used for the
        // closed spinner.
        adapterSpinner.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // The listener is attached before the adapter, so the selection made when the adapter is
        // set can go through the same handler and set the first visibility state.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The comparison ignores case and uses the selected item's text, not its position.
                // Any text other than the two checked here, including a misspelt one, falls
                // through to showing the consonant list.
                String selected = parent.getSelectedItem().toString();
                if (selected.equalsIgnoreCase("Monophthongs")) {
                    monophthongListView.setVisibility(View.VISIBLE);
                    diphthongListView.setVisibility(View.GONE);
                    consonantListView.setVisibility(View.GONE);
                } else if (selected.equalsIgnoreCase("Diphthongs")) {
                    monophthongListView.setVisibility(View.GONE);
                    diphthongListView.setVisibility(View.VISIBLE);
                    consonantListView.setVisibility(View.GONE);
                } else {
                    monophthongListView.setVisibility(View.GONE);
                    diphthongListView.setVisibility(View.GONE);
                    consonantListView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // Only the monophthong list is made visible here. The other two keep whatever
                // visibility they had, so more than one list could be shown at once.
                monophthongListView.setVisibility(View.VISIBLE);
            }
        });
        // Set after the listener, so the initial selection reaches the handler above.
        spinner.setAdapter(adapterSpinner);

        // Audio playback of each phoneme and word for text in view
        monophthongListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Freeing the earlier players first stops a previous tap that is still playing and
                // abandons its focus before a new request is made. On the first tap both fields
                // are null, so nothing happens.
                releaseMediaPlayer();
                // position is the tapped row's index in monophthongListView, and it indexes the
                // same list its adapter was built from. For example, row 2 gives the "would"
                // entry.
                Example word = monophthongExamples.get(position);

                // Request audio focus to play phoneme and example word audio.
                int result = mAudioManager.requestAudioFocus(mOnAudioFocusChangeListener,
                        AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);

                // If focus is not granted, no players are created and both fields stay null, so
                // the tap plays nothing.
                if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                    mPhonemePlayer = MediaPlayer.create(getActivity(), word.getPhonemeAudioResourceId());
                    mWordPlayer = MediaPlayer.create(getActivity(), word.getAudioResourceId());
                    // Only the phoneme player starts here. Attaching the completion listener right
                    // after start still catches the end of the clip, because completion is
                    // reported later through the listener.
                    mPhonemePlayer.start();
                    mPhonemePlayer.setOnCompletionListener(mCompletionListener);
                }
            }
        });

        diphthongListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                releaseMediaPlayer();
                // Same sequence as the monophthong handler, but the position indexes the
                // eight-entry diphthong list, so valid rows are 0 to 7.
                Example word = diphthongExamples.get(position);

                // Request audio focus to play phoneme and example word audio.
                int result = mAudioManager.requestAudioFocus(mOnAudioFocusChangeListener,
                        AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);

                if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                    mPhonemePlayer = MediaPlayer.create(getActivity(), word.getPhonemeAudioResourceId());
                    mWordPlayer = MediaPlayer.create(getActivity(), word.getAudioResourceId());
                    mPhonemePlayer.start();
                    mPhonemePlayer.setOnCompletionListener(mCompletionListener);
                }
            }
        });

        consonantListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                releaseMediaPlayer();
                // Same sequence again, with the position indexing the 24-entry consonant list.
                Example word = consonantExamples.get(position);

                // Request audio focus to play phoneme and example word audio.
                int result = mAudioManager.requestAudioFocus(mOnAudioFocusChangeListener,
                        AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);

                if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                    mPhonemePlayer = MediaPlayer.create(getActivity(), word.getPhonemeAudioResourceId());
                    mWordPlayer = MediaPlayer.create(getActivity(), word.getAudioResourceId());
                    mPhonemePlayer.start();
                    mPhonemePlayer.setOnCompletionListener(mCompletionListener);
                }
            }
        });

        // The three lists and the spinner stay attached to this view. Their listeners close over
        // the local lists, so that data lives as long as the view does.
        return rootView;
    }

    @Override
    public void onStop() {
        // The Fragment superclass must run its own onStop, or the framework raises an error for
        // the missing super call.
        super.onStop();

        // Frees both players and returns focus when the fragment stops, so no clip keeps playing
        // or holding the audio device once it is no longer visible.
        releaseMediaPlayer();
    }

    // Release any allocated audio playback resources
    private void releaseMediaPlayer() {
        // Both fields are checked because the click handlers always assign them as a pair. If
        // either is null, nothing is released and focus is left as it is.
        if (mPhonemePlayer != null && mWordPlayer != null) {
            mPhonemePlayer.release();
            mWordPlayer.release();

            mPhonemePlayer = null;
            mWordPlayer = null;
            // Focus is abandoned only inside this block, so it is given back just when a pair of
            // players existed.
            mAudioManager.abandonAudioFocus(mOnAudioFocusChangeListener);
        }
    }
}
