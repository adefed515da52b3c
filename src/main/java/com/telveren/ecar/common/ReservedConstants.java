/*
 * Declares an empty final class with no members.
 */
package com.telveren.ecar.common;

public final class ReservedConstants {
}
