package com.lanrivex.bengali_barakhadi;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorSelectedListener;
import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Tracing screen for one letter. It shows that letter's forms as text to trace over, with a strip
 * of the other forms above. Tapping a form swaps the traced text and wipes the canvas.
 */
public class CanvasMainActivity extends AppCompatActivity {

    DrawView drawView;
    private MediaPlayer mp=new MediaPlayer();
    private MediaPlayer mp1=new MediaPlayer();
    private MediaPlayer mp2=new MediaPlayer();
    int currentcolor=Color.WHITE;
    TextView dottedImg;
    int position;
    int selected_color;
    String file;
    private String[] letterFiles;

    DatabaseAccess databaseAccess;
    ArrayList<String> barakhadi_list;
    private static RecyclerView recyclerView;

    int grid_position;
    private Typeface font;
    private MediaPlayer player;
    private SeekBar seekBar;

    /**
     * Must keep the same order and length (34) as the copy in Grid_Activity. The grid index
     * arrives as the "id" extra and is used here as an array index, as the Barakhadi catid and as
     * the asset folder name.
     */
    public String[] barakhadi = { "অ", "ক", "খ",
            "গ", "ঘ", "চ", "ছ", "জ", "ঝ", "ট", "ঠ", "ড", "ঢ", "ণ", "ত", "থ", "দ", "ধ", "ন", "প", "ফ", "ব",
            "ভ", "ম", "য", "র", "ল", "শ", "ষ", "স", "হ", "\u09dc", "\u09dd", "\u09df" };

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

    public class RecyclerViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageview;
        public TextView title;

        public RecyclerViewHolder(View view) {
            super(view);
            title = (TextView)view.findViewById(R.id.barakhadi_text);
        }
    }


    public class RecyclerView_Adapter extends RecyclerView.Adapter<RecyclerViewHolder> {
        private Context context;
        private ArrayList<String> arrayList;

        public RecyclerView_Adapter(Context context, ArrayList<String> arrayList) {
            this.context = context;
            this.arrayList = arrayList;
        }

        @Override
        public int getItemCount() {
            // A null list shows an empty strip instead of throwing.
            return (null != arrayList ? arrayList.size() : 0);
        }

        @Override
        public void onBindViewHolder(RecyclerViewHolder holder, final int position) {
            holder.title.setTypeface(font);
            holder.title.setText(arrayList.get(position).trim());

            holder.title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is the value captured when this row was bound. The tap replaces the
                    // traced text with that form and clears whatever was drawn over the previous
                    // one.
                    grid_position = position;
                    System.out.println("Grid Position Adapter " + grid_position);
                    dottedImg.setText(barakhadi_list.get(position).trim());
                    drawView.clear();
                    drawView.invalidate();
                }
            });

        }

        @Override
        public RecyclerViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            return new RecyclerViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.small_grid_item, viewGroup, false));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_canvas);

        font = Typeface.createFromAsset(getAssets(), "font.ttf");
        drawView = (DrawView) findViewById(R.id.signature_canvas);
        player = new MediaPlayer();

        // The grid index of the chosen letter. A missing extra falls back to 0, the first letter.
        position = getIntent().getIntExtra("id", 0);
        dottedImg = (TextView) findViewById(R.id.dotted_img);

        dottedImg.setTypeface(font);
        seekBar = (SeekBar) findViewById(R.id.seekBar1);

        databaseAccess = DatabaseAccess.getInstance(this);
        barakhadi_list = new ArrayList<>();
        // showLater must run before populatRecyclerView. It replaces barakhadi_list with a new
        // list, and the adapter keeps the reference it is given. In the other order the strip
        // would stay empty.
        showLater();
        initViews();
        populatRecyclerView();

// Set before the listener is attached, so this initial 35 does not resize the brush. The
// listener's own progress field also starts at 35 to match.
seekBar.setProgress(35);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            int progress = 35;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progresValue, boolean fromUser) {

                progress = progresValue;

                drawView.setBrush_size(progress);
                //Set the brush
                drawView.brush();
                //Invalidate the whole view
                drawView.invalidate();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                System.out.println("progress value " + progress);

                // The seek bar is hidden again after each drag. brush_size() is the only place
                // that shows it.
                seekBar.setVisibility(View.GONE);

            }
        });

    }

    private void initViews() {
        //getting the reference of recyclerView
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true); //setting the size of recyclerview
        //setting it horizontally . By default it is vertical
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
    }



    private void populatRecyclerView() {
        RecyclerView_Adapter adapter = new RecyclerView_Adapter(CanvasMainActivity.this, barakhadi_list);
        recyclerView.setAdapter(adapter); //setting the adapter on recyclerview
        adapter.notifyDataSetChanged();
    }


    /**
     * Loads the forms and asset listing for the letter at position. If position is outside 0..33
     * nothing matches: barakhadi_list stays empty and letterFiles and file stay null. The catid
     * must have at least one row, because get(0) below is not guarded.
     */
    void showLater() {
        for (int pos = 0; pos < barakhadi.length; pos++) {
            if (position == pos) {
                try {

                    //open Database and getdata
                    databaseAccess.open();
                    barakhadi_list = databaseAccess.getBarakhadi(pos);

                    System.out.println("***BARAKHADI position = " +pos);
                    System.out.println("***BARAKHADI = " +barakhadi_list);
                    // Close after getting the data
                    databaseAccess.close();

                    // Get asset folder files list for the selected letter
                    // The asset folder is named by the letter itself, so a folder must exist for
                    // every entry of barakhadi.
                    letterFiles = getAssets().list(barakhadi[pos]);

                    file = barakhadi[pos] + "/";


                    // The first form of the letter is the one traced on entry.
                    dottedImg.setText(barakhadi_list.get(0).trim());


                } catch (IOException e) {
                    System.out.println("Erroe is" + e);
                }
            }
        }
    }
    /**
     * Each tap stops a sound that is still playing, releases that player and creates a fresh one
     * for the new clip. Rapid taps therefore restart the sound instead of overlapping it.
     */
    public void dog_sing(View v) {

        if (mp.isPlaying()) {
            //Reset the player before playing the new sound
            mp.reset();
        }
        mp.release();
        //Create a new Mediaplayer to broadcast the sound
        mp = MediaPlayer.create(getApplicationContext(), R.raw.dog);
        mp.start();
    }




    public void cat_sing(View v){
        if (mp.isPlaying()) {
            //Reset the player before playing the new sound
            mp.reset();
        }
        mp.release();
        //Create a new Mediaplayer to broadcast the sound
        mp = MediaPlayer.create(getApplicationContext(), R.raw.cat);
        mp.start();
    }


    public void cow_sing(View v){
        if (mp.isPlaying()) {
            //Reset the player before playing the new sound
            mp.reset();
        }
        mp.release();
        //Create a new Mediaplayer to broadcast the sound
        mp = MediaPlayer.create(getApplicationContext(), R.raw.cow_new);
        mp.start();


    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (mp1.isPlaying()) {
            mp1.stop();
        }
        finish();

    }




    @Override
    protected void onPause() {
        super.onPause();
        System.out.println("on pause");
        if (mp1.isPlaying()) {
            mp1.stop();
        }
        // finish() here means leaving the screen always ends it. Coming back goes through
        // Grid_Activity and a fresh onCreate.
        finish();

    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Wipes the drawing and re-applies the brush, so drawing continues with the current colour and
     * size rather than in eraser mode.
     */
    public void clear_canvas(View v) {

        mp2.release();
        mp2 = MediaPlayer.create(getApplicationContext(), R.raw.button);
        mp2.start();
        drawView.clear();

        //Set the brush
        drawView.brush();
        //Invalidate the whole view
        drawView.invalidate();

    }


    public void brush(View v) {

        mp2.release();
        mp2 = MediaPlayer.create(getApplicationContext(), R.raw.button);
        mp2.start();
        //Set the brush
        drawView.brush();
        //Invalidate the whole view
        drawView.invalidate();

    }

    public void brush_size(View v) {
        mp2.release();
        mp2 = MediaPlayer.create(getApplicationContext(), R.raw.button);
        mp2.start();
        seekBar.setVisibility(View.VISIBLE);
    }

    public void Eraser(View v) {
        mp2.release();
        mp2 = MediaPlayer.create(getApplicationContext(), R.raw.button);
        mp2.start();
        drawView.eraser_method();


    }

    public void color_picker(View v) {
        mp2.release();
        mp2 = MediaPlayer.create(getApplicationContext(), R.raw.button);
        mp2.start();
        // currentcolor is not updated here, so the wheel always opens on white.
        ColorPickerDialogBuilder
                .with(this)
                .setTitle("Choose color")
                .initialColor(currentcolor)
                .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
                .density(15)
                .setOnColorSelectedListener(new OnColorSelectedListener() {
                    @Override
                    public void onColorSelected(int selectedColor) {

                        // Only the last colour touched on the wheel is kept. OK applies the
                        // dialog's own selection, which is the initial colour if none was touched.
                        selected_color = selectedColor;
                    }

                })
                .setPositiveButton("ok", new ColorPickerClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {

                        drawView.setColor(selectedColor);
                        //Set the brush
                        drawView.brush();
                        //Invalidate the whole view
                        drawView.invalidate();

                        if (allColors != null) {
                            StringBuilder sb = null;
                            for (Integer color : allColors) {
                                if (color == null)
                                    continue;
                                if (sb == null)
                                    sb = new StringBuilder("Color List:");
                                sb.append("\r\n#" + Integer.toHexString(color).toUpperCase());
                            }


                        }
                    }
                })
                .setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {



                    }
                })
                .build()
                .show();
    }



}
