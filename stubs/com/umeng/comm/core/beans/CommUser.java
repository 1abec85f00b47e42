// Stand-in for the Umeng community SDK's user.
package com.umeng.comm.core.beans;

public class CommUser {
	public int gender;
}
