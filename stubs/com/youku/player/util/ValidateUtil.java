// Stand-in for the Youku player SDK's validity check.
package com.youku.player.util;

public class ValidateUtil {
	public static boolean isValid(Object o) {
		return o != null;
	}
}
