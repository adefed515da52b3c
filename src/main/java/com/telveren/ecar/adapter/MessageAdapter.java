/*
 * Backs a chat-style message list with a SimpleAdapter over string maps keyed "id", "msg",
 * "state", "error", "timestamp", "message_id" and "del". sendMsg appends a pending outgoing row
 * and returns its index, and changeMsgState later fills in the send result. enableDel and
 * disableDel toggle delete mode by adding or removing "del" on every row. getView compares each
 * row's "id" with the signed-in user's id to draw it as received (left) or sent (right) and shows
 * the delete button only in delete mode. delMsg sends a delete request through DeleteMessageTask
 * with the dialog stored by enableDel.
 */
package com.telveren.ecar.adapter;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.telveren.ecar.R;
import com.telveren.ecar.common.SessionBean;
import com.telveren.ecar.common.SessionHelper;
import com.telveren.ecar.http.bean.Message;
import com.telveren.ecar.http.bean.ModifyMsgReq;
import com.telveren.ecar.task.DeleteMessageTask;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessageAdapter extends SimpleAdapter implements Serializable{

	private static final long serialVersionUID = 1L;
	List data;
	private Context context;
	private SessionBean sessionBean ;
	private ProgressDialog dialog ;
	public boolean isRunning ;
	
	public MessageAdapter(Context context, List data,
			int resource, String[] from, int[] to) {
		super(context, data, resource, from, to);
		// The session bean is fetched once and kept; getView and sendMsg read the current user id
		// from it.
		sessionBean = SessionHelper.getSessionBean(context) ;
		isRunning = false ;
		this.data = data;
		this.context = context;
	}
	
	/**
	 * position must index data, for example the value returned by sendMsg. Only a state of 1
	 * overwrites "timestamp", "id", "msg" and "message_id" from the server's Message, so msg must
	 * be non-null then and may be null for states 0 and 2.
	 */
	public void changeMsgState(int position, int state, String error_str,Message msg) {
		Map<String, String> map = (Map)data.get(position);
		//0 发送中  1 发送成功 2 发送失败
		map.put("state", state+"");
		map.put("error", error_str);
		if (state==1) {
			map.put("timestamp", formatDuring(msg.getTimestamp()));
			map.put("id", msg.getSender()+"");
			map.put("msg", msg.getMsg_content());
			map.put("message_id", msg.getMessage_id()+"");
		}
		notifyDataSetChanged();
		
	}
	/**
	 * The single id is wrapped in a one-element array. The task gets this adapter, the row
	 * position and the dialog set by enableDel, which stays null if enableDel was never called.
	 */
	public void delMsg(Long message_id,int position) {
		ModifyMsgReq modifyMsgReq = new ModifyMsgReq();
		Long[] array = new Long[1];
		array[0] = message_id;
		modifyMsgReq.setMessage_ids(array);
		//1  删除
		modifyMsgReq.setOp_type(1);
		DeleteMessageTask deleteMessageTask = new DeleteMessageTask((Activity)context,SessionHelper.getSessionBean(context),this,dialog,position);
		deleteMessageTask.execute(modifyMsgReq);
	}
	
	public void disableDel () {
		// Every element of data must be a Map or this cast throws ClassCastException.
		for (Map temp : (List<Map>)data) {
			temp.remove("del");
		}
		notifyDataSetChanged();
	}
	public void enableDel (ProgressDialog dialog) {
		for (Map temp : (List<Map>)data) {
			temp.put("del", "del");
		}
		notifyDataSetChanged();
		setDialog(dialog) ;
	}
	/**
	 * Converts epoch milliseconds to local date-time text in the device's default time zone; a new
	 * formatter is built on each call.
	 */
	public String formatDuring(long mss) {
		Date date = new Date();
		date.setTime(mss);
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日  HH:mm:ss") ;
		return simpleDateFormat.format(date) ;
		
	}
	public List getData() {
		return data;
	}
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View view = super.getView(position, convertView, parent);
		// Every row needs a numeric "id" string, or parseLong throws; rows made by sendMsg take it
		// from the user id.
		Long id = Long.parseLong((String)((Map)data.get(position)).get("id"));
		// Params are built fresh for each row because addRule accumulates, and a reused object
		// would keep the previous row's alignment rule.
		RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		param.setMargins(5, 5, 5, 5);
		View viewLayout = view.findViewById(R.id.msg_layout);
		final TextView textView = (TextView)viewLayout.findViewById(R.id.msg_state);
		final Button delBtn = (Button)view.findViewById(R.id.del_msg);
		delBtn.setOnClickListener(new MessageDeleteListener(this, position, delBtn, textView));
		String state = (String)((Map)data.get(position)).get("state");
		String str = (String)((Map)data.get(position)).get("timestamp");
		if (str==null) {
			str = "";
		}
		// A sender id different from the current user's marks the row as incoming.
		if (!id.equals(sessionBean.getVisitor().getU_info().getU_id())) {
			if (((Map)data.get(position)).get("del")==null) {
				delBtn.setVisibility(View.GONE);
				// 内容左对齐
				param.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
				view.setBackgroundResource(R.drawable.ph);
			}else {
				delBtn.setVisibility(View.VISIBLE);
				param.addRule(RelativeLayout.RIGHT_OF, R.id.del_msg);
			}
				// Incoming rows show only the timestamp and no send state.
				textView.setText(str);
				viewLayout.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.message_from_bg));
				viewLayout.setLayoutParams(param);
		}else {
			
			if(((Map)data.get(position)).get("del")==null){
				delBtn.setVisibility(View.GONE);
				//在父容器右侧
				param.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
				view.setBackgroundResource(R.drawable.ph);
			}else {
				delBtn.setVisibility(View.VISIBLE);
				param.addRule(RelativeLayout.RIGHT_OF, R.id.del_msg);
			}
			// A row without "state", such as a fresh row from sendMsg, counts as 0 and is shown as
			// sending.
			int value = 0 ;
			if (state != null) {
				value = Integer.parseInt(state) ;
			}
			// States outside 0 to 2 leave the label text unchanged.
			switch (value) {
			case 0:
				textView.setText(context.getString(R.string.sending)+"   "+str);
				break;
			case 1:
				textView.setText(context.getString(R.string.sended)+"   "+str);
				break;
			case 2:
				String error = (String)((Map)data.get(position)).get("error");
				if (error != null && !error.equals("")) {
					textView.setText(error+"   "+str);
				}else {
					textView.setText(context.getString(R.string.fail_send)+"   "+str);
				}
				break ;
			default:
				break;
			}
			viewLayout.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.message_to_bg));
			viewLayout.setLayoutParams(param);
		}
		return view;
	}
	public void removeAllItem() {
		data.clear();
		notifyDataSetChanged();
	}
	public void removeItem(int i) {
		data.remove(i);
		notifyDataSetChanged();
	}
	
	/**
	 * The new row has no "state", so getView shows it as sending until changeMsgState runs. The
	 * returned index equals size-1, the row just added.
	 */
	public int sendMsg(String msg) {
		Map map = new HashMap();
		map.put("id", sessionBean.getVisitor().getU_info().getU_id()+"");
		map.put("msg", msg);
		data.add(map);
		notifyDataSetChanged();
		return getCount()-1;
	}
	public void setData(List data) {
		this.data = data;
	}

	public void setDialog(ProgressDialog dialog) {
		this.dialog = dialog;
	}

	
}
