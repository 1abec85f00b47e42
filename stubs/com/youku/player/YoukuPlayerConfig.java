// Stand-in for the Youku player SDK's set-up: it holds nothing, so leaving the app frees nothing.
package com.youku.player;

public class YoukuPlayerConfig {
	public static void exit() {
	}
}
