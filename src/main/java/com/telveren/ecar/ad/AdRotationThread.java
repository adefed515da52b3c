/*
 * Drives a rotating ad banner from a background thread while every view change happens on the UI
 * side through AdRotationHandler. The constructor sets the first state of the views: hidden with a
 * fallback background when the adapter is empty, shown with visits reported otherwise. run wakes
 * every intervalMs. It checks whether AdPreloader's list for this area has grown past lastCount,
 * asks for a refresh when it has, and asks for a page change when there is more than one page.
 * currentIndex, the views and the adapter are package-visible so the handler can use them.
 */
package com.telveren.ecar.ad;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.telveren.ecar.R;
import com.telveren.ecar.adapter.ViolationAdvertisingPagerAdapter;
import com.telveren.ecar.http.bean.ADVisitReq;
import com.telveren.ecar.task.AdVisitTask;
import com.telveren.ecar.ui.BottomAdvertisingView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class AdRotationThread extends Thread {
	
	private Context context;
    ViewPager viewPager;
    ViolationAdvertisingPagerAdapter adapter;
    View backgroundView;
    BottomAdvertisingView bottomView;
    private String areaName;
    private int lastCount;
    /**
     * Once set it is not cleared, so every later tick with items also sends a refresh.
     */
    private boolean countChanged = false;
    private final int rotateMessage = 1;
    private final int refreshMessage = 2;
    int currentIndex = 0;
    private int intervalMs = 5000;
    /**
     * Ids already reported as displayed by this instance; each id is sent at most once.
     */
    private List shownIds = new ArrayList();
    private boolean running = true;
    
    @SuppressWarnings("all")
	final void reportVisits(){
    	List<Map> items = adapter.getItems();
    	for(Map m:items){
    		Long adId = Long.parseLong((String)m.get("remind_id"));
    		boolean isNew = true;
    		for(Long l : (List<Long>)shownIds){
    			if(l.equals(adId)){
    				isNew = false;
    				break;
    			}
    		}
    		if(isNew){
    			ADVisitReq adReq = new ADVisitReq();
    			adReq.setNotice_id(adId);
    			shownIds.add(adId);
    			adReq.setSta_type(ADVisitReq.display);
    			new AdVisitTask(context).execute(new ADVisitReq[]{adReq});
    		}
    	}
    }
	   
    
    public AdRotationThread (Context context,ViewPager viewPager, BottomAdvertisingView bottomView, ViolationAdvertisingPagerAdapter adapter, View backgroundView,String areaName){
    	this.context = context;
    	this.viewPager = viewPager;
    	this.adapter = adapter;
    	this.areaName = areaName;
    	this.backgroundView = backgroundView;
    	this.bottomView = bottomView;
    	// With no items lastCount stays 0, so the first ad added to the matching list triggers a
    	// refresh.
    	if(adapter.getItems().size()==0){
    		viewPager.setAdapter(adapter);
    		backgroundView.setBackgroundResource(R.drawable.top_advertising_bg2);
    		viewPager.setVisibility(View.GONE);
    		if(this.bottomView!=null){
    			this.bottomView.setVisibility(View.GONE);
    		}
    	} else {
    		if(this.bottomView!=null){
    			this.bottomView.setVisibility(View.VISIBLE);
    		}
    		viewPager.setVisibility(View.VISIBLE);
    		viewPager.setAdapter(adapter);
    		// Taken from the adapter, not from AdPreloader's list; when the adapter has not caught
    		// up, the list stays larger and the check fires again on the next tick.
    		lastCount = adapter.getCount();
    		reportVisits();
    	}
		
	}
    
    public final void stopRotation(){
    	// Takes effect only when the loop next checks the flag, up to intervalMs (5000 ms) later.
    	running = false;
    }
	 
    /**
     * Field initializers run before the constructor body, so the handler is created on the
     * constructing thread and binds to its looper; that thread needs a looper, such as the UI
     * thread.
     */
    Handler handler = new AdRotationHandler(this);
    
	public final void run(){
		while(running){
        	  try {
        		  // An interrupt only prints a trace and does not end the loop; only stopRotation
        		  // does.
        		  sleep(intervalMs);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
        	  // Only the car list, home and search areas are checked for growth; other area names
        	  // never trigger a refresh.
        	  if(areaName.equals("ecar_vio_carlist_area")){
        		  if(lastCount<AdPreloader.carListAds.size()){
        			  countChanged = true;
        			  lastCount = adapter.getCount();
        		  }
        	  } else if(areaName.equals("ecar_home_area")){
        		  if(lastCount<AdPreloader.homeAds.size()){
        			  countChanged = true;
        			  lastCount = adapter.getCount();
        		  }
        	  }else if(areaName.equals("ecar_search_area")){
        		  if(lastCount<AdPreloader.searchAds.size()){
        			  countChanged = true;
        			  lastCount = adapter.getCount();
        		  }
        	  }
        	  
        	  if(adapter.getCount()>0&&countChanged){
        		  Message msg = handler.obtainMessage();
   				msg.arg1 = refreshMessage;
   				handler.sendMessage(msg);
        	  }
        	  // A single page is never rotated.
        	  if(adapter.getCount()>1){
	        		  Message msg = handler.obtainMessage();
	  				msg.arg1 = rotateMessage;
	  				handler.sendMessage(msg);
        	  }
        }
        super.run();
	}
	
}
