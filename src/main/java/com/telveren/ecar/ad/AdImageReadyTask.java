/*
 * Subclass of AdImageDownloadTask that, once an ad picture is saved, turns it into a map entry for
 * the rotating ad lists. The map holds remind_id (the ad id as a decimal string, later parsed with
 * Long.parseLong), the file's absolute path, and the ad's address as url. The map is put at the
 * front of the AdPreloader list whose page area name matches. Pictures for other area names are
 * saved but not listed.
 */
package com.telveren.ecar.ad;

import com.telveren.ecar.http.bean.AdvInfo;
import com.telveren.ecar.http.bean.AdvPageArea;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

final class AdImageReadyTask extends AdImageDownloadTask{
	private final AdvInfo advInfo;
	/**
	 * The add methods it calls are static, so they reach the shared lists whichever instance is
	 * held here.
	 */
	final AdPreloader adPreloader;
	private final AdvPageArea pageArea;

	AdImageReadyTask(AdPreloader adPreloader,AdvPageArea pageArea,AdvInfo advInfo) {
		this.adPreloader = adPreloader;
		this.pageArea = pageArea;
		this.advInfo = advInfo;
	}

	@Override
	protected final void onImageDownloaded(File imgFile) {
		// Checked again on the UI thread before the path is published to a list.
		if(imgFile.exists()){
			if(pageArea.getPage_area().getPage_area_name().equals("ecar_vio_carlist_area")){
				Map map = new HashMap();
				map.put("remind_id", "" + advInfo.getAdv_id());
				map.put("path", imgFile.getAbsolutePath());
				map.put("url", advInfo.getAddress());
				adPreloader.addCarListAd(map);
			} else if(pageArea.getPage_area().getPage_area_name().equals("ecar_home_area")){
				Map map = new HashMap();
				map.put("remind_id", "" + advInfo.getAdv_id());
				map.put("path", imgFile.getAbsolutePath());
				map.put("url", advInfo.getAddress());
				adPreloader.addHomeAd(map);
			}else if(pageArea.getPage_area().getPage_area_name().equals("ecar_search_area")){
				Map map = new HashMap();
				map.put("remind_id", "" + advInfo.getAdv_id());
				map.put("path", imgFile.getAbsolutePath());
				map.put("url", advInfo.getAddress());
				adPreloader.addSearchAd(map);
			}else if(pageArea.getPage_area().getPage_area_name().equals("ecar_vio_list_area")){
				Map map = new HashMap();
				map.put("remind_id", "" + advInfo.getAdv_id());
				map.put("path", imgFile.getAbsolutePath());
				map.put("url", advInfo.getAddress());
				adPreloader.addVioListAd(map);
			}else if(pageArea.getPage_area().getPage_area_name().equals("chauffeur_page_area")){
				Map map = new HashMap();
				map.put("remind_id", "" + advInfo.getAdv_id());
				map.put("path", imgFile.getAbsolutePath());
				map.put("url", advInfo.getAddress());
				adPreloader.addChauffeurAd(map);
			}
		
		}
	}
}
