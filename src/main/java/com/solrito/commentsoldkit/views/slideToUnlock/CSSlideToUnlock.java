package com.solrito.commentsoldkit.views.slideToUnlock;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * A slide control: letting go of the thumb at the end of the track confirms; letting go anywhere
 * else slides it back to the start.
 */
public class CSSlideToUnlock extends AppCompatSeekBar implements SeekBar.OnSeekBarChangeListener {
    private CSSlideToUnlockListener listener;

    public CSSlideToUnlock(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMax(100);
        setOnSeekBarChangeListener(this);
    }

    public void setOnSlideToUnlockListener(CSSlideToUnlockListener listener) {
        this.listener = listener;
    }

    public void reset() {
        setProgress(0);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (getProgress() < getMax()) {
            reset();
        } else if (listener != null) {
            listener.onSlideFinished();
        }
    }
}
