/*
 * Stand-in for the Banner Slider library's Slider, which no registry here serves. Written for this
 * app: a pager of slides, one shown at a time and swiped sideways; the app gives it the slides
 * through a PagerAdapter and follows the shown slide with a page change listener.
 */
package ss.com.bannerslider;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class Slider extends ViewPager {

    public Slider(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
