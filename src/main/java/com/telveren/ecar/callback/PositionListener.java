/*
 * Callback that receives the index of an item the user has chosen.
 */
package com.telveren.ecar.callback;

public abstract interface PositionListener
{
    public abstract void onPositionSelected(int position);
}
