/*
 * Names the ad page area strings used by the ad code. Other classes compare area names against
 * literals that carry the same values as HOME, CAR_LIST, SEARCH, VIO_LIST and CHAUFFER_PAGE_AREA.
 */
package com.telveren.ecar.ad;

import java.io.Serializable;

public class AdPageAreaBean implements Serializable{

	private static final long serialVersionUID = 1L;
	/**首页滚动*/
	public final static String HOME = "ecar_home_area";
	/**车辆列表页*/
	public final static String CAR_LIST = "ecar_vio_carlist_area";
	
	public final static String SEARCH = "ecar_search_area";
	
	public final static String PUSH = "push_text_adv";
	
	public final static String NEWS_HOME = "news_home_page_scroll_adv";
	
	public final static String VIO_LIST = "ecar_vio_list_area";
	
	public final static String CHAUFFER_PAGE_AREA = "chauffeur_page_area";
	
	

	/**
	 * Builds a new seven-entry array on each call, so a caller that changes it does not affect
	 * other callers.
	 */
	public static String[] getAreaArray(){
		String[] areaArray = new String[]{HOME, CAR_LIST, SEARCH, PUSH, NEWS_HOME, VIO_LIST, CHAUFFER_PAGE_AREA};
		return areaArray;
	}
	
}
