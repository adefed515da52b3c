/*
 * Collects constants used across the app: int codes for message events, input-validation results
 * and errors, String keys for screens and features, and one mutable static index. The class has no
 * instance fields, so it is only useful through its static members.
 */
package com.telveren.ecar.http.bean;

import java.io.Serializable;

public class StateBean implements Serializable {
    private static final long serialVersionUID = 1L;
    //消息事件队列定义
    public static final int NETWORK_ERROR = 1; // 网络异常
    public static final int PARKING_CAR = 0; // 车辆介绍
    public static final int VOI_QUERY = 3; // 车况信息
    public static final int CLEAN_CAR = 2; // 车辆清洗
    public static final int GAS_STATION = 1; // 寻找加油站
    public static final int SETTING_PAGE = 4; // 意见反馈
    public static final int ADDR_START = 4; // 准备获取地址
    public static final int ADDR_READY = 5; // 答应结果已获得
    public static final int NO_RESULT_DATA = 6; // 无搜索结果
    public static final int NEARBY_READY = 7; // 周边数据已获得
    public static final int ADAPTER_READY = 8; // 填充适配器
    public static final int START_REQ = 9; // 开始请求报名
    public static final int END_RESP = 10; // 结束请求响应
    public static final int TEACH_READY = 11; // 教程数据填充
    public static final int FAIL_DEL = 13; // 删除失败
    public static final int SUC_DEL = 12; // 删除成功
    public static final int DATA_NULL = 14; // 数据空
    public static final int DATA_CHANGE = 15; // 数据改变
    public static final int START_DEL = 16; // 开始删除
    public static final int CHANGE_ICON = 17; // 改变图标
    public static final int BINDS = 28; // 绑定
    //异常
    public static final int ERROR = 18; // 异常信息
    //车牌操作
    public static final int CARNO_NULL = 19; // 车牌号为空
    public static final int CARNUM_NULL = 20; // 车架号为空
    public static final int CARNUM_ERROR = 21; // 车架号格式错误
    public static final int CARNO_ERROR = 22; // 车牌号格式错误
    public static final int UNBIND = 23; // 解除绑定
    public static final int SHOWQUERY = 24;
    public static final int DISMISSQUERY = 25;
    public static final int SHOWDEL = 26;
    public static final int DISMISSDEL = 27;
    public static final int ENGINE_ERROR = 33; // 发动机号位数错误
    public static final int ENGINE_NULL = 29; // 发动机号为空
    public static final int MORE_DATA = 30; // 更多仿盟事件
    public static final int ORIENTATION_FAIL = 31; //发布者定位失败
    public static final int SHOW_VIEW = 32;
    public static final int PARAM_ERROR = 34; //参数错误
    public static final int SERVICE_TIMEOUT = 35; //服务器繁忙

	public static final int CHANGE_THEME = 36; //换皮肤

	/**
	 * The String keys are compile-time constants too and are inlined the same way. Their text, not
	 * the field name, is what any stored or compared value holds.
	 */
	public static final String CHARACHAT = "charaChat"; // 群聊
    public static final String CHARALIST = "charaList"; // 聊天
    public static final String CHARASHOP = "charaShop"; // 电子商城
    public static final String ORI_SUC = "ori_suc"; // 定位成功
    public static final String REMIND_REG = "remindReg"; // 违章提醒注册
    public static final String CARLISTACTIVITY = "carListActivity"; // 我的车
    public static final String NEARBYSEARCHACTIVITY = "nearbySearchActivity"; // 附近搜索
    public static final String NEARBYRESULTACTIVITY = "nearbyResultActivity"; // 附近搜索结果
    public static final String NEARBYDETAILACTIVITY = "nearbyDetailActivity"; // 搜索详情
    public static final String DETAILTRAFFICACTIVITY = "detailTrafficActivity"; // 违章详情
    public static final String RESULTTRAFFICINFOACTIVITY = "resultTrafficInfoActivity"; // 违章列表
    public static final String NewMsg = "new_msg";//是否展示new的标示，以及具体的状态码

    /**
     * This field is not final, so any code may reassign it. Because it is static, the single value
     * is shared by every reader in the process, and it stays 0 until something sets it.
     */
    public static int TOOL_INDEX = 0;//九宫格的索引

}
