package com.flask.colorpicker.builder;

import android.content.DialogInterface;

/** Part of the colour picker stand-in (see ColorPickerView). */
public interface ColorPickerClickListener {

    void onClick(DialogInterface dialog, int lastSelectedColor, Integer[] allColors);
}
