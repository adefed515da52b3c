// Part of the plain stand-in for the Baidu map SDK (com.baidu.mapapi); not a renderer.
package com.baidu.mapapi;

/** The answer to MKSearch.reverseGeocode. */
public class MKAddrInfo {
	public MKGeocoderAddressComponent addressComponents;
	public String strAddr;
}
