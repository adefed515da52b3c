/*
 * Fills five process-wide lists with ready-to-show ad entries, one list per page area, newest
 * first. loadAds walks every picture of every cached ad. When the picture's file already exists,
 * an entry goes into the matching list at once. Otherwise an AdImageReadyTask downloads the
 * picture and adds the entry later on the UI thread. AdRotationThread reads these lists to notice
 * that new ads have arrived.
 */
package com.telveren.ecar.ad;

import android.content.Context;
import android.content.Intent;

import com.telveren.ecar.http.bean.AdvInfo;
import com.telveren.ecar.http.bean.AdvPageArea;
import com.telveren.ecar.http.bean.AdvPic;
import com.telveren.ecar.http.bean.PathBean;
import com.telveren.ecar.service.OriService;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class AdPreloader {
	
	/**
	 * Raw lists of maps with the keys remind_id, path and url, shared by every caller in the
	 * process.
	 */
	public static List homeAds;
	public static List carListAds;
	public static List searchAds;
	public static List vioListAds;
	public static List chauffeurAds;
	
	static{
		homeAds = new ArrayList();
   	    carListAds = new ArrayList();
   	    searchAds = new ArrayList();
   	    vioListAds = new ArrayList();
   	    chauffeurAds = new ArrayList();
	}
	
	/**
	 * Inserts at index 0, so the entry added last is shown first.
	 */
	static void addCarListAd(Map map){
		carListAds.add(0, map);
	}
	
	static void addHomeAd(Map map){
		homeAds.add(0, map);
	}
	
	static void addSearchAd(Map map){
		searchAds.add(0, map);
	}
	
	static void addVioListAd(Map map){
		vioListAds.add(0, map);
	}
	
	static void addChauffeurAd(Map map){
		chauffeurAds.add(0, map);
	}
	
	public final void loadAds(Context context){
		// With no cached ads nothing is loaded and OriService is left running.
		if(AdInfoCaches.getAds()!=null){
		for(AdvPageArea pageArea : AdInfoCaches.getAds()){
			for(AdvInfo info:pageArea.getAdv_info()){
				// Works per picture, so an ad with two pictures gives two entries with the same
				// remind_id. Each call of loadAds adds its entries again, because no list is
				// checked for an existing entry.
				for(AdvPic pic : info.getAdv_pic()){
					// Builds the cache path from the picture name plus ".jpg", the same name
					// passed to the download task, so a picture fetched once is found here on the
					// next load.
					File f = new File(PathBean.imgPath+pic.getPic_name()+ ".jpg");
					if (f.exists()){
						if(pageArea.getPage_area().getPage_area_name().equals("ecar_vio_carlist_area")){
							Map map = new HashMap();
							map.put("remind_id", "" + info.getAdv_id());
							map.put("path", f.getAbsolutePath());
							map.put("url", info.getAddress());
							addCarListAd(map);
						} else if(pageArea.getPage_area().getPage_area_name().equals("ecar_home_area")){
							Map map = new HashMap();
							map.put("remind_id", "" + info.getAdv_id());
							map.put("path", f.getAbsolutePath());
							map.put("url", info.getAddress());
							addHomeAd(map);
						}else if(pageArea.getPage_area().getPage_area_name().equals("ecar_search_area")){
							Map map = new HashMap();
							map.put("remind_id", "" + info.getAdv_id());
							map.put("path", f.getAbsolutePath());
							map.put("url", info.getAddress());
							addSearchAd(map);
						}else if(pageArea.getPage_area().getPage_area_name().equals("ecar_vio_list_area")){
							Map map = new HashMap();
							map.put("remind_id", "" + info.getAdv_id());
							map.put("path", f.getAbsolutePath());
							map.put("url", info.getAddress());
							addVioListAd(map);
						}else if(pageArea.getPage_area().getPage_area_name().equals("chauffeur_page_area")){
							Map map = new HashMap();
							map.put("remind_id", "" + info.getAdv_id());
							map.put("path", f.getAbsolutePath());
							map.put("url", info.getAddress());
							addChauffeurAd(map);
						}
					}else {
						// The URL and file name become params[0] and params[1] of
						// AdImageDownloadTask.doInBackground.
						new AdImageReadyTask(this, pageArea, info).execute(pic.getPic_address(),pic.getPic_name()+".jpg");
					}
				}
			}
		}
		// Runs right after the downloads are queued, not after they finish.
		context.stopService(new Intent(context,OriService.class));
		}
	}

}
