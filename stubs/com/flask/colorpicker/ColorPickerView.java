package com.flask.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * Stand-in for the colour picker library, which no reachable registry serves. Whatever the wheel
 * type, this view offers "density" colours of the hue circle in square cells; touching one selects
 * it (drawn larger) and tells the listener.
 */
public class ColorPickerView extends View {

    public enum WHEEL_TYPE { FLOWER, CIRCLE }

    private final Paint paint = new Paint();
    private final int[] colors;
    private final OnColorSelectedListener listener;
    private final int columns;
    private int selectedColor;

    public ColorPickerView(Context context, int density, int initialColor, OnColorSelectedListener listener) {
        super(context);
        colors = new int[density];
        for (int i = 0; i < density; i++) {
            // Only hues at full saturation and brightness; the library's wheels also fade toward
            // white at the centre.
            colors[i] = Color.HSVToColor(new float[] {360f * i / density, 1f, 1f});
        }
        columns = (int) Math.ceil(Math.sqrt(density));
        selectedColor = initialColor;
        this.listener = listener;
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int rows = (colors.length + columns - 1) / columns;
        setMeasuredDimension(width, width * rows / columns);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = (float) getWidth() / columns;
        for (int i = 0; i < colors.length; i++) {
            float inset = colors[i] == selectedColor ? 0 : cell / 8;
            float x = i % columns * cell;
            float y = i / columns * cell;
            paint.setColor(colors[i]);
            canvas.drawRect(x + inset, y + inset, x + cell - inset, y + cell - inset, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float cell = (float) getWidth() / columns;
        int i = (int) (event.getY() / cell) * columns + (int) (event.getX() / cell);
        if (event.getAction() == MotionEvent.ACTION_UP && i >= 0 && i < colors.length) {
            selectedColor = colors[i];
            invalidate();
            if (listener != null) {
                listener.onColorSelected(selectedColor);
            }
        }
        return true;
    }
}
