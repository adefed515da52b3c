/*
 * Groups one car's violation summary: plate, total points, total fines and record count, all held
 * as strings, plus the array of individual records. Text fields start as empty strings. datas
 * stays null until setDatas, which keeps the caller's array rather than a copy. Each RecordNewData
 * in datas can be turned into a table row by RecordDataColumn.getValues.
 */
package com.telveren.ecar.database.bean;

import com.telveren.ecar.http.bean.RecordNewData;

import java.io.Serializable;

/**
 * 车辆综合违章信息
 *
 */
public class VioInfo implements Serializable {
    private static final long serialVersionUID = 1L;
    private String carNum = "";// 车牌号
    private String pointCount = "";// 扣分
    private String moneyCount = "";// 罚款
    private String recordCount = "";// 记录数
    private RecordNewData[] datas;// 违章信息详情

    /**
     * 返回序列版本
     *
     * @return 序列版本
     */
    public static long getSerialversionuid() {
        return serialVersionUID;
    }

    public String getCarNum() {
        return carNum;
    }

    public RecordNewData[] getDatas() {
        return datas;
    }

    public String getMoneyCount() {
        return moneyCount;
    }

    public String getPointCount() {
        return pointCount;
    }

    public String getRecordCount() {
        return recordCount;
    }

    public void setCarNum(String carNum) {
        this.carNum = carNum;
    }

    public void setDatas(RecordNewData[] datas) {
        this.datas = datas;
    }

    public void setMoneyCount(String moneyCount) {
        this.moneyCount = moneyCount;
    }

    public void setPointCount(String pointCount) {
        this.pointCount = pointCount;
    }

    public void setRecordCount(String recordCount) {
        this.recordCount = recordCount;
    }
}
