/*
 * Holds, for the whole process, the page areas with their ads as returned by the ad query.
 * AdQueryTask sets it once. AdPreloader walks it to load pictures, and the lookups search it by ad
 * id.
 */
package com.telveren.ecar.ad;

import com.telveren.ecar.http.bean.AdvInfo;
import com.telveren.ecar.http.bean.AdvPageArea;

import java.io.Serializable;

public class AdInfoCaches implements Serializable {
	private static final long serialVersionUID = 1L;
    /**
     * Null until setAds is called; a non-null value is what stops AdQueryTask from replacing it.
     */
    private static AdvPageArea[] ads; 
    
    

	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	public static AdvPageArea[] getAds() {
		return ads;
	}

	public static void setAds(AdvPageArea[] ads) {
		AdInfoCaches.ads = ads;
	}
	
	/**
	 * Scans every area and ad in order and returns the first match's title, or "" when no id
	 * matches.
	 */
	public static String getTitleById(Long id){
		String title = "";
		for(AdvPageArea area:ads){
			for(AdvInfo info:area.getAdv_info()){
				if(info.getAdv_id()==id){
					return info.getTitle();
				}
			}
		}
		return title;
	}
	
	/**
	 * Same scan as getTitleById, returning the ad content of the first match, or "" when none is
	 * found.
	 */
	public static String getContentById(Long id){
		String content = "";
		for(AdvPageArea area:ads){
			for(AdvInfo info:area.getAdv_info()){
				if(info.getAdv_id()==id){
					return info.getAdv_content();
				}
			}
		}
		return content;
	}
}
