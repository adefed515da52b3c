/*
 * Shows the empty-state view when the list reports zero rows, and removes it from layout
 * otherwise.
 */
package com.telveren.ecar.ad2;

import android.view.View;
import android.widget.ListView;

public final class EmptyViewHelper { 
    public static void toggleEmptyView(ListView listView, View emptyView) { 
        if (listView.getCount() == 0) { 
            emptyView.setVisibility(View.VISIBLE); 
        } else { 
            emptyView.setVisibility(View.GONE); 
        } 
    } 
}
