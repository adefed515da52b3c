// Part of the plain stand-in for the Baidu map SDK (com.baidu.mapapi); not a renderer.
package com.baidu.mapapi;

/** Only a parameter type of MKSearchListener; no search here produces it. */
public class MKBusLineResult {
}
