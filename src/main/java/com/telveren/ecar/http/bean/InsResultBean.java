/*
 * Collects NearbyBean places in the order they are added; getList returns the backing list itself,
 * so changes made through it show up in the bean.
 */
package com.telveren.ecar.http.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The places handed to the map screen.
 */
public class InsResultBean implements Serializable {
	private static final long serialVersionUID = 1L;
	private List<NearbyBean> list = new ArrayList<NearbyBean>();

	public void add(NearbyBean bean) {
		list.add(bean);
	}

	public List<NearbyBean> getList() {
		return list;
	}
}
