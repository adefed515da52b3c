package com.telveren.ecar.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.telveren.ecar.adapter.ValueSource;
import com.telveren.ecar.callback.PositionListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Single-choice list used as a picker wheel. A tap or setCurrentItem moves the current item, and
 * the changing listeners hear of every change of position.
 */
public class IosListView extends ListView implements AdapterView.OnItemClickListener {

	private List<PositionListener> listeners = new ArrayList<PositionListener>();

	private int currentItem;

	public IosListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setChoiceMode(CHOICE_MODE_SINGLE);
		setOnItemClickListener(this);
	}

	/**
	 * Shows the values of the source. The current position is kept, as on a wheel.
	 */
	public void setAdapter(ValueSource source) {
		List<String> values = new ArrayList<String>();
		for (int i = 0; i < source.size(); i++) {
			values.add(source.valueAt(i));
		}
		setAdapter(new ArrayAdapter<String>(getContext(),
				android.R.layout.simple_list_item_single_choice, values));
		setItemChecked(currentItem, true);
	}

	public void addChangingListener(PositionListener listener) {
		listeners.add(listener);
	}

	/**
	 * Positions outside the list are ignored. Listeners are called only when the position changes.
	 */
	public void setCurrentItem(int index) {
		if (getAdapter() == null || index < 0 || index >= getAdapter().getCount()) {
			return;
		}
		setItemChecked(index, true);
		setSelection(index);
		if (index != currentItem) {
			currentItem = index;
			for (PositionListener listener : listeners) {
				listener.onPositionSelected(index);
			}
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		setCurrentItem(position);
	}
}
