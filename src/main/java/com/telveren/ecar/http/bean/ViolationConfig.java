/*
 * Serialisable settings record holding a name, a description, a ViolationParam and a raw Map of
 * types, with plain accessors. It does no parsing, and the getters return the stored objects
 * themselves, so changes to the returned Map or ViolationParam show up in this config.
 */
package com.telveren.ecar.http.bean;

import java.io.Serializable;
import java.util.Map;

public class ViolationConfig implements Serializable{

	private static final long serialVersionUID = 1L;
	private String description;
	private String name;
	private ViolationParam param;
	private Map types;
	
	public String getDescription()
    {
        return description;
    }

    public String getName()
    {
        return name;
    }

    public ViolationParam getParam()
    {
        return param;
    }

    public Map getTypes()
    {
        return types;
    }

    public void setDescription(String description)
    {
        this.description = description;
    }

   public void setName(String name)
    {
        this.name = name;
    }

    public void setParam(ViolationParam param)
    {
        this.param = param;
    }

    public void setTypes(Map map)
    {
        types = map;
    }
}
