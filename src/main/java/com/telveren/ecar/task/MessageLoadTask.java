/*
 * Loads the user's messages from the server page by page in the background, stores them locally
 * and fills a list adapter for display. loadMessages requests pages of 10 and appends each one to
 * messages until a page comes back short. Only then does it clear both the adapter data and the
 * local store, rewriting the store in received order and the adapter in reversed order.
 * onPostExecute attaches the adapter to the ListView with a fade-and-slide animation and scrolls
 * to the last row, or shows a toast when there is no adapter. The activity passed in must be a
 * ChatsActivity for the final cast.
 */
package com.telveren.ecar.task;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LayoutAnimationController;
import android.view.animation.TranslateAnimation;
import android.widget.ListView;
import android.widget.Toast;

import com.telveren.ecar.R;
import com.telveren.ecar.activity.ChatsActivity;
import com.telveren.ecar.adapter.MessageAdapter;
import com.telveren.ecar.common.SessionBean;
import com.telveren.ecar.common.SessionHelper;
import com.telveren.ecar.dao.MessageStore;
import com.telveren.ecar.http.HttpFactory;
import com.telveren.ecar.http.bean.GetMsgReq;
import com.telveren.ecar.http.bean.GetMsgResp;
import com.telveren.ecar.http.bean.Message;
import com.telveren.ecar.http.bean.Param;
import com.telveren.ecar.http.bean.ResponseHeader;
import com.telveren.ecar.http.bean.ResponseInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class MessageLoadTask extends AsyncTask {

    private Activity activity;

    private SessionBean session;

    private MessageAdapter adapter;

    private ListView listView;

    private ProgressDialog progressDialog;

    /**
     * Set when a page returns fewer than 10 messages; it ends the loop after that page is
     * processed.
     */
    private boolean noMorePages = false;

    /**
     * Starts at 1 and is advanced after each processed page.
     */
    private int pageNo = 1;

    /**
     * Collects messages across pages and stays null until the first page succeeds.
     */
    private List messages;

    private final int resultLoaded = 1;

    private final int resultEmpty = 2;

    public MessageLoadTask(Activity activity, ListView listView,
            MessageAdapter adapter) {
        this.activity = activity;
        this.session = SessionHelper.getSessionBean(activity);
        this.listView = listView;
        this.adapter = adapter;
    }

    /**
     * Returns resultEmpty on every path, so onPostExecute judges the outcome only by whether
     * adapter is non-null.
     */
    private Integer loadMessages() {
        while (!noMorePages) {
            GetMsgReq req = new GetMsgReq();
            GetMsgResp resp = new GetMsgResp();

            Param param = new Param();
            param.setPage_no(pageNo);
            param.setPage_size(10);
            param.setMsg_type(1);
            param.setStatus(4);

            req.setParam(param);

            ResponseHeader rh;
            try {
                rh = HttpFactory.createSender(
                        activity).send("getUserMessages", req, resp,
                        session.getReqCommon());
            } catch (Exception e) {
                // A failure on any page stops loading, and the pages already fetched in this run
                // are not stored, because the store and adapter are rewritten only after the final
                // page.
                break;
            }

            ResponseInfo[] ri = rh.getResp_info();
            if (ri == null || ri.length == 0) {
                break;
            }
            resp = (GetMsgResp) ri[0].getContent();
            if (resp == null || resp.getMessage() == null) {
                break;
            }
            Message[] msgs = resp.getMessage();
            // Example: with 23 messages, pages 1 and 2 return 10 each and page 3 returns 3, which
            // sets the flag. A total that is an exact multiple of 10 is written only when a later
            // page returns a shorter array, while a null array leaves by break without writing.
            if (msgs.length < 10) {
                noMorePages = true;
            }

            if (messages == null) {
                messages = new ArrayList();
                for (Message msg : msgs) {
                    messages.add(msg);
                }
            } else {
                for (Message msg : msgs) {
                    messages.add(msg);
                }
            }

            // 如果为最后一页，则清空数据库和列表中的记录，再将加载的全部消息存入本地并加入列表；
            // 中途某页失败时保留原有记录
            if (noMorePages) {
                MessageStore store = new MessageStore(activity);
                if (adapter != null) {
                    adapter.getData().clear();
                }
                store.clearMessages();
                for (Iterator iterator = messages.iterator(); iterator
                        .hasNext();) {
                    // Each adapter row maps "id", "timestamp", "msg", "state" and "message_id" to
                    // strings, and the adapter shows "msg" in R.id.msg_txt.
                    Map map = new HashMap();

                    Message message = (Message) iterator.next();
                    map.put("id", message.getSender() + "");

                    // The timestamp is treated as milliseconds since the epoch and is formatted in
                    // the device's default time zone.
                    long t = message.getTimestamp();
                    Date d = new Date();
                    d.setTime(t);
                    SimpleDateFormat sdf = new SimpleDateFormat(
                            "yyyy年MM月dd日  HH:mm:ss");
                    String s = sdf.format(d);

                    map.put("timestamp", s);
                    map.put("msg", message.getMsg_content());
                    map.put("state", "1");
                    map.put("message_id", message.getMessage_id() + "");
                    store.insertMessage(message);
                    // The adapter is created on the first message when the caller passed none. An
                    // empty final page with no caller adapter therefore leaves it null, and
                    // onPostExecute shows the empty toast.
                    if (adapter == null) {
                        adapter = new MessageAdapter(activity,
                                new ArrayList(), R.layout.message_list_item,
                                new String[] {
                                    "msg"
                                }, new int[] {
                                    R.id.msg_txt
                                });
                    }
                    adapter.getData().add(map);
                }
                if (adapter != null && adapter.getData() != null
                        && adapter.getData().size() > 0) {
                    // Only the adapter is reversed: [A, B, C] becomes [C, B, A], while the store
                    // keeps the received order.
                    Collections.reverse(adapter.getData());
                }
            }
            pageNo++;
        }

        return resultEmpty;
    }

    @Override
    protected Object doInBackground(Object... params) {
        return loadMessages();
    }

    @Override
    protected void onPostExecute(Object result) {
        Integer code = (Integer) result;
        if (progressDialog.isShowing()) {
            try {
                progressDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The adapter is non-null whenever the caller supplied one, even if it holds no rows, so
        // this branch can run with an empty list.
        if (code == resultEmpty && adapter != null) {
            listView.setAdapter(adapter);
            // 设置listview动画
            AnimationSet set = new AnimationSet(true);

            Animation animation = new AlphaAnimation(0.0f, 1.0f);
            animation.setDuration(50);
            set.addAnimation(animation);

            // Each row slides down from one row-height above its place (Y from -1.0 to 0 relative
            // to itself) over 500 ms and fades in over 50 ms. The 0.5 delay starts each row half
            // an animation's duration after the one before it.
            animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF,
                    0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, -1.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f);
            animation.setDuration(500);
            set.addAnimation(animation);

            LayoutAnimationController controller = new LayoutAnimationController(
                    set, 0.5f);
            listView.setLayoutAnimation(controller);
            // Scrolls to the last row, which after the reversal holds the first message received.
            listView.setSelection(adapter.getCount() - 1);
            ((ChatsActivity) activity).setMessageAdapter(adapter);
        } else {
            Toast.makeText(activity, R.string.service_msg_null, 1000).show();
        }
    }

    @Override
    protected void onPreExecute() {
        // A freshly created dialog is never already showing. If show fails, the stack trace is
        // printed and the task still runs.
        progressDialog = new ProgressDialog(activity);
        if (!progressDialog.isShowing()) {
            try {
                progressDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
