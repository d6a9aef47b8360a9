/*
 * Stand-in for libpag's PAGImageView (org.libpag), a view that plays PAG animations through native
 * code: an ImageView that keeps its composition, repeat count and play state; draws no animation.
 */
package org.libpag;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class PAGImageView extends ImageView {

    private PAGFile composition;
    private int repeatCount = 1;
    private boolean playing = false;

    public PAGImageView(Context context) {
        super(context);
    }

    public PAGImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PAGImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public PAGFile getComposition() {
        return composition;
    }

    public void setComposition(PAGFile composition) {
        this.composition = composition;
        playing = false;
    }

    public int getRepeatCount() {
        return repeatCount;
    }

    /** How many times the animation runs; -1 or 0 loops for ever. */
    public void setRepeatCount(int repeatCount) {
        this.repeatCount = repeatCount;
    }

    /** Starts playing when a composition is set. */
    public void play() {
        playing = composition != null;
    }

    public boolean isPlaying() {
        return playing;
    }
}
