/*
 * Draws a card-proportioned frame fixed at construction; the scanner's four setters store an edge
 * flag and call invalidate, and onDraw shades the strips around the frame, then strokes each edge
 * in its colour.
 */
package com.elrazo.bosszy.presentation.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

/**
 * Bank card scanning frame: a card-shaped frame centred on the preview with the area outside it
 * darkened. Each edge is drawn green once the scanner reports it found (set...Line(1)), white
 * otherwise (0).
 */
public class BankViewfinderView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Computed from the width and height passed in, not the measured view size, so it stays put if
     * the view is laid out at another size.
     */
    private final Rect frame;
    private int leftLine;
    private int topLine;
    private int rightLine;
    private int bottomLine;

    public BankViewfinderView(Context context, int width, int height) {
        super(context);
        // A bank card is 85.6 x 54 mm; the frame takes 80% of the shorter side's room.
        int frameWidth = (int) (Math.min(width, height * 85.6 / 54) * 0.8);
        // Example: a 1080 x 1920 view gives min(1080, 3043.6) * 0.8 = 864 wide and 864 * 54 / 85.6
        // = 545 high, so the frame starts at (108, 687).
        int frameHeight = (int) (frameWidth * 54 / 85.6);
        int left = (width - frameWidth) / 2;
        int top = (height - frameHeight) / 2;
        frame = new Rect(left, top, left + frameWidth, top + frameHeight);
        paint.setStrokeWidth(6);
    }

    public void setLeftLine(int found) {
        leftLine = found;
        invalidate();
    }

    public void setTopLine(int found) {
        topLine = found;
        invalidate();
    }

    public void setRightLine(int found) {
        rightLine = found;
        invalidate();
    }

    public void setBottomLine(int found) {
        bottomLine = found;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Alpha 0x60 black; the rectangles do not overlap: full-width strips above and below, side
        // strips only between frame.top and frame.bottom.
        paint.setColor(0x60000000);
        canvas.drawRect(0, 0, getWidth(), frame.top, paint);
        canvas.drawRect(0, frame.bottom, getWidth(), getHeight(), paint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, paint);
        canvas.drawRect(frame.right, frame.top, getWidth(), frame.bottom, paint);
        drawEdge(canvas, leftLine, frame.left, frame.top, frame.left, frame.bottom);
        drawEdge(canvas, topLine, frame.left, frame.top, frame.right, frame.top);
        drawEdge(canvas, rightLine, frame.right, frame.top, frame.right, frame.bottom);
        drawEdge(canvas, bottomLine, frame.left, frame.bottom, frame.right, frame.bottom);
    }

    private void drawEdge(Canvas canvas, int found, int x1, int y1, int x2, int y2) {
        // Set per edge because the shared paint still holds the previous colour.
        paint.setColor(found == 1 ? Color.GREEN : Color.WHITE);
        canvas.drawLine(x1, y1, x2, y2, paint);
    }
}
