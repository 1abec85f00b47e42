package com.jalletia.activity;

/**
 * A tab of a MyPageTabActivity, under the title bar of its host: its own stays hidden.
 */
public class MyPageTabSubActiity extends MyActivity
{
}
