/*
 * Draws finger strokes as straight segments between successive touch points onto an off-screen
 * bitmap, and onDraw only copies that bitmap out. setColor and setBrush_size change fields alone.
 * They take effect only when brush() next copies them into the paint, which also drops the
 * eraser's CLEAR mode. The bitmap is made in onSizeChanged, so touches and clear() before the
 * first layout draw nothing.
 */
package com.lanrivex.bengali_barakhadi;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The tracing canvas. Finger strokes are kept on a bitmap the size of the view, which is
 * transparent elsewhere, so the letter in the TextView below shows through.
 */
public class DrawView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Bitmap bitmap;
    private Canvas canvas;
    private float lastX, lastY;
    // Starts as the seek bar does, at 35, in a colour that shows on every background.
    private int brush_size = 35;
    private int color = Color.BLUE;

    public DrawView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        brush();
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setBrush_size(int brush_size) {
        this.brush_size = brush_size;
    }

    /** Paints again with the current colour and size. */
    public void brush() {
        paint.setXfermode(null);
        paint.setColor(color);
        paint.setStrokeWidth(brush_size);
    }

    /** Strokes from now on remove what was drawn. */
    public void eraser_method() {
        // CLEAR makes every covered pixel of the bitmap transparent, so the letter underneath
        // shows again. Width and colour stay as brush() last set them.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    public void clear() {
        if (bitmap != null) {
            bitmap.eraseColor(Color.TRANSPARENT);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Any resize starts a new empty bitmap, so strokes drawn before it are lost.
        bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        canvas = new Canvas(bitmap);
    }

    @Override
    protected void onDraw(Canvas c) {
        if (bitmap != null) {
            c.drawBitmap(bitmap, 0, 0, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        // On a down event the last point becomes the touch itself. The first segment then has zero
        // length and the round cap draws a dot, instead of a line joining the previous stroke's
        // end.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            lastX = x;
            lastY = y;
        }
        if (canvas != null) {
            canvas.drawLine(lastX, lastY, x, y, paint);
        }
        lastX = x;
        lastY = y;
        invalidate();
        return true;
    }
}
