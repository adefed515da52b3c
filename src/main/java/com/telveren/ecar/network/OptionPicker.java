/*
 * Shows one IosListView of maps in a dialog, labelled by the given keys, and hands the chosen map
 * to the subclass's onItemSelected when confirm is pressed. The position listener is attached to
 * the list, and selected holds the map to be handed on. Cancel closes the dialog with no call.
 */
package com.telveren.ecar.network;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.telveren.ecar.R;
import com.telveren.ecar.adapter.MapValueSource;
import com.telveren.ecar.callback.PositionListener;
import com.telveren.ecar.ui.IosListView;

import java.util.List;
import java.util.Map;

public abstract class OptionPicker
	implements android.view.View.OnClickListener
{
	PositionListener positionListener = new MapPickerListener(this);
	Map selected;
	private Context context;
	private Button cancelButton;
	private Button confirmButton;
	private String keys[];
	List items;
	private AlertDialog dialog;

	public OptionPicker(Context context, List list, String keys[])
	{
		this.context = context;
		items = list;
		this.keys = keys;
		dialog = (new android.app.AlertDialog.Builder(context)).create();
		View view = LayoutInflater.from(context).inflate(R.layout.single_list, null);
		cancelButton = (Button)view.findViewById(R.id.btn_cancel);
		confirmButton = (Button)view.findViewById(R.id.btn_confirm);
		cancelButton.setOnClickListener(this);
		confirmButton.setOnClickListener(this);
		IosListView listView = (IosListView)view.findViewById(R.id.list_view);
		listView.addChangingListener(positionListener);
		listView.setAdapter(new MapValueSource(items, keys));
		dialog.setView(view, 0, 0, 0, 0);
		dialog.setCancelable(false);
		// Starts at the first item, so confirm works with no tap; an empty list makes this get
		// throw.
		selected = (Map)items.get(0);
	}

	private void dismissDialog()
	{
		try
		{
			dialog.dismiss();
		}
		catch(Exception exception)
		{
			exception.printStackTrace();
		}
		return;
	}

	protected abstract void onItemSelected(Map map);

	@Override
	public void onClick(View view)
	{
		switch(view.getId())
		{
		case R.id.btn_confirm:
			// Passes the map in selected at the moment confirm is pressed.
			onItemSelected(selected);
			dismissDialog();
			break;
		case R.id.btn_cancel:
			dismissDialog();
			break;
		default:
			break;
		}
	}

	public final void show()
	{
		try
		{
			// Exceptions from showing are printed, not thrown.
			dialog.show();
		}
		catch(Exception exception)
		{
			exception.printStackTrace();
		}
		return;
	}
}
