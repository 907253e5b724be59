/*
 * Shows the 34 letters in a grid, each paired with one of five background drawables, and opens the
 * tracing canvas for the letter the user taps. The tapped position travels as the int extra "id".
 * CanvasMainActivity matches that number against its own copy of the same letter array and uses it
 * as the database category, so the two arrays must keep the same order.
 */
package com.lanrivex.bengali_barakhadi;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

public class Grid_Activity extends AppCompatActivity {



    public String[] barakhadi = { "অ", "ক", "খ",
            "গ", "ঘ", "চ", "ছ", "জ", "ঝ", "ট", "ঠ", "ড", "ঢ", "ণ", "ত", "থ", "দ", "ধ", "ন", "প", "ফ", "ব",
            "ভ", "ম", "য", "র", "ল", "শ", "ষ", "স", "হ", "\u09dc", "\u09dd", "\u09df" };
    /**
     * Cycles through five drawables, so letter i gets background (i mod 5) + 1. For example, index
     * 7 gets bg3.
     */
    public int[] barakhadi_background = {
            R.drawable.barakhadi_main_bg1, R.drawable.barakhadi_main_bg2,R.drawable.barakhadi_main_bg3
            ,R.drawable.barakhadi_main_bg4,R.drawable.barakhadi_main_bg5,R.drawable.barakhadi_main_bg1,
            R.drawable.barakhadi_main_bg2, R.drawable.barakhadi_main_bg3,R.drawable.barakhadi_main_bg4
            ,R.drawable.barakhadi_main_bg5,R.drawable.barakhadi_main_bg1, R.drawable.barakhadi_main_bg2
            ,R.drawable.barakhadi_main_bg3,R.drawable.barakhadi_main_bg4, R.drawable.barakhadi_main_bg5,
            R.drawable.barakhadi_main_bg1, R.drawable.barakhadi_main_bg2,R.drawable.barakhadi_main_bg3
            ,R.drawable.barakhadi_main_bg4,R.drawable.barakhadi_main_bg5,R.drawable.barakhadi_main_bg1,
            R.drawable.barakhadi_main_bg2,R.drawable.barakhadi_main_bg3,R.drawable.barakhadi_main_bg4,
            R.drawable.barakhadi_main_bg5, R.drawable.barakhadi_main_bg1, R.drawable.barakhadi_main_bg2,
            R.drawable.barakhadi_main_bg3,R.drawable.barakhadi_main_bg4,R.drawable.barakhadi_main_bg5
            ,R.drawable.barakhadi_main_bg1,R.drawable.barakhadi_main_bg2,R.drawable.barakhadi_main_bg3
            ,R.drawable.barakhadi_main_bg4,R.drawable.barakhadi_main_bg5};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.grid_layout);

        GridView gridview = (GridView) findViewById(R.id.gridview);

        System.out.println("length = " +barakhadi.length);
        gridview.setAdapter(new CanvasAdapter(this, barakhadi,barakhadi_background));

        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                System.out.println("GRID VIEW POSITION ***" +position);
                Intent i = new Intent(getApplicationContext(), CanvasMainActivity.class);
                // Positions 0 to 33 map to letter indexes. CanvasMainActivity reads this extra
                // with a default of 0, so a missing extra opens the first letter.
                i.putExtra("id", position);
                startActivity(i);
            }
        });
    }
}
