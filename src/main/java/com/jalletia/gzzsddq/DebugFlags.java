/*
 * Holds a single compile-time boolean constant, set to false.
 */
package com.jalletia.gzzsddq;

public final class DebugFlags {

	public static final boolean DEBUG = false;
}
