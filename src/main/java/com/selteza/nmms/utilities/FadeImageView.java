/*
 * Draws the image into an offscreen layer, then masks the top strip with a vertical alpha gradient
 * in DST_IN mode, so the image fades in from transparent at the top edge. setEdgeLength and
 * setFadeDirection each trigger a redraw, and until a side and a positive length are set the view
 * draws like a plain ImageView.
 */
package com.selteza.nmms.utilities;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView whose image fades out towards one edge over edgeLength pixels.
 */
public class FadeImageView extends AppCompatImageView {

    public enum FadeSide {
        /**
         * onDraw only checks that fadeSide is non-null, so the fade always runs along the top.
         */
        TOP_SIDE
    }

    private final Paint fadePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int edgeLength;
    private FadeSide fadeSide;

    public FadeImageView(Context context) {
        super(context);
    }

    public FadeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FadeImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setEdgeLength(int edgeLength) {
        this.edgeLength = edgeLength;
        invalidate();
    }

    public void setFadeDirection(FadeSide fadeSide) {
        this.fadeSide = fadeSide;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The view has no size before layout, so there is nothing to mask yet.
        if (fadeSide == null || edgeLength <= 0 || getWidth() == 0 || getHeight() == 0) {
            super.onDraw(canvas);
            return;
        }
        // The offscreen layer makes DST_IN cut alpha from this image only, not from what is
        // already drawn beneath the view.
        int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        super.onDraw(canvas);
        // Keeps the image where the gradient is opaque: transparent at the top, full at edgeLength.
        fadePaint.setShader(new LinearGradient(0, 0, 0, edgeLength, 0x00000000, 0xFF000000, Shader.TileMode.CLAMP));
        fadePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        // For example, with edgeLength 40 row 0 is fully transparent, row 20 is about half opaque,
        // and rows from 40 down are left as drawn.
        canvas.drawRect(0, 0, getWidth(), edgeLength, fadePaint);
        canvas.restoreToCount(layer);
    }
}
