// Stand-in for the Umeng community SDK's settings: the signed-in user is a local one.
package com.umeng.comm.core.beans;

public class CommConfig {
	public CommUser loginedUser = new CommUser();
}
