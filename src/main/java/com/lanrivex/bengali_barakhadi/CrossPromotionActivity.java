/*
 * Shows a grid of promoted apps read from a Firebase list, leaves out any app whose package is
 * already installed on the device, and opens the store link of the app the user taps. A child
 * listener fills three lists (image URL, link, name) as entries arrive. A one-time value listener
 * then builds the grid adapter from those lists. A tapped grid position indexes the static link
 * list directly, so the three lists must stay in step. The child listener is kept and removed in
 * onDestroy.
 */
package com.lanrivex.bengali_barakhadi;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.firebase.client.ChildEventListener;
import com.firebase.client.DataSnapshot;
import com.firebase.client.Firebase;
import com.firebase.client.FirebaseError;
import com.firebase.client.ValueEventListener;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;

public class CrossPromotionActivity extends Activity {
    ImageView btn_start;
    Firebase ref;
    ImageView enterButton;
    /**
     * Names, links and image URLs are appended together or not at all, so one index refers to the
     * same app in all three lists.
     */
    ArrayList<String> AppName = new ArrayList<String>();
    /**
     * Static so that the static openAppInPlayStore can read it. A grid position indexes it
     * directly, so onCreate empties it as the other two lists start empty.
     */
    static ArrayList<String> AppLink = new ArrayList<String>();
    ArrayList<String> ImageLink = new ArrayList<String>();
    private GridView gridView;
    private Button btn;
    private Animation animation_btn;
    private ChildEventListener childListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // has to be called at very beginning
        super.onCreate(savedInstanceState);
        setContentView(R.layout.crosspromotion_activity);
        //this one must be called after setContentView

        btn_start = (ImageView) findViewById(R.id.btn);
        enterButton = (ImageView) findViewById(R.id.text);
        gridView = (GridView) findViewById(R.id.grid_view);
        btn = (Button) findViewById(R.id.btn1);
        ref = new Firebase("https://promo-links.example/links");
        //Load the button animation
        animation_btn = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.button_scale_anim_main);

        enterButton.startAnimation(animation_btn);

        AppLink.clear();
        // The returned listener is stored so that onDestroy can detach it. Each child snapshot is
        // read as a map with the keys link, img and name.
        childListener = ref.addChildEventListener(new ChildEventListener() {
            @Override
            public void onChildAdded(DataSnapshot dataSnapshot, String s) {
                // The package name is the text after the last '=' of the link. For example, a link
                // ending in id=com.example.app gives com.example.app. If the link has no '=',
                // lastIndexOf returns -1 and the whole link is checked. An installed package
                // leaves all three lists untouched, so that app never appears in the grid.
                HashMap<String, Object> map = dataSnapshot.getValue(HashMap.class);

                // gets values after = sign
                if (isPackageInstalled(map.get("link").toString().substring(map.get("link").toString().lastIndexOf("=") + 1), getApplicationContext())) {
                    System.out.println("IF CALLED");
                } else {

                    ImageLink.add(map.get("img").toString());
                    AppLink.add(map.get("link").toString());
                    AppName.add(map.get("name").toString());
                }

            }

            @Override
            public void onChildChanged(DataSnapshot dataSnapshot, String s) {

            }

            @Override
            public void onChildRemoved(DataSnapshot dataSnapshot) {

            }

            @Override
            public void onChildMoved(DataSnapshot dataSnapshot, String s) {

            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {

            }
        });


        // Builds the adapter once, when this listener fires. The adapter keeps references to the
        // same three lists rather than copies of them.
        ref.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {

                VizAdapter vizAdapter = new VizAdapter(CrossPromotionActivity.this, AppName, AppLink, ImageLink);
                gridView.setAdapter(vizAdapter);

            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {

            }
        });


        // on click to grid view
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The grid counts the name list, and links are appended alongside names, so this
                // position is also a valid index into the static AppLink.
                openAppInPlayStore(CrossPromotionActivity.this, position);

            }
        });


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the child listener is removed here, because the single-value listener fires once
        // and is then dropped by Firebase.
        ref.removeEventListener(childListener);
    }

    /**
     * Asks the package manager for the package's info. The NameNotFoundException it throws for an
     * unknown name is what signals that the app is not installed.
     */
    private boolean isPackageInstalled(String packagename, Context context) {
        PackageManager pm = context.getPackageManager();
        try {
            pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }



    /*Grid adapter showing the promoted apps with their icons and names.
     */
    class VizAdapter extends ArrayAdapter<String> {
        public ArrayList<String> app_link = new ArrayList<String>();
        ArrayList<String> app_name = new ArrayList<String>();
        ArrayList<String> img_link = new ArrayList<String>();
        Context context;
        private int lastPosition = -1;

        /**
         * The name list is handed to ArrayAdapter as its data, so the item count equals the number
         * of names. Links and images are read at the same position.
         */
        public VizAdapter(Context c, ArrayList<String> name, ArrayList<String> app_array, ArrayList<String> image_array) {
            super(c, R.layout.crosspromotion_single_row, R.id.textView, name);
            this.context = c;
            this.app_name = name;
            this.app_link = app_array;
            this.img_link = image_array;


        }
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Reuses the recycled row when the grid supplies one, and inflates a new row only when
            // it is null.
            View row = convertView;
            if (row == null) {
                LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                row = layoutInflater.inflate(R.layout.crosspromotion_single_row, parent, false);


            }

            ImageView myImage = (ImageView) row.findViewById(R.id.imageView);

            TextView myTitle = (TextView) row.findViewById(R.id.textView);

            // Picasso fetches the image URL asynchronously into the view. The activity's one
            // button animation is restarted on each image every time a row is bound.
            Picasso.with(context).load(img_link.get(position)).into(myImage);
            //Set the animation
            myImage.startAnimation(animation_btn);

            myTitle.setText(app_name.get(position));
            lastPosition = position;
            return row;
        }
    }

        /**
         * Takes a View so it can act as a click handler. It starts the splash screen without
         * finishing this activity, so this screen stays on the back stack.
         */
        public void mainActivity(View view) {
        Intent i = new Intent(CrossPromotionActivity.this, SplashScreenActivity.class);
        startActivity(i);
    }

    /*Method to call external appstore for download the app package
     */
    public static void openAppInPlayStore(Context context, int pos) {
        // The referrer is joined with '&', which relies on the stored link already carrying a
        // query string, as the '=' parsing in onChildAdded also does. If no app can handle the
        // URI, the catch shows a short toast instead of letting the exception escape.
        Uri uri = Uri.parse(AppLink.get(pos) + "&referrer=utm_source%3Dsamplestudio");
        Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            context.startActivity(myAppLinkToMarket);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, " Sorry, Not able to open!", Toast.LENGTH_SHORT).show();
        }
    }


    void flurry_track(String app_name) {

        HashMap<String, String> eventParameters = new HashMap<String, String>();
        eventParameters.put("App", app_name);

    }

}
