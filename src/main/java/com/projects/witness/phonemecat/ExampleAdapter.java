package com.projects.witness.phonemecat;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * This {@link ExampleAdapter} provides the layout for each list item view.
 */
public class ExampleAdapter extends ArrayAdapter<Example> {

    /**
     * Create a new {@link ExampleAdapter} object.
     *
     * @param context is the current context (i.e. Activity) that the adapter is being created in.
     * @param examples is the list of {@link Example}s to be displayed.
     */
    public ExampleAdapter(Context context, ArrayList<Example> examples){
        // Resource ID 0 is passed because getView inflates R.layout.list_item itself, so the
        // ArrayAdapter default view lookup is never used.
        super(context,0,examples);
    }

    /**
     * Returns a view representing each {@link Example} held in {@link ExampleAdapter}.
     */
    @Override
    public View getView(int position,View convertView, ViewGroup parent){

        // check if an existing view is being reused, otherwise inflate new view
        View listItemView= convertView;
        if(listItemView == null){
            // attachToRoot is false because the list adds the row itself, while passing parent
            // still gives the row its layout parameters.
            listItemView= LayoutInflater.from(getContext()).inflate(R.layout.list_item,parent,false);
        }

        // obtain current word info
        Example currentExample= getItem(position);

        // display normal version of word 1
        TextView normalExampleOneTextView= listItemView.findViewById(R.id.first_word_normal);
        // Every view in the row is set on each call, so a recycled row keeps nothing from the item
        // it showed before.
        normalExampleOneTextView.setText(currentExample.getmNormalExampleOne());

        // display phonetic version of word 1
        TextView phoneticExampleOneTextView= listItemView.findViewById(R.id.first_word_phonetic);
        // Phonetic spellings are parsed as HTML, so markup in them styles the text instead of
        // appearing literally.
        phoneticExampleOneTextView.setText(Html.fromHtml(currentExample.getmPhoneticExampleOne()));

        // display normal version of word 2
        TextView normalExampleTwoTextView= listItemView.findViewById(R.id.second_word_normal);
        normalExampleTwoTextView.setText(currentExample.getmNormalExampleTwo());

        // display phonetic version of word 2
        TextView phoneticExampleTwoTextView= listItemView.findViewById(R.id.second_word_phonetic);
        phoneticExampleTwoTextView.setText(Html.fromHtml(currentExample.getmPhoneticExampleTwo()));

        // display normal version of word 3
        TextView normalExampleThreeTextView= listItemView.findViewById(R.id.third_word_normal);
        normalExampleThreeTextView.setText(currentExample.getmNormalExampleThree());

        // display phonetic version of word 3
        TextView phoneticExampleThreeTextView= listItemView.findViewById(R.id.third_word_phonetic);
        phoneticExampleThreeTextView.setText(Html.fromHtml(currentExample.getmPhoneticExampleThree()));

        ImageView imageView= listItemView.findViewById(R.id.image);
        imageView.setImageResource(currentExample.getImageResourceId());
        // Visibility is set on every bind, whatever state a recycled row was in.
        imageView.setVisibility(View.VISIBLE);

        return listItemView;
    }
}
