/*
 * Maps a menu position from 0 to 8 to the Activity class to open, through the static
 * getActivityClass, which needs no instance. Positions 3 and 4 first copy the current city from
 * LocationBean into the static CityParkingConfig.cityFullName, so the screen they open can read
 * it. Any other position returns null. A lazily created single instance is also offered through
 * getInstance.
 */
package com.telveren.ecar.config;

import com.telveren.ecar.activity.AppRecommendActivity;
import com.telveren.ecar.activity.CarNewsInfoActivity;
import com.telveren.ecar.activity.CustomerServiceActivity;
import com.telveren.ecar.activity.DrivingAgentActivity;
import com.telveren.ecar.activity.HomeActivity;
import com.telveren.ecar.activity.IllegalAgentActivity;
import com.telveren.ecar.activity.SearchActivity;
import com.telveren.ecar.activity.SettingActivity;
import com.telveren.ecar.activity.ViolationActivity;
import com.telveren.ecar.http.bean.LocationBean;
import com.telveren.ecar.intent.bean.CityParkingConfig;

public final class ActivityRouter {
    /**
     * Null until the first getInstance call creates it; later calls return that same object.
     */
    private static ActivityRouter instance = null;

    private ActivityRouter() {

    }

    public static ActivityRouter getInstance() {
        if (instance == null)
            instance = new ActivityRouter();
        return instance;
    }

    /**
     * Returns null for any position outside 0 to 8, because no case matches and classname keeps
     * its initial value, so callers must check before starting an Activity. Example: 3 sets the
     * city field and returns DrivingAgentActivity.class.
     */
    public static Class getActivityClass(int position) {

        Class classname = null;
        switch (position) {
            case 0:
                classname = HomeActivity.class;
                break;
            // 违章查询
            case 1:
                classname = ViolationActivity.class;
                break;
            // 车网商店
            case 2:
                classname = SearchActivity.class;
                break;
            // 代驾服务
            case 3:
                // Runs on every lookup of position 3 or 4, so the city is refreshed from
                // LocationBean each time, not only once.
                CityParkingConfig.cityFullName = LocationBean.getCity();
                classname = DrivingAgentActivity.class;
                break;
            // 代办违章
            case 4:
                CityParkingConfig.cityFullName = LocationBean.getCity();
                classname = IllegalAgentActivity.class;
                break;
            //客户服务
            case 5:
                classname = CustomerServiceActivity.class;
                break;
            //车网资讯
            case 6:
                classname = CarNewsInfoActivity.class;
                break;
            // 设置
            case 7:
                classname = SettingActivity.class;
                break;
            // 推荐
            case 8:
                classname = AppRecommendActivity.class;
                break;
        }
        return classname;
    }

}
