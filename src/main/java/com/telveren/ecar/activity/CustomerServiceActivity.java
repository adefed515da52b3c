/*
 * Runs the customer-service chat screen, where users read messages in a list and write a message
 * in an input panel that opens and closes. onCreate builds the header and tool bar, gives each
 * button its own CustomerServiceClickListener, binds the message list to a MessageAdapter, and
 * then starts CustomerServicePollThread. The listeners, handler and poll thread all get this
 * activity, so they share its fields: othersSelected, the messages list and the running flag.
 * onDestroy clears running and does not interrupt the thread.
 */
package com.telveren.ecar.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.telveren.ecar.R;
import com.telveren.ecar.adapter.MessageAdapter;
import com.telveren.ecar.ui.HeadView;
import com.telveren.ecar.ui.ToolView;

import java.util.ArrayList;
import java.util.List;

/**
 * 客服页面
 */
public class CustomerServiceActivity extends BaseActivity {

    /**
     * Decides whether the message-input panel is shown; updateOthersLayout reads it, so it must be
     * set before that call.
     */
    boolean othersSelected = false;
    Button messageOthersButton, sendButton; // 留言按钮，
    ListView messageList; // 留言列表
    EditText messageInput; // 留言编辑
    RelativeLayout othersLayout; // 留言输入层
    MessageAdapter messageAdapter;
    private HeadView headView;
    private ToolView toolView;
    private Button backButton;
    private Button userInfoButton;
    private Button historyButton;
    // 消息列表
    private List messages;
    private Thread pollThread;
    boolean running;
    final int pollInterval = 100000;

    /**
     * Built when the activity object is constructed, before onCreate runs, and tied to this
     * activity.
     */
    Handler handler = new CustomerServiceHandler(this);

    // 根据选中状态切换留言按钮背景和留言输入层的显示
    void updateOthersLayout() {
        // Sets both the button's background and the panel's visibility from the one flag, so the
        // two always match after each call.
        if (othersSelected) {
            messageOthersButton.setBackgroundResource(R.drawable.btn_message_others_pressed);
            othersLayout.setVisibility(View.VISIBLE);
        } else {
            messageOthersButton.setBackgroundResource(R.drawable.btn_message_others_default);
            othersLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.customer_service_activity);

        headView = (HeadView) this.findViewById(R.id.headview);
        headView.removeBtn_refresh();
        // In the "tool" branch below the back button is removed, but this reference is kept, so
        // the back listener is still attached to it later.
        backButton = headView.getBtn_back();
        headView.addBtn_user_info();

        headView.setTitleText(R.string.customer_service_title);
        toolView = (ToolView) this.findViewById(R.id.toolview);
        // Only "tool" shows the tool bar and removes the back button.
        if (!"tool".equals(getIntent().getStringExtra("mark"))) {
            headView.addBtn_back();
            backButton = headView.getBtn_back();
            toolView.setVisibility(View.GONE);
        } else {
            headView.removeBtn_back();
            toolView.setVisibility(View.VISIBLE);
        }
        userInfoButton = headView.getBtn_user_info();

        // 添加listener
        messageOthersButton = (Button) this.findViewById(R.id.btn_message_others);
        historyButton = (Button) this.findViewById(R.id.btn_message_history);
        historyButton.setOnClickListener(new CustomerServiceClickListener(this));
        othersLayout = (RelativeLayout) this.findViewById(R.id.layout_message_others);
        sendButton = (Button) this.findViewById(R.id.btn_sent_message);
        messageList = (ListView) this.findViewById(R.id.lv_message);
        messageInput = (EditText) this.findViewById(R.id.message);

        // Each button gets its own listener instance; the listeners tell the buttons apart by the
        // view they are handed, not by identity.
        messageOthersButton.setOnClickListener(new CustomerServiceClickListener(this));
        sendButton.setOnClickListener(new CustomerServiceClickListener(this));
        userInfoButton.setOnClickListener(new CustomerServiceClickListener(this));
        backButton.setOnClickListener(new CustomerServiceClickListener(this));

        // 初始化数据
        messages = new ArrayList();
        // Each row maps the "msg" key of an item to the msg_txt view in message_list_item.
        messageAdapter = new MessageAdapter(this, messages, R.layout.message_list_item, new String[]{"msg"},
                new int[]{R.id.msg_txt});
        messageList.setAdapter(messageAdapter);

        // 轮询接收客服消息
        running = true;
        pollThread = new CustomerServicePollThread(this);
        pollThread.start();
    }

    @Override
    protected void onDestroy() {
        // This is the only stop signal shown for the poll thread; the thread is not joined or
        // interrupted.
        running = false;
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
