/*
 * Shows the app's explanatory screen about phonemes. It builds a banner ad in code, adds it to a
 * container from the layout and requests an ad. It then renders an HTML paragraph string into a
 * text view.
 */
package com.projects.witness.phonemecat;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class InfoActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info);
        // The container is cast to RelativeLayout when the ad view is added, so the layout must
        // declare adInfoView as a RelativeLayout or a ClassCastException is thrown.
        View adContainer = findViewById(R.id.adInfoView);
        AdView adView = new AdView(this);
        // The ad size must be set before loadAd is called; SMART_BANNER lets the banner width
        // follow the screen.
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        ((RelativeLayout) adContainer).addView(adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        TextView infoTextView = findViewById(R.id.info_string);
        // HTML rendering collapses runs of spaces and newlines, so the leading spaces and \n here
        // have no visible effect. Indentation comes only from the &nbsp; entities.
        String infoString = "        <p>&nbsp;&nbsp;&nbsp;&nbsp;Phonemes are the basic sounds that form words.</p>\n\n" +
                "         <p>&nbsp;&nbsp;&nbsp;&nbsp;When we say any word, the sounds that we make are called phonemes!</p>\n\n" +
                "         <p>&nbsp;&nbsp;&nbsp;&nbsp;Lets look at the word \"ate\". This word is composed of two phonemes: '/ɛ/' and '/t/'. These\n" +
                "    two are together written as /ɛt/.</p>\n\n" +
                "         <p>&nbsp;&nbsp;&nbsp;&nbsp;Since /ɛt/ is the sound that the word \"ate\" makes in phonetic form, it is called the phonetic transcription of ate.</p>\n\n" +
                "         <p>&nbsp;&nbsp;&nbsp;&nbsp;Phonical features high quality audio of all the 44 phonemes along with 132 example transcriptions.</p>\n\n" +
                "         <p>&nbsp;&nbsp;&nbsp;&nbsp;By learning the individual sounds that make up English, you can dramatically improve your accent and" +
                "        pronunciation.\n" +
                "</p>\n" +
                "         <p>&nbsp;&nbsp;&nbsp;&nbsp;Still feeling unsure of your phonetic prowess? Play the fun Quiz and see if you can be a phoneme master!</p>";
        // Html.fromHtml turns the <p> tags into separated paragraphs and the &nbsp; entities into
        // the visible first-line indents; the TextView shows the resulting styled text.
        infoTextView.setText(Html.fromHtml(infoString));
    }
}
