// Part of the plain stand-in for the Baidu map SDK (com.baidu.mapapi); not a renderer.
package com.baidu.mapapi;

/** The province and city of a reverse-geocoded point. */
public class MKGeocoderAddressComponent {
	public String province;
	public String city;
}
