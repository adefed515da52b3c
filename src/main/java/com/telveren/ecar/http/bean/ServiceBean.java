/*
 * Keeps a service name and a host in static fields, so one pair of values is shared by the whole
 * process rather than held per instance.
 */
package com.telveren.ecar.http.bean;

import java.io.Serializable;

public class ServiceBean implements Serializable {

    private static final long serialVersionUID = 1L;

    public static long getSerialversionuid() {
        return serialVersionUID;
    }
    
    /**
     * Static fields are not written by Java serialization, so serializing an instance does not
     * save these two values.
     */
    private static String service;
    private static String host;

    public static String getHost() {
        return host;
    }

    public static String getService() {
        return service;
    }

    public static void setHost(String host) {
        ServiceBean.host = host;
    }

    public static void setService(String service) {
        ServiceBean.service = service;
    }
 
}
