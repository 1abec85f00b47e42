// Stand-in for the Umeng community SDK's comment: its text and who wrote it.
package com.umeng.comm.core.beans;

public class Comment {
	public String text;
	public CommUser creator;
}
