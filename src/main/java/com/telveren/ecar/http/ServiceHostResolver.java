/*
 * Picks the first backend URL, taken from the url_path, url_path1 and url_path2 properties in that
 * order, whose host answers a reachability probe. resolveService also records the host and URL in
 * ServiceBean and returns the URL. resolveHost returns only the host and records nothing. Both
 * return null when no candidate responds.
 */
package com.telveren.ecar.http;

import com.telveren.ecar.http.bean.ServiceBean;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import cn.android.config.SystemProps;

public final class ServiceHostResolver {
	/**
	 * Each host gets up to four probes of three seconds each, so one silent host can cost about
	 * twelve seconds.
	 */
	private static int retryCount = 4;
	private static int timeoutMillis = 3000;
	
	public static String resolveService(){
        List<String> servicesSeq = new ArrayList<String>();
        servicesSeq.add(SystemProps.getProperty("url_path"));
        servicesSeq.add(SystemProps.getProperty("url_path1"));
        servicesSeq.add(SystemProps.getProperty("url_path2"));
        
        for (String service : servicesSeq) {
			StringBuffer hostBuf = new StringBuffer();
			Matcher matcher = Pattern.compile("(?<=http://).+?(?=/)").matcher(service);
			while (matcher.find()) {
				hostBuf.append(matcher.group().trim());
			}
			try {
				InetAddress inet = InetAddress.getByName(hostBuf.toString());
				for(int i = 0; i < retryCount; i++) {
					if( inet.isReachable(timeoutMillis) ){
						ServiceBean.setHost(hostBuf.toString());
						ServiceBean.setService(service);
						return service;
					}
				}
			} catch (UnknownHostException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
        
        return null;
	}
	
	/**
	 * Uses the same candidate order and probe limits as resolveService, but leaves ServiceBean
	 * untouched.
	 */
	public static String resolveHost(){
        List<String> servicesSeq = new ArrayList<String>();
        servicesSeq.add(SystemProps.getProperty("url_path"));
        servicesSeq.add(SystemProps.getProperty("url_path1"));
        servicesSeq.add(SystemProps.getProperty("url_path2"));
        
        for (String service : servicesSeq) {
			StringBuffer hostBuf = new StringBuffer();
			Matcher matcher = Pattern.compile("(?<=http://).+?(?=/)").matcher(service);
			while (matcher.find()) {
				hostBuf.append(matcher.group().trim());
			}
			try {
				InetAddress inet = InetAddress.getByName(hostBuf.toString());
				for(int i = 0; i < retryCount; i++) {
					if( inet.isReachable(timeoutMillis) ){
						return hostBuf.toString();
					}
				}
			} catch (UnknownHostException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
        
        return null;
	}
}
