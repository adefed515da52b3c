/*
 * Keeps the task's selected map pointing at the entry at the chosen position of its items list.
 */
package com.telveren.ecar.network;

import com.telveren.ecar.callback.PositionListener;

import java.util.Map;

final class MapPickerListener
	implements PositionListener
{
	final OptionPicker task;

	MapPickerListener(OptionPicker task)
	{
		this.task = task;
	}

	@Override
	public final void onPositionSelected(int position)
	{
		task.selected = (Map)task.items.get(position);
	}
}
