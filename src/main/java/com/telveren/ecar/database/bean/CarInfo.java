/*
 * Holds one car's summary for display: plate, location, plate type, violation counts, points,
 * fines, last refresh time, and a raw array of name/value additional data. Text fields start as
 * empty strings, so getters return "" rather than null until set. datas starts null and car_png
 * starts at 0. getValueByName looks up an entry in that array by name.
 */
package com.telveren.ecar.database.bean;

import com.telveren.ecar.http.bean.AdditionalData;

import java.io.Serializable;

/**
 * 车辆综合信息类
 *
 */
public class CarInfo implements Serializable {
    private static final long serialVersionUID = 1L;
    private String carNum = "";// 车牌号码
    private String carLocal = "";// 当前所处省份
    private String carType = "";//车牌类型
    private String recordCount = "";// 违章记录数
    private String vioCount = "";// 违章扣分总数
    private String lastRefresh = "";// 上次刷新时间
    private String province = "";// 省份
    private String cityChar = "";// 城市首字母
    private String carNo = "";// 车牌号码
    private String carLocation = "";// 城市
    private String score = "";// 违章扣分总数
    private String fine = "";// 违章罚款总数
    /**
     * Name/value pairs of extra data, null until setDatas is called.
     */
    private AdditionalData[] datas;
    private int car_png;

    public static long getSerialversionuid() {
        return serialVersionUID;
    }

    public String getCarLocal() {
        return carLocal;
    }

    public String getCarLocation() {
        return carLocation;
    }

    public String getCarNo() {
        return carNo;
    }

    public String getCarNum() {
        return carNum;
    }

    public String getCarType() {
        return carType;
    }

    public int getCar_png() {
        return car_png;
    }

    public String getCityChar() {
        return cityChar;
    }

    public AdditionalData[] getDatas() {
        return datas;
    }

    public String getFine() {
        return fine;
    }

    public String getLastRefresh() {
        return lastRefresh;
    }

    public String getProvince() {
        return province;
    }

    public String getRecordCount() {
        return recordCount;
    }

    public String getScore() {
        return score;
    }

    /**
     * Returns the value of the first entry whose name equals name, or null when datas is null or
     * nothing matches. AddiDataColumn.getCarType returns "" instead on no match. Example:
     * getValueByName("numberType") finds the same entry getCarType would.
     */
    public String getValueByName(String name) {
        if (datas == null) {
            return null;
        }
        // Linear scan in array order, so with duplicate names the earliest entry wins.
        for (AdditionalData data : datas) {
            if (data.getData_name().equals(name)) {
                return data.getData_value();
            }
        }
        return null;
    }

    public String getVioCount() {
        return vioCount;
    }

    public void setCarLocal(String carLocal) {
        this.carLocal = carLocal;
    }

    public void setCarLocation(String carLocation) {
        this.carLocation = carLocation;
    }

    public void setCarNo(String carNo) {
        this.carNo = carNo;
    }

    public void setCarNum(String carNum) {
        this.carNum = carNum;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public void setCar_png(int car_png) {
        this.car_png = car_png;
    }

    public void setCityChar(String cityChar) {
        this.cityChar = cityChar;
    }

    /**
     * Keeps the caller's array itself, not a copy, so later changes to that array show through
     * getDatas and getValueByName.
     */
    public void setDatas(AdditionalData[] datas) {
        this.datas = datas;
    }

    public void setFine(String fine) {
        this.fine = fine;
    }

    public void setLastRefresh(String lastRefresh) {
        this.lastRefresh = lastRefresh;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setRecordCount(String recordCount) {
        this.recordCount = recordCount;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setVioCount(String vioCount) {
        this.vioCount = vioCount;
    }
}
