/*
 * Lists the violation agency shops for the current city, with a header whose city button opens a
 * city picker dialog. onCreate picks the header layout according to the launch extra "mark": the
 * tool value shows the bottom toolbar without a back button, and any other value shows a back
 * button and hides the toolbar. It hides the ad view when the network is unavailable, stores type
 * 14 in ViolationConstants, and starts CarShopListTask for page 1 of the selected city. A scroll
 * listener and the dataLoaded flag are shared with other paging code through package fields.
 */
package com.telveren.ecar.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.telveren.ecar.R;
import com.telveren.ecar.ad2.AdNetworkUtil;
import com.telveren.ecar.task.CarShopListTask;
import com.telveren.ecar.intent.bean.CityParkingConfig;
import com.telveren.ecar.intent.bean.ViolationConstants;
import com.telveren.ecar.ui.BottomAdvertisingView;
import com.telveren.ecar.ui.HeadView;
import com.telveren.ecar.ui.ScrollTextView;
import com.telveren.ecar.ui.ToolView;

/**
 * 违章代办
 */
public class IllegalAgentActivity extends BaseActivity implements View.OnClickListener {
    
    /** 城市切换 */
    ScrollTextView localButton;
    
    /** 标题 */
    private HeadView headView;
    
    /** 广告 */
    private BottomAdvertisingView adView;
    
    /** 工具栏 */
    private ToolView toolView;
    
    /** ListView */
    ListView listView;
    
    /** 无数据时的布局 */
    View noDataView;
    
    /** 返回 */
    private Button backButton;
    
    /** TypeID */
    final int typeId = 14;
    
    /** 页号 */
    int page = 1;
    
    /** Set once a short page shows there is no more data. */
    Boolean dataLoaded = false;
    
    /**
     * Gives outside code a way to replace the flag.
     */
    public final void setDataLoaded(Boolean dataLoaded) {
        this.dataLoaded = dataLoaded;
    }
    
    /**
     * 触发事件
     * @param view
     */
    public void onClick(View view) {
        switch (view.getId()) {
        // 返回
            case R.id.btn_head_back :
                finish();
                break;
            // 本地
            case R.id.stv_head_local :
                // The city picker gets this activity both as its context and as its owner, so it
                // can act on the list.
                new IllegalAgentCityListener(this, this).show();
                break;
        }
    }
    
    /**
     * 创建时触发此方法
     * @param savedInstanceState Bundle
     */
    protected void onCreate(Bundle savedInstanceState) {
        // 执行父类方法
        super.onCreate(savedInstanceState);
        // 设置布局文件
        setContentView(R.layout.illegalagent_activity);
        // 获取HeadView
        headView = (HeadView)findViewById(R.id.headview);
        // 移除刷新
        headView.removeBtn_refresh();
        // 加载本地
        headView.addBtn_local();
        // The city button only exists after addBtn_local, so it must be fetched after that call.
        localButton = headView.getBtn_local();
        // The back button is removed first and added again below only for launches that do not
        // come from the toolbar.
        headView.removeBtn_back();
        // 获取ToolView
        toolView = (ToolView)findViewById(R.id.toolview);
        noDataView = findViewById(R.id.no_data_layout);
        // 判断是否工具条加载的界面
        if (!getIntent().getStringExtra("mark").equals("tool")) {
            // 加载返回
            headView.addBtn_back();
            // Reached when the mark extra is anything other than "tool": back is wired to this
            // listener and the toolbar is hidden.
            backButton = headView.getBtn_back();
            backButton.setOnClickListener(this);
            toolView.setVisibility(View.GONE);
        } else {
            // 移除返回
            headView.removeBtn_back();
            // Toolbar launches keep the toolbar visible as the way to navigate, with no back
            // button.
            toolView.setVisibility(View.VISIBLE);
        }
        // 切换城市
        localButton.setOnClickListener(this);
        // The city button shows the same city name that is passed to the list task below.
        localButton.setText(CityParkingConfig.cityFullName);
        // 标题
        headView.setTitleText(R.string.illegalAgen);
        // 获取广告对象
        adView = (BottomAdvertisingView)findViewById(R.id.bottom_advertising_view);
        // 获取ListView
        listView = (ListView)findViewById(R.id.lv_illegal_agent);
        // 滚动式监听
        listView.setOnScrollListener(new IllegalAgentScrollListener(this));
        // 判断网络是否可用
        AdNetworkUtil.prepare();
        // AdNetworkUtil.prepare runs before the availability check, and when the check fails the
        // bottom ad view is hidden.
        if (!AdNetworkUtil.isAvailable(this)) {
            // 隐藏广告
            adView.setVisibility(View.GONE);
        }
        // The shop type 14 is published in the static ViolationConstants.agentTypeId before the
        // list task starts.
        ViolationConstants.agentTypeId = typeId;
        // 加载代办点列表,执行CarShopListTask
        new CarShopListTask(this, listView, noDataView, typeId, page).execute(new String[]{CityParkingConfig.cityFullName});
        
    }
    
    @Override
    /**
     * 按键时触发此方法
     * @param keyCode 键值
     * @param event KeyEvent
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back finishes the activity and the event is still passed to the superclass, whose
            // return value is used.
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
    
    /**
     * 恢复时触发此方法
     */
    protected void onResume() {
        // Only delegates to the superclass.
        super.onResume();
    }
    
}
