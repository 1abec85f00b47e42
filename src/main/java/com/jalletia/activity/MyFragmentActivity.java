package com.jalletia.activity;

import android.support.v4.app.FragmentActivity;

/**
 * The base of the screens built from support-library fragments.
 */
public class MyFragmentActivity extends FragmentActivity
{
}
