/*
 * Runs the UI steps that AdRotationThread asks for, on the looper of the thread that built it,
 * chosen by the message's arg1. A value of 1 shows the next page. A value of 2 makes the ad views
 * visible again, rebinds the adapter and reports any newly shown ads.
 */
package com.telveren.ecar.ad;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.telveren.ecar.R;

final class AdRotationHandler extends Handler {
	final AdRotationThread owner;
	
	AdRotationHandler(AdRotationThread thread) {
		owner = thread;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch(msg.arg1){
		case 1:            		
			// Wraps past the end; with 3 pages the shown index goes 0, 1, 2, then 3 resets to 0.
			if(owner.currentIndex>=owner.adapter.getCount()){
				owner.currentIndex=0;
			}
			owner.viewPager.setCurrentItem(owner.currentIndex);
			owner.adapter.setCurrentPosition(owner.currentIndex);
			// Advanced after showing, so currentIndex always names the page for the next tick.
			owner.currentIndex++;
			break;
		case 2:
			owner.backgroundView.setBackgroundResource(R.drawable.top_advertising_bg);
    		owner.viewPager.setVisibility(View.VISIBLE);
    		owner.viewPager.setAdapter(owner.adapter);
    		owner.adapter.notifyDataSetChanged();
    		if(owner.bottomView!=null){
    			owner.bottomView.setVisibility(View.VISIBLE);
    		}
    		owner.reportVisits();
			break;
        }
        super.handleMessage(msg);
	}
}
