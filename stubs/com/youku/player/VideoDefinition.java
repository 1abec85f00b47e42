// Stand-in for the Youku player SDK's download definitions.
package com.youku.player;

public enum VideoDefinition {
	VIDEO_STANDARD, VIDEO_HD, VIDEO_HD2
}
