/*
 * Keeps the pager off its blank edge pages and lights the dot for the current grid page.
 */
package com.telveren.ecar.pager;

import android.support.v4.view.ViewPager.OnPageChangeListener;

import com.telveren.ecar.R;

final class PageChangeListener implements OnPageChangeListener
{
    final AppFunctionPager owner;
    PageChangeListener(AppFunctionPager owner)
    {
        this.owner = owner;
    }

    public final void onPageScrollStateChanged(int state)
    {
    }

    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
    {
    }

    public final void onPageSelected(int position)
    {
        // Landing on blank index 0 or on the last blank index snaps one step inward, which fires
        // this method again for the neighbouring grid page.
        if (position == 0)
            owner.viewPager.setCurrentItem(position + 1);
        else
            if (position == owner.pages.size() - 1)
                owner.viewPager.setCurrentItem(position - 1);
            else
                for (int i = 0; i < owner.dots.length; i++)
                {
                    owner.dots[i].setBackgroundResource(R.drawable.dot_black);
                    if (position - 1 != i)
                    {
                        owner.dots[i].setBackgroundResource(R.drawable.dot_white);
                    }
                }
    }
}
