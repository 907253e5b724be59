/*
 * Feeds a grid of letters. Each cell inflates small_grid_item, or reuses the view it is given,
 * then puts the letter at that position into its text view, in the asset font font.ttf, on that
 * position's background drawable. The count follows letters alone, so backgrounds must be at least
 * as long or getView throws ArrayIndexOutOfBoundsException.
 */
package com.lanrivex.bengali_barakhadi;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * The letter grid's adapter: cell i shows letters[i] on the drawable backgrounds[i].
 */
public class CanvasAdapter extends BaseAdapter {

    private final Context context;
    private final String[] letters;
    private final int[] backgrounds;
    private final Typeface font;

    public CanvasAdapter(Context context, String[] letters, int[] backgrounds) {
        this.context = context;
        this.letters = letters;
        this.backgrounds = backgrounds;
        // Loaded once per adapter rather than once per cell; if the asset is missing, the
        // constructor fails instead of a cell.
        font = Typeface.createFromAsset(context.getAssets(), "font.ttf");
    }

    @Override
    public int getCount() {
        return letters.length;
    }

    @Override
    public Object getItem(int position) {
        return letters[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A reused cell gets its font, text and background set again, so nothing from the position
        // it showed before remains.
        View cell = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.small_grid_item, parent, false);
        TextView letter = (TextView) cell.findViewById(R.id.barakhadi_text);
        letter.setTypeface(font);
        letter.setText(letters[position]);
        letter.setBackgroundResource(backgrounds[position]);
        return cell;
    }
}
