package com.telveren.ecar.config;

import android.net.Uri;

/**
 * URI
 *
 */
public final class ProviderUris {

    /**
     * These fields are not final, so every reader sees whatever Uri was last assigned here.
     */
    public static Uri numTypesUri = Uri.parse("content://ECAR/num_types");// 号码类型
    public static Uri shopServiceUri = Uri.parse("content://ECAR/shop_service");// 汽车服务
    public static Uri themeUri = Uri.parse("content://ECAR/theme");// 车窗贴标签

    public static Uri vioCityUri = Uri.parse("content://ECAR/vio_city");// 违章城市详细信息
    public static Uri vioDataUri = Uri.parse("content://ECAR/vio_data");// 违章城市
    public static Uri vioProvinceUri = Uri.parse("content://ECAR/vio_province");// 违章序号与省份的对照表
    public static Uri pluginsUri = Uri.parse("content://ECAR/plugins");// 插件
    /**
     * From here on the authority is CACHE rather than ECAR, so these paths resolve under a
     * different authority.
     */
    public static Uri activityManageUri = Uri.parse("content://CACHE/activity_manage");// 添加车辆信息之后的活动
    public static Uri addiDataUri = Uri.parse("content://CACHE/addi_data");// 车辆附加信息
    public static Uri carInfoUri = Uri.parse("content://CACHE/car_info");// 车辆综合信息
    public static Uri carProjectUri = Uri.parse("content://CACHE/car_project");// 车商项目
    public static Uri carShopUri = Uri.parse("content://CACHE/car_shop");// 车商列表
    public static Uri carShopAttrUri = Uri.parse("content://CACHE/car_shop_attr");// 车商属性
    public static Uri carShopAttrInfoUri = Uri.parse("content://CACHE/car_shop_attr_info");// 车商属性明细
    public static Uri imageUrlsUri = Uri.parse("content://CACHE/image_urls");// 图片网址
    public static Uri messageUri = Uri.parse("content://CACHE/message");// 未发送消息
    public static Uri pushUri = Uri.parse("content://CACHE/push");// 推送消息
    public static Uri recordDataUri = Uri.parse("content://CACHE/record_data");// 违章记录
    public static Uri vioInfoUri = Uri.parse("content://CACHE/vio_info");// 车辆综合违章信息
    public static Uri adPushUri = Uri.parse("content://CACHE/ad_push");// 广告消息推送

}
