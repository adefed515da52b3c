/*
 * Holds a raw list of configs. The constructor starts it as an empty ArrayList, so getConfigs
 * returns a list unless setConfigs was given null.
 */
package com.telveren.ecar.http.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ViolationData implements Serializable{
	
	private static final long serialVersionUID = 1L;
	private List configs;

	public ViolationData()
    {
        configs = new ArrayList();
    }
    public List getConfigs()
    {
        return configs;
    }
    
    public void setConfigs(List list)
    {
        configs = list;
    }
}
