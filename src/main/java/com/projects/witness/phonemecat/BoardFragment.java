/*
 * Shows a board of 44 tappable images and plays a short sound clip for whichever one is tapped,
 * after locking the host activity to portrait and adding a banner ad. onCreateView wires each
 * image to a listener that records a fixed index and calls playAudio. playAudio frees any current
 * clip, asks the system for short-lived audio focus and, only if focus is granted, builds a player
 * for the clip matching the index and starts it. The single player in mMediaPlayer is shared by
 * playAudio, the focus listener, the completion listener and onStop, and releaseMediaPlayer frees
 * it and gives focus back. onCreateView must run before any tap, because it sets the audio manager
 * that playAudio uses.
 */
package com.projects.witness.phonemecat;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * Relies on a host activity throughout, since both onCreateView and playAudio call getActivity()
 * to get a Context.
 */
public class BoardFragment extends Fragment {
    /**
     * Holds at most one clip at a time; it is null whenever nothing is loaded, which is the state
     * releaseMediaPlayer leaves behind and the state playAudio starts from.
     */
    private MediaPlayer mMediaPlayer;
    /**
     * Assigned in onCreateView; playAudio and releaseMediaPlayer both dereference it, so neither
     * may run before the view has been created.
     */
    private AudioManager mAudioManager;
    /**
     * Index of the last tapped image, from 1 to 44, which each tap hands to playAudio.
     */
    private int mClickNumber;
    /**
     * Receives focus changes for the focus requested in playAudio, and it is the same instance
     * passed to abandonAudioFocus so the system can match the two calls.
     */
    private AudioManager.OnAudioFocusChangeListener mOnAudioFocusChangeListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
            // Both transient losses, including the one that only asks for ducking, pause and
            // rewind to 0 rather than lowering the volume, so the clip replays from its start when
            // focus comes back.
            if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK || focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
                mMediaPlayer.pause();
                mMediaPlayer.seekTo(0);
            } else if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
                // Because the player was rewound on the transient loss, starting it here plays the
                // clip from the beginning, not from where it was cut off.
                mMediaPlayer.start();
            } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
                // Stop playback and clean up resources
                releaseMediaPlayer();
            }
        }
    };
    /**
     * Releasing on completion also abandons audio focus, so other apps regain their audio as soon
     * as a clip finishes instead of when the fragment stops.
     */
    private MediaPlayer.OnCompletionListener mCompletionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mediaPlayer) {
            // Now that the sound file has finished playing, release the media player resources.
            releaseMediaPlayer();
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; attaching it here as well would add it twice.
        View rootView = inflater.inflate(R.layout.fragment_board, container, false);
        // The request affects the whole host activity, not only this fragment, and it is repeated
        // each time the view is recreated.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Create a banner ad
        View adContainer = rootView.findViewById(R.id.adBoardView);
        // The ad view is built in code and inserted into the placeholder layout; the cast below
        // requires adBoardView to be a RelativeLayout or it throws ClassCastException.
        AdView adView = new AdView(getContext());
        // SMART_BANNER lets the ad library pick a width matching the screen and a height suited to
        // the device, so the container should not fix the ad's size.
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId("YOUR_AD_UNIT_ID");
        ((RelativeLayout) adContainer).addView(adView);

        // A default request with no extra targeting; loadAd fetches the ad in the background and
        // the view fills in when it arrives.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);


        // Create AudioManager Object
        mAudioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);

        // Each image gets its own listener with a fixed index from 1 to 44, and that index must
        // match the case in playAudio that loads the raw resource of the same name. For example,
        // tapping phoneme_ii sets 1, and playAudio(1) loads R.raw.phoneme_ii. Adding an image
        // needs both a listener here and a case there.
        ImageView phoneme_01 = rootView.findViewById(R.id.phoneme_ii);
        phoneme_01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The index is stored in the shared field before the call, so the field always
                // holds the most recently tapped image even if playback is then refused.
                mClickNumber = 1;
                playAudio(mClickNumber);
            }
        });
        ImageView phoneme_02 = rootView.findViewById(R.id.phoneme_i);
        phoneme_02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mClickNumber = 2;
                playAudio(mClickNumber);
            }
        });
        ImageView phoneme_03 = rootView.findViewById(R.id.phoneme_u);
        phoneme_03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mClickNumber = 3;
                playAudio(mClickNumber);
            }
        });
        ImageView phoneme_04 = rootView.findViewById(R.id.phoneme_uu);
        phoneme_04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mClickNumber = 4;
                playAudio(mClickNumber);
            }
        });
        ImageView phoneme_05 = rootView.findViewById(R.id.phoneme_e);
        phoneme_05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mClickNumber = 5;
                playAudio(mClickNumber);
            }
        });
        ImageView phoneme_06 = rootView.findViewById(R.id.phoneme_ee);
        phoneme_06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mClickNumber = 6;
                playAudio(mClickNumber);
            }
        });
        // The index follows the order of the images wired here, not the order of the names;
        // phoneme_33 is index 7 and matches case 7 below.
        ImageView phoneme_07 = rootView.findViewById(R.id.phoneme_33);
        phoneme_07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mClickNumber = 7;
                playAudio(mClickNumber);
            }
        });
        ImageView phoneme_08 = rootView.findViewById(R.id.phoneme_ccc);
        phoneme_08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mClickNumber = 8;
                playAudio(mClickNumber);
            }
        });
        ImageView phoneme_09 = rootView.findViewById(R.id.phoneme_ae);
        phoneme_09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mClickNumber = 9;
                playAudio(mClickNumber);
            }
        });
        ImageView phoneme_10 = rootView.findViewById(R.id.phoneme_vv);
        phoneme_10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mClickNumber = 10;
                playAudio(mClickNumber);
            }
        });
        ImageView phoneme_11 = rootView.findViewById(R.id.phoneme_aa);
        phoneme_11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mClickNumber = 11;
                playAudio(mClickNumber);
            }
        });
        ImageView phoneme_12 = rootView.findViewById(R.id.phoneme_a);
        phoneme_12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mClickNumber = 12;
                playAudio(mClickNumber);
            }
        });
        ImageView phoneme_13 = rootView.findViewById(R.id.phoneme_iee);
        phoneme_13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mClickNumber = 13;
                playAudio(mClickNumber);
            }
        });
        ImageView phoneme_14 = rootView.findViewById(R.id.phoneme_ei);
        phoneme_14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mClickNumber = 14;
                playAudio(mClickNumber);
            }
        });
        ImageView phoneme_15 = rootView.findViewById(R.id.phoneme_uee);
        phoneme_15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mClickNumber = 15;
                playAudio(mClickNumber);
            }
        });
        ImageView phoneme_16 = rootView.findViewById(R.id.phoneme_cci);
        phoneme_16.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mClickNumber = 16;
                playAudio(mClickNumber);
            }
        });
        ImageView phoneme_17 = rootView.findViewById(R.id.phoneme_eeu);
        phoneme_17.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mClickNumber = 17;
                playAudio(mClickNumber);
            }
        });
        ImageView phoneme_18 = rootView.findViewById(R.id.phoneme_eee);
        phoneme_18.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mClickNumber = 18;
                playAudio(mClickNumber);
            }
        });
        ImageView phoneme_19 = rootView.findViewById(R.id.phoneme_ai);
        phoneme_19.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mClickNumber = 19;
                playAudio(mClickNumber);
            }
        });
        ImageView phoneme_20 = rootView.findViewById(R.id.phoneme_au);
        phoneme_20.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mClickNumber = 20;
                playAudio(mClickNumber);
            }
        });
        // From here the indices continue unbroken at 21 through 44; any gap or duplicate would
        // make a tap play the wrong clip.
        ImageView phoneme_21 = rootView.findViewById(R.id.phoneme_p);
        phoneme_21.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mClickNumber = 21;
                playAudio(mClickNumber);
            }
        });
        ImageView phoneme_22 = rootView.findViewById(R.id.phoneme_b);
        phoneme_22.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mClickNumber = 22;
                playAudio(mClickNumber);
            }
        });
        ImageView phoneme_23 = rootView.findViewById(R.id.phoneme_t);
        phoneme_23.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mClickNumber = 23;
                playAudio(mClickNumber);
            }
        });
        ImageView phoneme_24 = rootView.findViewById(R.id.phoneme_d);
        phoneme_24.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mClickNumber = 24;
                playAudio(mClickNumber);
            }
        });
        ImageView phoneme_25 = rootView.findViewById(R.id.phoneme_ttt);
        phoneme_25.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mClickNumber = 25;
                playAudio(mClickNumber);
            }
        });
        ImageView phoneme_26 = rootView.findViewById(R.id.phoneme_dzz);
        phoneme_26.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mClickNumber = 26;
                playAudio(mClickNumber);
            }
        });
        ImageView phoneme_27 = rootView.findViewById(R.id.phoneme_k);
        phoneme_27.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mClickNumber = 27;
                playAudio(mClickNumber);
            }
        });
        ImageView phoneme_28 = rootView.findViewById(R.id.phoneme_g);
        phoneme_28.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mClickNumber = 28;
                playAudio(mClickNumber);
            }
        });
        ImageView phoneme_29 = rootView.findViewById(R.id.phoneme_f);
        phoneme_29.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mClickNumber = 29;
                playAudio(mClickNumber);
            }
        });
        ImageView phoneme_30 = rootView.findViewById(R.id.phoneme_v);
        phoneme_30.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mClickNumber = 30;
                playAudio(mClickNumber);
            }
        });
        ImageView phoneme_31 = rootView.findViewById(R.id.phoneme_theta);
        phoneme_31.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mClickNumber = 31;
                playAudio(mClickNumber);
            }
        });
        ImageView phoneme_32 = rootView.findViewById(R.id.phoneme_dd);
        phoneme_32.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mClickNumber = 32;
                playAudio(mClickNumber);
            }
        });
        ImageView phoneme_33 = rootView.findViewById(R.id.phoneme_s);
        phoneme_33.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mClickNumber = 33;
                playAudio(mClickNumber);
            }
        });
        ImageView phoneme_34 = rootView.findViewById(R.id.phoneme_z);
        phoneme_34.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mClickNumber = 34;
                playAudio(mClickNumber);
            }
        });
        ImageView phoneme_35 = rootView.findViewById(R.id.phoneme_tt);
        phoneme_35.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mClickNumber = 35;
                playAudio(mClickNumber);
            }
        });
        ImageView phoneme_36 = rootView.findViewById(R.id.phoneme_zz);
        phoneme_36.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mClickNumber = 36;
                playAudio(mClickNumber);
            }
        });
        ImageView phoneme_37 = rootView.findViewById(R.id.phoneme_m);
        phoneme_37.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mClickNumber = 37;
                playAudio(mClickNumber);
            }
        });
        ImageView phoneme_38 = rootView.findViewById(R.id.phoneme_n);
        phoneme_38.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mClickNumber = 38;
                playAudio(mClickNumber);
            }
        });
        ImageView phoneme_39 = rootView.findViewById(R.id.phoneme_nn);
        phoneme_39.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mClickNumber = 39;
                playAudio(mClickNumber);
            }
        });
        ImageView phoneme_40 = rootView.findViewById(R.id.phoneme_h);
        phoneme_40.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mClickNumber = 40;
                playAudio(mClickNumber);
            }
        });
        ImageView phoneme_41 = rootView.findViewById(R.id.phoneme_l);
        phoneme_41.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mClickNumber = 41;
                playAudio(mClickNumber);
            }
        });
        ImageView phoneme_42 = rootView.findViewById(R.id.phoneme_r);
        phoneme_42.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mClickNumber = 42;
                playAudio(mClickNumber);
            }
        });
        ImageView phoneme_43 = rootView.findViewById(R.id.phoneme_w);
        phoneme_43.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mClickNumber = 43;
                playAudio(mClickNumber);
            }
        });
        // Index 44 is the top of the range handled by playAudio; a higher number would fall
        // through to its default case.
        ImageView phoneme_44 = rootView.findViewById(R.id.phoneme_j);
        phoneme_44.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mClickNumber = 44;
                playAudio(mClickNumber);
            }
        });

        // Every listener above is an anonymous inner class, so each one keeps a reference to this
        // fragment for as long as the view exists.
        return rootView;
    }

    /**
     * Plays the clip for a board index. It releases the previous player first, so only one clip
     * sounds at a time and tapping the same image twice restarts its clip from the beginning.
     * Focus is requested on every call, because releaseMediaPlayer abandoned it whenever a player
     * existed.
     */
    public void playAudio(int clickNumber) {
        releaseMediaPlayer();
        // Transient focus tells other audio apps the interruption is short, and it registers the
        // listener above for any focus changes while the clip plays.
        int result = mAudioManager.requestAudioFocus(mOnAudioFocusChangeListener,
                // Use the music stream.
                AudioManager.STREAM_MUSIC,
                // Request transient focus.
                AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);

        // If focus is denied, nothing is created or played and mMediaPlayer stays null from the
        // release above.
        if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            // Maps the index to the raw resource with the same name as the view id wired to that
            // index in onCreateView.
            switch (clickNumber) {
                case 1:
                    mMediaPlayer = MediaPlayer.create(getActivity(), R.raw.phoneme_ii);
                    break;
                case 2:
                    mMediaPlayer = MediaPlayer.create(getActivity(), R.raw.phoneme_i);
                    break;
                case 3:
                    mMediaPlayer = MediaPlayer.create(getActivity(), R.raw.phoneme_u);
                    break;
                case 4:
                    mMediaPlayer = MediaPlayer.create(getActivity(), R.raw.phoneme_uu);
                    break;
                case 5:
                    mMediaPlayer = MediaPlayer.create(getActivity(), R.raw.phoneme_e);
                    break;
                case 6:
                    mMediaPlayer = MediaPlayer.create(getActivity(), R.raw.phoneme_ee);
                    break;
                case 7:
                    mMediaPlayer = MediaPlayer.create(getActivity(), R.raw.phoneme_33);
                    break;
                case 8:
                    mMediaPlayer = MediaPlayer.create(getActivity(), R.raw.phoneme_ccc);
                    break;
                case 9:
                    mMediaPlayer = MediaPlayer.create(getActivity(), R.raw.phoneme_ae);
                    break;
                case 10:
                    mMediaPlayer = MediaPlayer.create(getActivity(), R.raw.phoneme_vv);
                    break;
                case 11:
                    mMediaPlayer = MediaPlayer.create(getActivity(), R.raw.phoneme_aa);
                    break;
                case 12:
                    mMediaPlayer = MediaPlayer.create(getActivity(), R.raw.phoneme_a);
                    break;
                case 13:
                    mMediaPlayer = MediaPlayer.create(getActivity(), R.raw.phoneme_iee);
                    break;
                case 14:
                    mMediaPlayer = MediaPlayer.create(getActivity(), R.raw.phoneme_ei);
                    break;
                case 15:
                    mMediaPlayer = MediaPlayer.create(getActivity(), R.raw.phoneme_uee);
                    break;
                case 16:
                    mMediaPlayer = MediaPlayer.create(getActivity(), R.raw.phoneme_cci);
                    break;
                case 17:
                    mMediaPlayer = MediaPlayer.create(getActivity(), R.raw.phoneme_eeu);
                    break;
                case 18:
                    mMediaPlayer = MediaPlayer.create(getActivity(), R.raw.phoneme_eee);
                    break;
                case 19:
                    mMediaPlayer = MediaPlayer.create(getActivity(), R.raw.phoneme_ai);
                    break;
                case 20:
                    mMediaPlayer = MediaPlayer.create(getActivity(), R.raw.phoneme_au);
                    break;
                case 21:
                    mMediaPlayer = MediaPlayer.create(getActivity(), R.raw.phoneme_p);
                    break;
                case 22:
                    mMediaPlayer = MediaPlayer.create(getActivity(), R.raw.phoneme_b);
                    break;
                case 23:
                    mMediaPlayer = MediaPlayer.create(getActivity(), R.raw.phoneme_t);
                    break;
                case 24:
                    mMediaPlayer = MediaPlayer.create(getActivity(), R.raw.phoneme_d);
                    break;
                case 25:
                    mMediaPlayer = MediaPlayer.create(getActivity(), R.raw.phoneme_ttt);
                    break;
                case 26:
                    mMediaPlayer = MediaPlayer.create(getActivity(), R.raw.phoneme_dzz);
                    break;
                case 27:
                    mMediaPlayer = MediaPlayer.create(getActivity(), R.raw.phoneme_k);
                    break;
                case 28:
                    mMediaPlayer = MediaPlayer.create(getActivity(), R.raw.phoneme_g);
                    break;
                case 29:
                    mMediaPlayer = MediaPlayer.create(getActivity(), R.raw.phoneme_f);
                    break;
                case 30:
                    mMediaPlayer = MediaPlayer.create(getActivity(), R.raw.phoneme_v);
                    break;
                case 31:
                    mMediaPlayer = MediaPlayer.create(getActivity(), R.raw.phoneme_theta);
                    break;
                case 32:
                    mMediaPlayer = MediaPlayer.create(getActivity(), R.raw.phoneme_dd);
                    break;
                case 33:
                    mMediaPlayer = MediaPlayer.create(getActivity(), R.raw.phoneme_s);
                    break;
                case 34:
                    mMediaPlayer = MediaPlayer.create(getActivity(), R.raw.phoneme_z);
                    break;
                case 35:
                    mMediaPlayer = MediaPlayer.create(getActivity(), R.raw.phoneme_tt);
                    break;
                case 36:
                    mMediaPlayer = MediaPlayer.create(getActivity(), R.raw.phoneme_zz);
                    break;
                case 37:
                    mMediaPlayer = MediaPlayer.create(getActivity(), R.raw.phoneme_m);
                    break;
                case 38:
                    mMediaPlayer = MediaPlayer.create(getActivity(), R.raw.phoneme_n);
                    break;
                case 39:
                    mMediaPlayer = MediaPlayer.create(getActivity(), R.raw.phoneme_nn);
                    break;
                case 40:
                    mMediaPlayer = MediaPlayer.create(getActivity(), R.raw.phoneme_h);
                    break;
                case 41:
                    mMediaPlayer = MediaPlayer.create(getActivity(), R.raw.phoneme_l);
                    break;
                case 42:
                    mMediaPlayer = MediaPlayer.create(getActivity(), R.raw.phoneme_r);
                    break;
                case 43:
                    mMediaPlayer = MediaPlayer.create(getActivity(), R.raw.phoneme_w);
                    break;
                case 44:
                    mMediaPlayer = MediaPlayer.create(getActivity(), R.raw.phoneme_j);
                    break;
                // Any index outside 1 to 44, such as 0 or 45, plays the same clip as index 1.
                default:
                    mMediaPlayer = MediaPlayer.create(getActivity(), R.raw.phoneme_ii);
                    break;
            }
            // MediaPlayer.create returns a player that is already prepared, so start can be called
            // directly without calling prepare first.
            mMediaPlayer.start();
            // Registered so the player releases itself, and gives up focus, once the clip
            // finishes.
            mMediaPlayer.setOnCompletionListener(mCompletionListener);
        }
    }

    /**
     * Releasing here stops a clip when the fragment leaves the screen and returns audio focus, so
     * no sound keeps playing in the background.
     */
    @Override
    public void onStop() {
        super.onStop();
        releaseMediaPlayer();
    }

    /**
     * Does nothing when no player exists, so it can be called before every new clip, on
     * completion, on focus loss and in onStop without checking state first.
     */
    private void releaseMediaPlayer() {
        // If the media player is not null, then it may be currently playing a sound.
        if (mMediaPlayer != null) {
            // Regardless of the current state of the media player, release its resources
            // because we no longer need it.
            mMediaPlayer.release();

            // Set the media player back to null. For our code, we've decided that
            // setting the media player to null is an easy way to tell that the media player
            // is not configured to play an audio file at the moment.
            mMediaPlayer = null;

            // Focus is abandoned only inside the null check, so it is given back only when a clip
            // was loaded, which happens only after playAudio was granted focus.
            mAudioManager.abandonAudioFocus(mOnAudioFocusChangeListener);
        }
    }
}
