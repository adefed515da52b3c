package com.telveren.ecar.sql.object;

/**
 * flag has no setter; it starts at 0 and markRead() is the only way to change it.
 */
public final class SyncState {

	private String text;
	private int count;
	private int offset;
	private int flag;
	private int limit;
	private int extra;

	public final String getText() {
		return this.text;
	}

	public final void setCount(int count) {
		this.count = count;
	}

	public final void setText(String text) {
		this.text = text;
	}

	public final int getCount() {
		return this.count;
	}

	public final void setOffset(int offset) {
		this.offset = offset;
	}

	public final int getOffset() {
		return this.offset;
	}

	public final void setLimit(int limit) {
		this.limit = limit;
	}

	public final int getFlag() {
		return this.flag;
	}

	public final void setExtra(int extra) {
		this.extra = extra;
	}

	/**
	 * Sets flag to 1, and nothing sets it back to 0.
	 */
	public final void markRead() {
		this.flag = 1;
	}

	public final int getLimit() {
		return limit;
	}

	public final int getExtra() {
		return extra;
	}
}
