/*
 * Shows a splash layout whose start image opens Grid_Activity when tapped; no finish() is called,
 * so the splash screen stays beneath it.
 */
package com.lanrivex.bengali_barakhadi;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

public class SplashScreenActivity extends AppCompatActivity {

    private ImageView ImgStart;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.splash_screen);

        // The layout must contain a view with id start, or the listener setup below throws.
        ImgStart = (ImageView) findViewById(R.id.start);

        ImgStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getBaseContext(), Grid_Activity.class);

                startActivity(intent);

            }
        });



    }

    @Override
    public void onBackPressed() {
        // Defers to the default, so back closes this screen.
        super.onBackPressed();
    }

}
