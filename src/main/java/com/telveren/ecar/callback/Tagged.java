/*
 * Marker interface with no members, so implementers owe no behaviour.
 */
package com.telveren.ecar.callback;

public interface Tagged
{
}
