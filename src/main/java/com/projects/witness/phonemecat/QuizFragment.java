/*
 * Runs a listening quiz inside one fragment. The player first picks a difficulty, which sets how
 * many questions are asked (15, 30 or 44). Each round then shows a question with three picture
 * choices while its audio clip plays. A tap on a choice compares its position with the stored
 * correct answer, plays a correct or incorrect clip and lights the matching indicator; half a
 * second later updateQuestion loads the next round. The views stay the same throughout, and only
 * their visibility changes between the difficulty menu, the question screen and the final score
 * screen. The score, question counter and expected answer are fields shared by every listener, and
 * endQuiz resets them so a new difficulty can be picked without recreating the fragment.
 */
package com.projects.witness.phonemecat;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.HashMap;

/**
 * {@link Fragment} subclass.
 */
public class QuizFragment extends Fragment {

    /**
     * Difficulty menu views, shown on first display and again by the back button, and hidden once
     * a level is chosen.
     */
    private TextView mSelectText;
    private ImageView mBeginnerButton;
    private ImageView mIntermediateButton;
    private ImageView mAdvancedButton;
    private ImageView mBackButton;

    /**
     * Question screen views: the three answer images, plus two indicators that switch to their
     * "on" drawable for 500 ms after each answer.
     */
    private ImageView mButtonChoice1;
    private ImageView mButtonChoice2;
    private ImageView mButtonChoice3;
    private ImageView mCorrectButton;
    private ImageView mIncorrectButton;
    /**
     * The first two hold the running score during questions; the other three appear only on the
     * final screen that endQuiz builds.
     */
    public TextView mScoreView;
    public TextView mScoreTextView;
    public TextView mFinalScoreTextView;
    public TextView mFinalScoreAmountView;
    public TextView mCongratulationTextView;

    /**
     * Used to request transient audio focus before each question clip and to abandon it in
     * releaseMediaPlayer.
     */
    private AudioManager mAudioManager;
    private TextView mQuestionView;

    /**
     * Key soundID maps to the sample ID that SoundPool.load returns for the correct clip; the pool
     * itself is released in onDestroyView.
     */
    HashMap<Integer, Integer> soundPoolMap;
    private SoundPool soundPool;
    int soundID = 1;

    /**
     * One player shared by question audio and feedback clips; null means nothing is loaded, and
     * releaseMediaPlayer keeps that rule by nulling it after release.
     */
    private MediaPlayer mMediaPlayer;


    /**
     * Reacts to focus changes for the clip started by updateQuestion; a permanent loss frees the
     * player and its focus at once.
     */
    private AudioManager.OnAudioFocusChangeListener mOnAudioFocusChangeListener =
            new AudioManager.OnAudioFocusChangeListener() {
                @Override
                public void onAudioFocusChange(int focusChange) {
                    if ((focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) ||
                            (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK)) {
                        // Pause playback because the audio focus was
                        // temporarily taken, but will be back soon.
                        // i.e. for a phone call
                        mMediaPlayer.pause();
                        // Rewinding on a transient loss means that when focus returns, the clip
                        // replays from the beginning instead of resuming midway.
                        mMediaPlayer.seekTo(0);
                    } else if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
                        // Audio focus is back, so resume playback.
                        mMediaPlayer.start();
                    } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
                        // Audio focus is lost for good, so free the player.
                        releaseMediaPlayer();
                    }
                }
            };

    /**
     * Frees the player as soon as any clip finishes, which also abandons audio focus, so a
     * finished clip does not hold focus until the next one starts.
     */
    private MediaPlayer.OnCompletionListener mCompletionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mediaPlayer) {
            releaseMediaPlayer();
        }
    };

    /**
     * Supplies the question text, audio resource, choice images and correct-answer position for
     * the current question number.
     */
    private QuestionLibrary mQuestionLibrary = new QuestionLibrary();

    /**
     * Position of the right image for the question on screen, compared against 1, 2 or 3 by the
     * choice listeners; it stays 0 until the first question loads, so no tap can match before
     * then.
     */
    private int mAnswer = 0;
    public int mScore = 0;
    /**
     * Counts questions shown, not answered: updateQuestion increments it after loading each one,
     * and initializeQuiz resets it together with the score.
     */
    private int numberOfQuestionsAsked = 0;
    /**
     * Replaced by 15, 30 or 44 when a difficulty is picked; updateQuestion is reached only through
     * those picks or through choice buttons that stay hidden until one is made.
     */
    private int numberOfQuizQuestions = 100;


    /**
     * Builds the audio objects, finds every view, hides everything except the difficulty menu and
     * wires all the click listeners; no question is loaded until a difficulty button is pressed.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Fetched once here, because updateQuestion and releaseMediaPlayer both call into it on
        // every clip.
        mAudioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);

        // Allows up to 4 simultaneous streams on the music stream.
        soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 100);
        soundPoolMap = new HashMap<Integer, Integer>();
        soundPoolMap.put(soundID, soundPool.load(getContext(), R.raw.correct, 1));

        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_quiz, container, false);
        // The request applies to the host activity as a whole, not only to this fragment's layout.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);


        // Views are looked up once; every listener and helper below works through these fields
        // instead of searching the view tree again.
        mScoreView = rootView.findViewById(R.id.score);
        mScoreTextView = rootView.findViewById(R.id.score_text);
        mQuestionView = rootView.findViewById(R.id.question);
        mButtonChoice1 = rootView.findViewById(R.id.choice_1);
        mButtonChoice2 = rootView.findViewById(R.id.choice_2);
        mButtonChoice3 = rootView.findViewById(R.id.choice_3);
        mCorrectButton = rootView.findViewById(R.id.correct_button);
        mIncorrectButton = rootView.findViewById(R.id.wrong_button);
        mSelectText = rootView.findViewById(R.id.select_difficulty_text);
        mBeginnerButton = rootView.findViewById(R.id.beginners_button);
        mIntermediateButton = rootView.findViewById(R.id.intermediate_button);
        mAdvancedButton = rootView.findViewById(R.id.advanced_button);
        mFinalScoreTextView = rootView.findViewById(R.id.final_score_text);
        mFinalScoreAmountView = rootView.findViewById(R.id.final_score);
        mCongratulationTextView = rootView.findViewById(R.id.congratulation_text);
        mBackButton = rootView.findViewById(R.id.back_button);




        //hiding text and buttons until the difficulty is selected
        mScoreTextView.setVisibility(View.GONE);
        mScoreView.setVisibility(View.GONE);
        mQuestionView.setVisibility(View.GONE);
        mButtonChoice1.setVisibility(View.GONE);
        mButtonChoice2.setVisibility(View.GONE);
        mButtonChoice3.setVisibility(View.GONE);
        mCorrectButton.setVisibility(View.GONE);
        mIncorrectButton.setVisibility(View.GONE);
        mFinalScoreTextView.setVisibility(View.GONE);
        mFinalScoreAmountView.setVisibility(View.GONE);
        mCongratulationTextView.setVisibility(View.GONE);
        mBackButton.setVisibility(View.GONE);


        // Each difficulty listener swaps the menu for the question screen, sets the quiz length
        // and loads the first question; the three differ only in the length, which endQuiz later
        // uses to pick its score bands.
        mBeginnerButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {

                mSelectText.setVisibility(View.GONE);
                mBeginnerButton.setVisibility(View.GONE);
                mIntermediateButton.setVisibility(View.GONE);
                mAdvancedButton.setVisibility(View.GONE);
                mScoreView.setVisibility(View.VISIBLE);
                mQuestionView.setVisibility(View.VISIBLE);
                mScoreTextView.setVisibility(View.VISIBLE);
                mButtonChoice1.setVisibility(View.VISIBLE);
                mButtonChoice2.setVisibility(View.VISIBLE);
                mButtonChoice3.setVisibility(View.VISIBLE);
                mCorrectButton.setVisibility(View.VISIBLE);
                mIncorrectButton.setVisibility(View.VISIBLE);

                // Must be set before updateQuestion, which compares it to the asked count; with
                // 15, the quiz ends on the call after the fifteenth question is shown.
                numberOfQuizQuestions = 15;


                updateQuestion();
            }

    });


        // Same swap as the beginner listener, for a 30-question quiz.
        mIntermediateButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {

                mSelectText.setVisibility(View.GONE);
                mBeginnerButton.setVisibility(View.GONE);
                mIntermediateButton.setVisibility(View.GONE);
                mAdvancedButton.setVisibility(View.GONE);
                mScoreView.setVisibility(View.VISIBLE);
                mScoreTextView.setVisibility(View.VISIBLE);
                mQuestionView.setVisibility(View.VISIBLE);
                mButtonChoice1.setVisibility(View.VISIBLE);
                mButtonChoice2.setVisibility(View.VISIBLE);
                mButtonChoice3.setVisibility(View.VISIBLE);
                mCorrectButton.setVisibility(View.VISIBLE);
                mIncorrectButton.setVisibility(View.VISIBLE);

                numberOfQuizQuestions = 30;

                updateQuestion();


            }

        });

        // Same swap again, for a 44-question quiz.
        mAdvancedButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {

                mSelectText.setVisibility(View.GONE);
                mBeginnerButton.setVisibility(View.GONE);
                mIntermediateButton.setVisibility(View.GONE);
                mAdvancedButton.setVisibility(View.GONE);
                mScoreTextView.setVisibility(View.VISIBLE);
                mScoreView.setVisibility(View.VISIBLE);
                mQuestionView.setVisibility(View.VISIBLE);
                mButtonChoice1.setVisibility(View.VISIBLE);
                mButtonChoice2.setVisibility(View.VISIBLE);
                mButtonChoice3.setVisibility(View.VISIBLE);
                mCorrectButton.setVisibility(View.VISIBLE);
                mIncorrectButton.setVisibility(View.VISIBLE);

                // The length must match a branch in endQuiz; a value with no matching branch would
                // leave the congratulation text unchanged.
                numberOfQuizQuestions = 44;

                updateQuestion();


            }

        });

        // Visible only on the final screen, this returns to the difficulty menu; endQuiz has
        // already reset the counters, so the next pick starts at question 0 with a score of 0.
        mBackButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {

                mSelectText.setVisibility(View.VISIBLE);
                mBeginnerButton.setVisibility(View.VISIBLE);
                mIntermediateButton.setVisibility(View.VISIBLE);
                mAdvancedButton.setVisibility(View.VISIBLE);
                mScoreTextView.setVisibility(View.GONE);
                mScoreView.setVisibility(View.GONE);
                mQuestionView.setVisibility(View.GONE);
                mButtonChoice1.setVisibility(View.GONE);
                mButtonChoice2.setVisibility(View.GONE);
                mButtonChoice3.setVisibility(View.GONE);
                mCorrectButton.setVisibility(View.GONE);
                mIncorrectButton.setVisibility(View.GONE);
                mFinalScoreTextView.setVisibility(View.GONE);
                mFinalScoreAmountView.setVisibility(View.GONE);
                mCongratulationTextView.setVisibility(View.GONE);
                mBackButton.setVisibility(View.GONE);

            }

        });



        //button logic
        mButtonChoice1.setOnClickListener(new View.OnClickListener() {
            // All three choice listeners run the same steps and differ only in the position they
            // check: block further taps, play a feedback clip, update the score, then load the
            // next question after 500 ms.
            @Override
            @SuppressLint("ClickableViewAccessibility")
            public void onClick(View v) {

               // Touch listeners that return true consume every touch event before click handling
               // sees it, so no choice can be tapped again while feedback plays; without this a
               // quick second tap could score one question twice and queue an extra
               // updateQuestion.
               mButtonChoice1.setOnTouchListener(new View.OnTouchListener() {
                   @Override
                   public boolean onTouch(View v, MotionEvent event) {
                       return true;
                   }
               });
               mButtonChoice2.setOnTouchListener(new View.OnTouchListener() {
                   @Override
                   public boolean onTouch(View v, MotionEvent event) {
                       return true;
                   }
               });
               mButtonChoice3.setOnTouchListener(new View.OnTouchListener() {
                   @Override
                   public boolean onTouch(View v, MotionEvent event) {
                       return true;
                   }
               });

                // Created inside onClick on the UI thread, so the runnable also runs there; after
                // 500 ms it swaps in listeners that return false, letting touches reach click
                // handling again at about the time the next question appears.
                Handler deSensitize = new Handler();
                deSensitize.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        mButtonChoice1.setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View v, MotionEvent event) {
                                return false;
                            }
                        });

                        mButtonChoice2.setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View v, MotionEvent event) {
                                return false;
                            }
                        });
                        mButtonChoice3.setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View v, MotionEvent event) {
                                return false;
                            }
                        });


                    }

                    }, 500);



                // A match with this button's position, 1, earns a point. For example, if
                // getCorrectAnswer returned 1, mScore goes from 4 to 5 and the green indicator
                // lights; any other value plays the incorrect clip and leaves the score alone.
                if (1 == mAnswer ){

                    // The previous clip, usually the question audio, is freed first so two clips
                    // never overlap and no live player is left without a reference.
                    releaseMediaPlayer();
                    mMediaPlayer = MediaPlayer.create(getContext(), R.raw.correct);
                    mMediaPlayer.setOnCompletionListener(mCompletionListener);
                    mMediaPlayer.start();



                    mScore = mScore + 1;
                    // Concatenation turns the int into text; passing the int alone would call
                    // setText(int), which treats it as a string resource ID.
                    mScoreView.setText("" + mScore);
                    mCorrectButton.setImageResource(R.drawable.green_button_on);
                    // After 500 ms the indicator returns to its off drawable and updateQuestion
                    // loads the next question or, after the last one, the final screen.
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mCorrectButton.setImageResource(R.drawable.green_button_off);
                            updateQuestion();

                        }

                    }, 500);
                }
                else{

                    // Wrong answer: the same clip swap using the incorrect sound, with no score
                    // change.
                    releaseMediaPlayer();
                    mMediaPlayer = MediaPlayer.create(getContext(), R.raw.incorrect);
                    mMediaPlayer.setOnCompletionListener(mCompletionListener);
                    mMediaPlayer.start();


                    mIncorrectButton.setImageResource(R.drawable.red_button_on);
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mIncorrectButton.setImageResource(R.drawable.red_button_off);
                            updateQuestion();

                        }

                    }, 500);

                }

            }
        });

        // Identical to the first choice listener except that position 2 is the one that scores.
        mButtonChoice2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mButtonChoice1.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        return true;
                    }
                });
                mButtonChoice2.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        return true;
                    }
                });
                mButtonChoice3.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        return true;
                    }
                });

                Handler deSensitize = new Handler();
                deSensitize.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        mButtonChoice1.setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View v, MotionEvent event) {
                                return false;
                            }
                        });

                        mButtonChoice2.setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View v, MotionEvent event) {
                                return false;
                            }
                        });

                        mButtonChoice3.setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View v, MotionEvent event) {
                                return false;
                            }
                        });


                    }

                }, 500);


                // Position 2 must equal the stored answer for a point; every other value takes the
                // incorrect branch below.
                if (2 == mAnswer ){

                    releaseMediaPlayer();
                    mMediaPlayer = MediaPlayer.create(getContext(), R.raw.correct);
                    mMediaPlayer.setOnCompletionListener(mCompletionListener);
                    mMediaPlayer.start();


                    mScore = mScore + 1;
                    mScoreView.setText("" + mScore);
                    mCorrectButton.setImageResource(R.drawable.green_button_on);
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mCorrectButton.setImageResource(R.drawable.green_button_off);

                            updateQuestion();

                        }

                    }, 500);
                }
                else{

                    releaseMediaPlayer();
                    mMediaPlayer = MediaPlayer.create(getContext(), R.raw.incorrect);
                    mMediaPlayer.setOnCompletionListener(mCompletionListener);
                    mMediaPlayer.start();



                    mIncorrectButton.setImageResource(R.drawable.red_button_on);
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mIncorrectButton.setImageResource(R.drawable.red_button_off);

                            updateQuestion();

                        }

                    }, 500);
                }

            }
        });

        // Identical to the first choice listener except that position 3 is the one that scores.
        mButtonChoice3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mButtonChoice1.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        return true;
                    }
                });
                mButtonChoice2.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        return true;
                    }
                });
                mButtonChoice3.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        return true;
                    }
                });

                Handler deSensitize = new Handler();
                deSensitize.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        mButtonChoice1.setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View v, MotionEvent event) {
                                return false;
                            }
                        });

                        mButtonChoice2.setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View v, MotionEvent event) {
                                return false;
                            }
                        });

                        mButtonChoice3.setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View v, MotionEvent event) {
                                return false;
                            }
                        });


                    }

                }, 500);


                // Position 3 must equal the stored answer for a point; every other value takes the
                // incorrect branch below.
                if (3 == mAnswer ){

                    releaseMediaPlayer();
                    mMediaPlayer = MediaPlayer.create(getContext(), R.raw.correct);
                    mMediaPlayer.setOnCompletionListener(mCompletionListener);
                    mMediaPlayer.start();



                    mScore = mScore + 1;
                    mScoreView.setText("" + mScore);
                    mCorrectButton.setImageResource(R.drawable.green_button_on);
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mCorrectButton.setImageResource(R.drawable.green_button_off);
                            updateQuestion();

                        }

                    }, 500);
                }
                else{

                    releaseMediaPlayer();
                    mMediaPlayer = MediaPlayer.create(getContext(), R.raw.incorrect);
                    mMediaPlayer.setOnCompletionListener(mCompletionListener);
                    mMediaPlayer.start();

                    mIncorrectButton.setImageResource(R.drawable.red_button_on);
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mIncorrectButton.setImageResource(R.drawable.red_button_off);
                            updateQuestion();

                        }

                    }, 500);

                }

            }
        });


        return rootView;


    }



    /**
     * Either ends the quiz or loads the next question. The end check runs before loading, so the
     * delayed call after the last answer shows the final screen: with 30 questions, loading the
     * thirtieth moves the counter from 29 to 30, and the call after its answer sees 30 == 30.
     */
    private void updateQuestion()
    {
        if (numberOfQuestionsAsked == numberOfQuizQuestions)
            endQuiz();
        else
        {
            // fromHtml renders any markup in the question string instead of showing the tags as
            // text.
            mQuestionView.setText(Html.fromHtml(mQuestionLibrary.getQuestionString()));
            // Read once and passed to every choice and answer lookup below, so they all describe
            // the same question.
            int currentQuestionNumber = mQuestionLibrary.getCurrentQuestion();

            // Each question's audio plays as soon as it is shown. The player is freed on
            // completion, on permanent focus loss, in onStop or when the next clip starts.
            releaseMediaPlayer();
            // Transient focus is requested before the player starts; the listener above handles
            // losing it, and releaseMediaPlayer gives it up.
            mAudioManager.requestAudioFocus(mOnAudioFocusChangeListener, AudioManager.STREAM_MUSIC,
                    AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
            mMediaPlayer = MediaPlayer.create(getContext(), mQuestionLibrary.getmAudioResourceId());
            mMediaPlayer.setOnCompletionListener(mCompletionListener);
            mMediaPlayer.start();

            mButtonChoice1.setImageResource(mQuestionLibrary.getChoice1(currentQuestionNumber));
            mButtonChoice2.setImageResource(mQuestionLibrary.getChoice2(currentQuestionNumber));
            mButtonChoice3.setImageResource(mQuestionLibrary.getChoice3(currentQuestionNumber));
            // Stored for the choice listeners, which each compare it with their own position.
            mAnswer = mQuestionLibrary.getCorrectAnswer(currentQuestionNumber);
            // Incremented only after the question is on screen, so the counter equals the number
            // of questions the player has seen.
            numberOfQuestionsAsked++;
        }
    }


    /**
     * Resets everything a new quiz depends on: the displayed score, the library position, the
     * score and the asked count; endQuiz calls it only after writing the final score, so the reset
     * does not erase what the player sees.
     */
    private void initializeQuiz()
    {
        mScoreView.setText("0"); // mScoreView is a TextView in the Xml layout
        // Points the library back at question 0 for the next quiz.
        mQuestionLibrary.setQuestionNumber(0);
        mScore = 0;
        numberOfQuestionsAsked = 0;
    }


    /**
     * Chooses one of four messages by score band for the chosen length, then swaps the question
     * screen for the final screen. The bands are 0–5, 6–10, 11–14 and 15 for 15 questions; 0–10,
     * 11–20, 21–29 and 30 for 30; and 0–15, 16–30, 31–43 and 44 for 44.
     */
    private void endQuiz()
    {
        //display score and congratulations
        if (numberOfQuizQuestions == 15) {
            // Example: 12 out of 15 fails the first two tests and lands on high_score; only a
            // perfect 15 reaches top_score.
            if (mScore <= 5) {
                mCongratulationTextView.setText(R.string.low_score);
            } else if (mScore <= 10) {
                mCongratulationTextView.setText(R.string.medium_score);
            } else if (mScore <= 14) {
                mCongratulationTextView.setText(R.string.high_score);
            } else if (mScore == 15) {
                mCongratulationTextView.setText(R.string.top_score);
            }
        }

        // These are separate ifs rather than else-ifs, but at most one can match because the
        // length holds a single value.
        if (numberOfQuizQuestions == 30) {
            if (mScore <= 10) {
                mCongratulationTextView.setText(R.string.low_score);
            } else if (mScore <= 20) {
                mCongratulationTextView.setText(R.string.medium_score);
            } else if (mScore <= 29) {
                mCongratulationTextView.setText(R.string.high_score);
            } else if (mScore == 30) {
                mCongratulationTextView.setText(R.string.top_score);
            }
        }

        if (numberOfQuizQuestions == 44) {
            // Example: 31 out of 44 passes the limit of 30 and gets high_score.
            if (mScore <= 15) {
                mCongratulationTextView.setText(R.string.low_score);
            } else if (mScore <= 30) {
                mCongratulationTextView.setText(R.string.medium_score);
            } else if (mScore <= 43) {
                mCongratulationTextView.setText(R.string.high_score);
            } else if (mScore == 44) {
                mCongratulationTextView.setText(R.string.top_score);
            }
        }

        //hiding the question and buttons
        mScoreView.setVisibility(View.GONE);
        mQuestionView.setVisibility(View.GONE);

        mScoreTextView.setVisibility(View.GONE);
        mScoreView.setVisibility(View.GONE);

        mButtonChoice1.setVisibility(View.GONE);
        mButtonChoice2.setVisibility(View.GONE);
        mButtonChoice3.setVisibility(View.GONE);

        mCorrectButton.setVisibility(View.GONE);
        mIncorrectButton.setVisibility(View.GONE);

        mSelectText.setVisibility(View.GONE);
        mBeginnerButton.setVisibility(View.GONE);
        mIntermediateButton.setVisibility(View.GONE);
        mAdvancedButton.setVisibility(View.GONE);

        //showing final score and other views
        mFinalScoreTextView.setVisibility(View.VISIBLE);
        // The final screen shows only the score amount, its label, the message and the back
        // button, which leads to the difficulty menu.
        mFinalScoreAmountView.setVisibility(View.VISIBLE);
        mCongratulationTextView.setVisibility(View.VISIBLE);
        mBackButton.setVisibility(View.VISIBLE);

        // display the score in the xml layout
        mFinalScoreAmountView.setText("" + mScore);

        // Runs last, after the final score text is set, because it zeroes mScore.
        initializeQuiz(); // the quiz can be restarted without restarting the app by initializing the amount to 0
    }

    /**
     * Frees the SoundPool made in onCreateView along with the view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        soundPool.release();
    }

    /**
     * Frees any clip once the fragment is no longer visible, which also gives up audio focus; the
     * next updateQuestion creates a new player.
     */
    @Override
    public void onStop() {
        super.onStop();
        releaseMediaPlayer();
    }

    /**
     * Called from completion, permanent focus loss, onStop and before each new clip. A second call
     * finds the player null and does nothing.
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

            // Regardless of whether or not we were granted audio focus, abandon it. This also
            // unregisters the AudioFocusChangeListener so we don't get anymore callbacks.
            mAudioManager.abandonAudioFocus(mOnAudioFocusChangeListener);
        }
    }

}
