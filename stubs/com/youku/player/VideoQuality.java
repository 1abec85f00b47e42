// Stand-in for the Youku player SDK's play qualities.
package com.youku.player;

public enum VideoQuality {
	SUPER, HIGHT, STANDARD
}
