package com.telveren.ecar.pager;

import android.support.v4.view.ViewPager.OnPageChangeListener;

import com.telveren.ecar.R;

final class PageChangeListener implements OnPageChangeListener
{
    final AppFunctionPager owner;
    PageChangeListener(AppFunctionPager apppager)
    {
        owner = apppager;
    }

    public final void onPageScrollStateChanged(int arg0)
    {
    }

    public final void onPageScrolled(int arg0, float arg1, int arg2)
    {
    }

    public final void onPageSelected(int arg0)
    {
        if (arg0 == 0)
            owner.viewPager.setCurrentItem(arg0 + 1);
        else
            if (arg0 == owner.pages.size() - 1)
                owner.viewPager.setCurrentItem(arg0 - 1);
            else
                for (int i = 0; i < owner.dots.length; i++)
                {
                    owner.dots[i].setBackgroundResource(R.drawable.dot_black);
                    if (arg0 - 1 != i)
                    {
                        owner.dots[i].setBackgroundResource(R.drawable.dot_white);
                    }
                }
    }
}
