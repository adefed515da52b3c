/*
 * Splits a list of function items into pages of six, each page an inflated grid, and shows them in
 * a ViewPager with a row of page-indicator dots. setUpPages builds the pages, dots and adapters in
 * one pass. PageChangeListener then reads the package-visible viewPager, pages and dots fields to
 * keep the indicator in step and to bounce off the blank first and last pages.
 */
package com.telveren.ecar.pager;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.telveren.ecar.R;
import com.telveren.ecar.adapter.AppFunctionAdapter;
import com.telveren.ecar.adapter.ToolPageAdapter;

import java.util.ArrayList;
import java.util.List;

public final class AppFunctionPager
{
    private ViewGroup dotContainer;
    private ImageView dot;
    private GridView pageGrid;
    ViewPager viewPager;
    /**
     * Holds a blank view at each end around the grid pages, so grid page k sits at pager index k
     * and matches dot k-1.
     */
    List pages;
    private List items;
    ImageView[] dots;
    private View itemView;
    private Context context;
    private LayoutInflater inflater;
    private AppFunctionAdapter pagerAdapter;
    private ToolPageAdapter gridAdapter;

    public AppFunctionPager(Context context, ViewPager viewPager, ViewGroup dotContainer, List items)
    {
        this.dotContainer = dotContainer;
        this.viewPager = viewPager;
        this.items = items;
        this.context = context;

    }

    /**
     * Needs an Activity context, because the inflater comes from casting it. Each call appends its
     * dots to the container.
     */
    public final void setUpPages()
    {
        pages = new ArrayList();
        inflater = ((Activity)this.context).getLayoutInflater();
        View pageHead = new View(context);
        View pageEnd = new View(context);
        pages.add(pageHead);

        // Page count is the item count divided by six, rounded up. 14 items give two full pages
        // plus one page of 2, so 3 grid pages, 3 dots and 5 pager entries. An empty list makes no
        // dots and leaves only the two blank pages.
        if (items.size() % 6 != 0) {
            dots = new ImageView[items.size() / 6 + 1];
            for (int i = 0; i < items.size() / 6 + 1; i++)
            {
                itemView = inflater.inflate(R.layout.app_function_item, null);
                pages.add(itemView);
                dot = new ImageView(context);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(10, 10);
                lp.leftMargin = 5;
                lp.rightMargin = 5;
                dot.setLayoutParams(lp);
                dots[i] = dot;
                // The first dot starts dark to match the initial selection of the first grid page.
                if (i == 0)
                    dots[i].setBackgroundResource(R.drawable.dot_black);
                else
                    dots[i].setBackgroundResource(R.drawable.dot_white);
                dotContainer.addView(dot);

            }
        } else{
            dots = new ImageView[items.size() / 6];
            for (int i = 0; i < items.size() / 6; i++)
            {
                itemView = inflater.inflate(R.layout.app_function_item, null);
                pages.add(itemView);
                dot = new ImageView(context);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(10, 10);
                lp.leftMargin = 5;
                lp.rightMargin = 5;
                dot.setLayoutParams(lp);
                dots[i] = dot;
                if (i == 0)
                    dots[i].setBackgroundResource(R.drawable.dot_black);
                else
                    dots[i].setBackgroundResource(R.drawable.dot_white);
                dotContainer.addView(dot);
            }
        }

        pages.add(pageEnd);
        pagerAdapter = new AppFunctionAdapter(pages);
        viewPager.setAdapter(pagerAdapter);
        // Only the grid pages between the blanks get adapters. Each ToolPageAdapter receives its
        // page index k, starting at 1, and the full item list.
        for (int k = 1; k < pages.size() - 1; k++)
        {
            pageGrid = (GridView)((View)pages.get(k)).findViewById(R.id.gv_function);
            gridAdapter = new ToolPageAdapter(k, items, context);
            pageGrid.setAdapter(gridAdapter);
        }
        // Starts on the first grid page rather than on the blank head.
        viewPager.setCurrentItem(1);
        viewPager.setOnPageChangeListener(new PageChangeListener(this));
    }
}
