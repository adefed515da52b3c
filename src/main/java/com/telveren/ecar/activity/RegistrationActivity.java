/*
 * Collects a user name, phone number and password, and starts RegisterTask once every input rule
 * passes and the agreement box is checked. onCreate only sets the layout; onResume looks up the
 * views, attaches the listeners and restores the agreement box from FlagHolder.agreementAccepted.
 * That flag is set by PrivactyPolicyActivity's agree button, so returning from the policy page
 * after agreeing checks the box. Each field is also checked with its own pattern when it loses
 * focus, which only shows a toast and never blocks submission.
 */
package com.telveren.ecar.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import com.telveren.ecar.R;
import com.telveren.ecar.task.InputValidator;
import com.telveren.ecar.task.RegisterTask;
import com.telveren.ecar.common.ToastHelper;
import com.telveren.ecar.http.bean.RegisterRequest;
import com.telveren.ecar.intent.bean.FlagHolder;
import com.telveren.ecar.network.NetworkUtil;
import com.telveren.ecar.ui.HeadView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 用户注册
 */
public class RegistrationActivity extends Activity implements View.OnClickListener, View.OnFocusChangeListener {
    
    /** 标题 */
    private HeadView headView;
    
    /** 返回按钮 */
    private Button backButton;
    
    /** 用户名 */
    private EditText userNameEdit;
    
    /** 电话号码 */
    private EditText phoneEdit;
    
    /** 密码 */
    private EditText passwordEdit;
    
    /** 确认密码 */
    private EditText confirmEdit;
    
    /** 是否显示密码 */
    private CheckBox showPasswordBox;
    
    /** 是否同意协议 */
    private CheckBox agreementBox;
    
    /** 协议按钮 */
    private Button agreementButton;
    
    /** 提交按钮 */
    private Button submitButton;
    
    /**
     * 触发事件
     * @param view
     */
    public void onClick(View view) {
        // One listener handles back, the show-password toggle, opening the agreement, and submit,
        // told apart by view id.
        switch (view.getId()) {
        // 返回
            case R.id.btn_head_back :
                finish();
                break;
            // 密码显示
            case R.id.cb_show_password :
                if (showPasswordBox.isChecked()) {
                    // The password and confirmation fields are switched together between visible
                    // and masked input, so they always match the checkbox.
                    passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    confirmEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    confirmEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                break;
            // 打开协议
            case R.id.btn_look_user_agreement :
                // 启动隐私限制
                Intent intent = new Intent(RegistrationActivity.this, PrivactyPolicyActivity.class);
                // The "registration" mark makes the policy page show its agree button, which is
                // what sets the shared agreement flag.
                intent.putExtra("mark", "registration");
                startActivity(intent);
                break;
            // 提交注册
            case R.id.btn_registration_submit :
                // 是否同意协议
                if (agreementBox.isChecked()) {
                    // All rules must hold together: valid user name and phone, a non-empty
                    // password whose length is 6 to 19 characters, a trimmed confirmation equal to
                    // the trimmed password, and a password passing InputValidator; for example
                    // "abc123" passes the length rule and a 20-character password fails it.
                    if ((InputValidator.isValidUserName(userNameEdit.getText().toString())) &&
                            (InputValidator.isValidPhone(phoneEdit.getText().toString())) &&
                            (!"".equals(passwordEdit.getText().toString())) &&
                            confirmEdit.getText().toString().trim().equals(passwordEdit.getText().toString().trim())
                            && agreementBox.isChecked()
                            && passwordEdit.getText().toString().length() >= 6
                            && passwordEdit.getText().toString().length() < 20
                            && InputValidator.isValidPassword(passwordEdit.getText().toString())) {
                        // 是否可用网络
                        if (NetworkUtil.isAvailable(this)) {
                            // The request carries the trimmed phone, password and user name, and
                            // RegisterTask handles everything after this.
                            RegisterRequest registerRequest = new RegisterRequest();
                            registerRequest.setPhone_id(phoneEdit.getText().toString().trim());
                            registerRequest.setPassword(passwordEdit.getText().toString().trim());
                            registerRequest.setNick_name(userNameEdit.getText().toString().trim());
                            RegisterTask registerTask = new RegisterTask(this, registerRequest);
                            registerTask.execute();
                        } else {
                            // Valid input with no network only shows the error and nothing is
                            // sent.
                            InputValidator.showNetworkError(this);
                        }
                    } else {
                        // 报错
                        if (!"".equals(passwordEdit.getText().toString()) &&
                                !"".equals(phoneEdit.getText().toString()) &&
                                !"".equals(confirmEdit.getText().toString().trim())) {
                            // Checks run in a fixed order and only the first failure is reported:
                            // user name, too short, too long, phone format, mismatch, agreement,
                            // password pattern, and then a generic message.
                            if (!InputValidator.isValidUserName(userNameEdit.getText().toString())) {
                                ToastHelper.showToast(this, getString(R.string.user_name_error));
                            } else if (passwordEdit.getText().toString().length() < 6) {
                                ToastHelper.showToast(this, getString(R.string.pwd_shorter_error));
                            } else if (passwordEdit.getText().toString().length() >= 20) {
                                ToastHelper.showToast(this, getString(R.string.pwd_longer_error));
                            } else if (!InputValidator.isValidPhone(phoneEdit.getText().toString())) {
                                ToastHelper.showToast(this, getString(R.string.mobile_format_error));
                            } else if (!confirmEdit.getText().toString().trim()
                                    .equals(passwordEdit.getText().toString().trim())) {
                                ToastHelper.showToast(this, getString(R.string.pwd_no_match_error));
                            } else if (!agreementBox.isChecked()) {
                                ToastHelper.showToast(this, getString(R.string.agreement_no_check_error));
                            } else if (!InputValidator.isValidPassword(passwordEdit.getText().toString())) {
                                ToastHelper.showToast(this, getString(R.string.password_error));
                            } else {
                                ToastHelper.showToast(this, getString(R.string.other_input_error));
                            }
                        } else {
                            // Any of password, phone or confirmation being empty gives the single
                            // empty-input message instead of a specific one; the user name is not
                            // part of this emptiness test.
                            ToastHelper.showToast(this, getString(R.string.mobile_pwd_null_error));
                        }
                    }
                } else {
                    // Without the agreement checked no field is validated and only this reminder
                    // appears.
                    Toast.makeText(this, R.string.agree_register, 1000).show();
                }
                break;
        }
    }
    
    /**
     * 创建时触发此方法
     * @param savedInstanceState
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.registration_activity);
    }
    
    /**
     * 监听输入框
     */
    public void onFocusChange(View view, boolean hasFocus) {
        // 监听输入框,如果不符合条件,则弹出提示框
        switch (view.getId()) {
        // 用户名
            case R.id.tv_registration_user_name :
                // Validation runs only when the field loses focus, not while the user types.
                if (!hasFocus) {
                    // The first character must be a letter, digit or a character in the given CJK
                    // range, followed by up to 10 word characters, for 1 to 11 characters in all;
                    // "ab_c" matches and "_abc" does not.
                    Pattern pattern = Pattern.compile("^[a-zA-Z0-9\u4e00-\u9fa5]\\w{0,10}$");
                    Matcher matcher = pattern.matcher(userNameEdit.getText().toString());
                    boolean result = matcher.matches();
                    if (!result) {
                        Toast.makeText(this, R.string.user_name_error, 1000).show();
                        return;
                    }
                }
                break;
            // 电话号码
            case R.id.tv_registration_phone_no :
                if (!hasFocus) {
                    // Accepts exactly 11 digits starting with 13, 15 or 18; for example a number
                    // starting 14 is rejected.
                    Pattern pattern = Pattern
                            .compile("^(13[0-9]|15[0-9]|18[0-9])\\d{8}$");
                    Matcher matcher = pattern.matcher(phoneEdit.getText().toString());
                    boolean result = matcher.matches();
                    if (!result) {
                        Toast.makeText(this, R.string.mobile_error, 1000).show();
                        return;
                    }
                }
                break;
            // 密码
            case R.id.tv_registration_passwowd :
                if (!hasFocus) {
                    // The first character must be a letter or digit, followed by 5 to 20 word
                    // characters, so lengths 6 to 21 match this pattern.
                    Pattern pattern = Pattern.compile("^[a-zA-Z0-9]\\w{5,20}$");
                    Matcher matcher = pattern.matcher(passwordEdit.getText().toString());
                    boolean result = matcher.matches();
                    if (!result) {
                        Toast.makeText(this, R.string.password_error, 1000).show();
                        return;
                    }
                }
                break;
            // 确认密码
            case R.id.tv_registration_confirm_passwowd :
                if (!hasFocus) {
                    // Unlike submit, this comparison is done on the untrimmed text.
                    if (!passwordEdit.getText().toString().equals(confirmEdit.getText().toString())) {
                        Toast.makeText(this, R.string.password_match_error, 1000).show();
                        return;
                    }
                }
                break;
        }
    }
    
    /**
     * Views and listeners are set up here rather than in onCreate, so they are looked up again
     * every time the activity resumes, including after coming back from the policy page.
     */
    @Override
    protected void onResume() {
        // 获取HeadView
        headView = (HeadView)findViewById(R.id.headview);
        // 移除刷新
        headView.removeBtn_refresh();
        // 返回
        backButton = headView.getBtn_back();
        backButton.setOnClickListener(this);
        // 获取用户名
        userNameEdit = (EditText)findViewById(R.id.tv_registration_user_name);
        // 获取电话号码
        phoneEdit = (EditText)findViewById(R.id.tv_registration_phone_no);
        // 获取密码
        passwordEdit = (EditText)findViewById(R.id.tv_registration_passwowd);
        // 获取重复密码
        confirmEdit = (EditText)findViewById(R.id.tv_registration_confirm_passwowd);
        // 获取可显示密码复选框
        showPasswordBox = (CheckBox)findViewById(R.id.cb_show_password);
        // 获取协议选择
        agreementBox = (CheckBox)findViewById(R.id.cb_agreement);
        // Restores the checkbox from the shared flag, so agreeing on the policy page shows up as
        // checked here.
        agreementBox.setChecked(FlagHolder.agreementAccepted);
        // 获取协议
        agreementButton = (Button)findViewById(R.id.btn_look_user_agreement);
        // 提交
        submitButton = (Button)findViewById(R.id.btn_registration_submit);
        
        agreementButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        showPasswordBox.setOnClickListener(this);
        userNameEdit.setOnFocusChangeListener(this);
        phoneEdit.setOnFocusChangeListener(this);
        passwordEdit.setOnFocusChangeListener(this);
        confirmEdit.setOnFocusChangeListener(this);
        
        headView.setTitleText(R.string.registration);
        // The superclass resume runs after all the view setup.
        super.onResume();
    }
    
}
