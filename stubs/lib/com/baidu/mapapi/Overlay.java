// Part of the plain stand-in for the Baidu map SDK (com.baidu.mapapi); not a renderer.
package com.baidu.mapapi;

/** Base of everything a MapView holds in getOverlays(); nothing is drawn. */
public abstract class Overlay {
}
