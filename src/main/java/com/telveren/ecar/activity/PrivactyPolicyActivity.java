package com.telveren.ecar.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import com.telveren.ecar.R;
import com.telveren.ecar.intent.bean.FlagHolder;
import com.telveren.ecar.ui.HeadView;

/**
 * 用户服务协议条款
 */
public class PrivactyPolicyActivity extends Activity implements View.OnClickListener {
    
    /** HeadView */
    private HeadView headView;
    
    /** 同意按钮 */
    private Button agreeButton;
    
    /**
     * 触发事件
     * @param view View
     */
    public void onClick(View view) {
        // Agreeing sets the shared flag that RegistrationActivity copies into its agreement
        // checkbox in onResume, so the box shows checked on return.
        FlagHolder.agreementAccepted = true;
        finish();
    }
    
    /**
     * 创建时触发此方法
     * @param savedInstanceState Bundle
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 设置布局
        setContentView(R.layout.privacy_policy_activity);
    }
    
    @Override
    /**
     * 按键时触发此方法
     * @param keyCode 键值
     * @param event KeyEvent
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Finishes on this key code and still passes the event on to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
    
    /**
     * 恢复时触发此方法
     */
    protected void onResume() {
        // Views are looked up again on every resume, after the layout set in onCreate.
        super.onResume();
        // 获取HeadView
        headView = (HeadView)findViewById(R.id.headview);
        // 移除刷新
        headView.removeBtn_refresh();
        // 移除返回
        headView.removeBtn_back();
        // 获取同意按钮
        agreeButton = (Button)findViewById(R.id.btn_agree_provicty_policy);
        agreeButton.setOnClickListener(this);
        
        // Only the registration flow shows the agree button, and every other caller gets a
        // read-only page.
        if ("registration".equals(getIntent().getStringExtra("mark"))) {
            agreeButton.setVisibility(View.VISIBLE);
        } else {
            // 不显示
            agreeButton.setVisibility(View.GONE);
        }
        
        headView.setTitleText(R.string.provicty_agreement_title);
    }
    
}
