// Stand-in for Ramotion's FluidSlider (com.ramotion.fluidslider); a plain bar with a bubble, no fluid animation.
package com.ramotion.fluidslider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class FluidSlider extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float position = 0.5f;
    private Function1<? super Float, Unit> positionListener;
    private String startText;
    private String endText;
    private String bubbleText;

    public FluidSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This stub fixes the text size at 14 dp and reads none of the slider's own XML
        // attributes, while the library takes its colours and text size from them.
        paint.setTextSize(14 * context.getResources().getDisplayMetrics().density);
    }

    public float getPosition() {
        return position;
    }

    /** Like the library: the position is kept in 0..1 and every change is reported to the listener. */
    public void setPosition(float value) {
        position = Math.max(0f, Math.min(1f, value));
        invalidate();
        if (positionListener != null) {
            positionListener.invoke(position);
        }
    }

    public void setPositionListener(Function1<? super Float, Unit> listener) {
        positionListener = listener;
    }

    public void setStartText(String text) {
        startText = text;
        invalidate();
    }

    public void setEndText(String text) {
        endText = text;
        invalidate();
    }

    public String getBubbleText() {
        return bubbleText;
    }

    public void setBubbleText(String text) {
        bubbleText = text;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if ((action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) && getWidth() > 0) {
            setPosition(event.getX() / getWidth());
            return true;
        }
        return action == MotionEvent.ACTION_UP || super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float mid = getHeight() / 2f;
        // The bar and bubble colours are fixed in this stub rather than set through attributes as
        // in the library.
        paint.setColor(Color.rgb(103, 58, 183));
        canvas.drawRect(0, mid - mid / 2, getWidth(), mid + mid / 2, paint);
        paint.setColor(Color.WHITE);
        if (startText != null) canvas.drawText(startText, 8, mid, paint);
        if (endText != null) canvas.drawText(endText, getWidth() - paint.measureText(endText) - 8, mid, paint);
        float x = position * getWidth();
        canvas.drawCircle(x, mid, mid, paint);
        if (bubbleText != null) {
            paint.setColor(Color.BLACK);
            canvas.drawText(bubbleText, x - paint.measureText(bubbleText) / 2, mid, paint);
        }
    }
}
