/*
 * Always reports ads as enabled for this build.
 */
package com.jalletia.util;

/**
 * Whether this build shows ads; each slot's own flags and the remote config decide the rest.
 */
public class AdConfig {
	public static boolean isEnabled() {
		return true;
	}
}
