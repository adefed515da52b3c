package com.telveren.ecar.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.telveren.ecar.R;
import com.telveren.ecar.adapter.ShopPrivateInfoListAdapter;
import com.telveren.ecar.task.ActionStatisticsTask;
import com.telveren.ecar.http.bean.CarShop;
import com.telveren.ecar.intent.bean.ViolationConstants;
import com.telveren.ecar.ui.HeadView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 违章代办点详细信息
 */
public class IllegalAgenInfoActivity extends BaseActivity implements View.OnClickListener {
    
    /** 统计类型标识 */
    private final String agencyType = "drive_vio_agency";
    
    /** 拨打电话标识 */
    private final int callMark = 1;
    
    /** 发送短信标识 */
    private final int smsMark = 2;
    
    /** ListView */
    ListView listView;
    
    /** 电话 */
    Button callButton;
    
    /** 短信 */
    Button smsButton;
    
    /** Item的集合 */
    List<Map<String, String>> items;
    
    /** CarShop对象 */
    CarShop shop;
    
    /** ShopPrivateInfoListAdapter对象 */
    ShopPrivateInfoListAdapter adapter;
    
    /** HeadView */
    HeadView headView;
    
    /** 返回按钮 */
    private Button backButton;
    
    /** 刷新按钮 */
    private Button refreshButton;
    
    /**
     * 显示代办点详细信息
     * @param activity IllegalAgenInfoActivity
     * @param shop CarShop对象
     */
    static void showShopInfo(IllegalAgenInfoActivity activity, CarShop shop) {
        // Each call builds a fresh list, so a reload replaces the rows instead of appending to
        // them. With a null shop the list stays empty, and an empty adapter is still installed
        // below.
        activity.items = new ArrayList<Map<String, String>>();
        if (shop != null) {
            // 名称
            if (shop.getCar_shop_name() != null) {
                // Each row is a two-key map: "name" holds the label and "value" holds the text. A
                // null field produces no row at all.
                Map<String, String> map = new HashMap<String, String>();
                map.put("name", activity.getResources().getString(R.string.shop_name_label));
                map.put("value", shop.getCar_shop_name());
                activity.items.add(map);
            }
            // 地址
            if (shop.getAddress() != null) {
                Map<String, String> map = new HashMap<String, String>();
                map.put("name", activity.getResources().getString(R.string.shop_address_label));
                map.put("value", shop.getAddress());
                activity.items.add(map);
            }
            // 描述
            if (shop.getShop_desc() != null) {
                Map<String, String> map = new HashMap<String, String>();
                map.put("name", activity.getResources().getString(R.string.shop_desc_label));
                map.put("value", shop.getShop_desc());
                activity.items.add(map);
            }
            // 代办点属性
            if (shop.getCar_shop_attr() != null && shop.getCar_shop_attr().length != 0) {
                // Every info entry of every attribute becomes one row, in array order, after the
                // fixed name, address and description rows. An attribute with a null or empty info
                // array adds nothing. For example, two attributes with 3 and 0 entries add 3 rows.
                for (int attrIndex = 0; attrIndex < shop.getCar_shop_attr().length; attrIndex++) {
                    if (shop.getCar_shop_attr()[attrIndex].getCar_shop_attr_info() != null
                            && shop.getCar_shop_attr()[attrIndex].getCar_shop_attr_info().length != 0) {
                        for (int infoIndex = 0; infoIndex < shop.getCar_shop_attr()[attrIndex]
                                .getCar_shop_attr_info().length; infoIndex++) {
                            Map<String, String> map = new HashMap<String, String>();
                            map.put("name", shop.getCar_shop_attr()[attrIndex].getCar_shop_attr_info()[infoIndex]
                                    .getCar_shop_typeattr_name());
                            map.put("value", shop.getCar_shop_attr()[attrIndex].getCar_shop_attr_info()[infoIndex]
                                    .getCar_shop_typearrt_value());
                            activity.items.add(map);
                        }
                    }
                }
            }
            // The title is set whenever the shop is non-null, even if the name is null and its row
            // was skipped above.
            activity.headView.setTitleText(shop.getCar_shop_name());
        }
        // The adapter is created outside the null check, so the list always matches the current
        // items.
        activity.adapter = new ShopPrivateInfoListAdapter(activity, activity.items);
        activity.listView.setAdapter(activity.adapter);
    }
    
    /**
     * 加载代办点详细信息
     */
    private void loadShopInfo() {
        // The same task and the same agentShopId are used for the first load and for every
        // refresh.
        IllegalAgentInfoTask illeagentInfoTask = new IllegalAgentInfoTask(this, IllegalAgenInfoActivity.this, ViolationConstants.agentShopId);
        illeagentInfoTask.execute();
    }
    
    @Override
    /**
     * 触发器
     * @param view
     */
    public void onClick(View view) {
        switch (view.getId()) {
        // 刷新
            case R.id.btn_head_refresh :
                // Reloads the detail through the same task used when the screen is created.
                loadShopInfo();
                break;
            // 返回
            case R.id.btn_head_back :
                finish();
                break;
            // 发短信
            case R.id.btn_illegalagent_sms :
                try {
                    // An smsto: URI opens a message composer addressed to the phone number, and
                    // "sms_body" pre-fills the default text.
                    Uri uri = Uri.parse("smsto:" + shop.getPhone());
                    Intent it = new Intent(Intent.ACTION_SENDTO, uri);
                    it.putExtra("sms_body", getString(R.string.sms_default_info));
                    startActivity(it);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // This runs in finally, so the statistics event is sent whether or not the SMS
                    // screen could be started. The detail string has the form "name:phone".
                    new ActionStatisticsTask(this, session, agencyType, smsMark,shop.getCar_shop_id(),
                            shop.getCar_shop_name() + ":" + shop.getPhone()).execute();
                }
                break;
            // 拨打电话
            case R.id.btn_illegalagent_call :
                try {
                    // ACTION_CALL dials immediately instead of showing the dialer, and it needs
                    // the call-phone permission. A failure to start ends in the catch below.
                    Uri uri = Uri.parse("tel:" + shop.getPhone());
                    // 启动
                    startActivity(new Intent(Intent.ACTION_CALL, uri));
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // The call event is logged with callMark even when starting the call failed.
                    new ActionStatisticsTask(this, session, agencyType, callMark, shop.getCar_shop_id(),
                            shop.getCar_shop_name() + ":" + shop.getPhone()).execute();
                }
                break;
        }
    }
    
    @Override
    /**
     * 创建时触发此方法
     * @param savedInstanceState
     */
    protected void onCreate(Bundle savedInstanceState) {
        // 执行父类方法
        super.onCreate(savedInstanceState);
        // 设置布局文件
        setContentView(R.layout.illegalagent_info_avtivity);
        // 获取HeadView
        headView = (HeadView)findViewById(R.id.headview);
        // 移除刷新
        headView.removeBtn_refresh();
        
        // 获取ListView
        listView = (ListView)findViewById(R.id.lv_illegalagent_info);
        // 发送短信
        smsButton = (Button)findViewById(R.id.btn_illegalagent_sms);
        // 拨打电话
        callButton = (Button)findViewById(R.id.btn_illegalagent_call);
        // 获取返回
        backButton = headView.getBtn_back();
        // 获取刷新
        refreshButton = headView.getBtn_refresh();
        
        // 拨打电话监听
        callButton.setOnClickListener(this);
        // 隐藏拨打电话
        callButton.setVisibility(View.GONE);
        // 发送短信监听
        smsButton.setOnClickListener(this);
        // 隐藏发送短信
        smsButton.setVisibility(View.GONE);
        
        // 按键监听事件
        backButton.setOnClickListener(this);
        refreshButton.setOnClickListener(this);
        // 加载代办点详细信息
        loadShopInfo();
        
    }
    
    @Override
    /**
     * 暂停时触发此方法
     */
    protected void onPause() {
        // 执行父类方法
        super.onPause();
    }
    
    @Override
    /**
     * 恢复时触发此方法
     */
    protected void onResume() {
        super.onResume();
    }
    
}
