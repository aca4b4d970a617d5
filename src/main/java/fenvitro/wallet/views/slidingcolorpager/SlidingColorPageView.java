/*
 * Page background that fills itself with the color a TabColorizer returns for its position. The
 * constructor's setWillNotDraw(false) makes this FrameLayout run onDraw. Without a colorizer it
 * logs an error and draws nothing.
 */
package fenvitro.wallet.views.slidingcolorpager;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;

import app.widget.tabs.TabColorizer;

public class SlidingColorPageView extends FrameLayout {
    public TabColorizer colorizer;
    public int position;

    public SlidingColorPageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setWillNotDraw(false);
    }

    public void onDraw(Canvas canvas) {
        if (this.colorizer == null) {
            Log.e("SlidingColorPageView", "Needs SetCustomTabColorizer");
        } else {
            canvas.drawColor(this.colorizer.getColor(this.position));
        }
    }

    public void setCustomTabColorizer(TabColorizer colorizer) {
        // Invalidates so the page repaints with the new colorizer.
        this.colorizer = colorizer;
        this.invalidate();
    }

    public void setPosition(int position) {
        // No redraw is requested here, so a new position shows only at the next invalidation.
        this.position = position;
    }
}
