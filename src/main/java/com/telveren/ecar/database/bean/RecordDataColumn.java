/*
 * Names the twelve columns of the violation record table and turns one RecordNewData into a row
 * under a given plate number. Penalty and fine are stored as integers, with -1 in place of a
 * missing value.
 */
package com.telveren.ecar.database.bean;

import android.content.ContentValues;

import com.telveren.ecar.http.bean.RecordNewData;

import java.io.Serializable;

public class RecordDataColumn implements Serializable {
    private static final long serialVersionUID = 1L;
    public static String RECORD_ID = "record_id";// 违章记录ID
    public static String CAR_NUM = "car_num";// 车牌号码
    /**
     * The constant names are short forms; the stored column names are the longer violation_*
     * strings.
     */
    public static String VIO_TIME = "violation_time";// 违章时间
    public static String VIO_LOCAL = "violation_location";// 违章地点
    public static String VIO_ID = "violation_id";// 违章代码
    public static String VIO_STRING = "violation_string";// 违章详情
    public static String PENALTY = "penalty";// 扣分
    public static String FINE = "fine";// 罚款
    public static String OFFICER = "officer";// 执法警官
    public static String REMARK = "remark";// 备注
    public static String PAY_STATUS = "pay_status";// 缴费
    public static String DEAL_STATUS = "deal_status";// 处理状态

    /**
     * 获取违章字段
     *
     * @return 所有字段
     */
    public static String[] getColumnArray() {
        return new String[]{RECORD_ID, CAR_NUM, VIO_TIME,
                VIO_LOCAL, VIO_ID, VIO_STRING, PENALTY, FINE, OFFICER,
                REMARK, PAY_STATUS, DEAL_STATUS};
    }

    /**
     * 使用违章数据生成包含键值对的容器，扣分与罚款为空时存 -1
     *
     * @param carnum 车牌号
     * @param crd    违章对象
     * @return 包含键值对的容器
     */
    public static ContentValues getValues(String carnum,
                                          RecordNewData crd) {
        ContentValues values = new ContentValues();
        values.put(RECORD_ID, crd.getRecord_id());
        values.put(CAR_NUM, carnum);
        values.put(VIO_TIME, crd.getViolation_time());
        values.put(VIO_LOCAL, crd.getViolation_location());
        values.put(VIO_ID, crd.getViolation_id());
        values.put(VIO_STRING, crd.getViolation_string());
        // A null penalty becomes -1, so readers must treat -1 as no value rather than as a real
        // score. Otherwise intValue is stored: a penalty of 3 stores 3.
        values.put(PENALTY, crd.getPenalty() == null ? -1 : crd
                .getPenalty().intValue());
        // The fine follows the same rule: a null stores -1, and any other value stores its
        // intValue.
        values.put(FINE, crd.getFine() == null ? -1 : crd.getFine().intValue());
        values.put(OFFICER, crd.getOfficer());
        values.put(REMARK, crd.getRemark());
        values.put(PAY_STATUS, crd.getPayStatus());
        values.put(DEAL_STATUS, crd.getDealStatus());
        return values;
    }
}
