/*
 * Sends every key event through the shared back-key handler while confirmation is on, and a
 * handled event is consumed. Any other event goes to normal dispatch, and so does every back press
 * once confirmation is off.
 */
package com.jalletia.activity;

import android.view.KeyEvent;

/**
 * A page that, while it needs confirming, leaves only on a second back press within two seconds.
 */
public class MyDoubleKeyBackActivity extends MyPageActivity
{
    ActivityUtils.ExitPrompt exitPrompt = new ActivityUtils.ExitPrompt();
    boolean needConfirmExit = true;

    public void setExitHint(String hint)
    {
        exitPrompt.exitMessage = hint;
    }

    public void setNeedConfirmExit(boolean need)
    {
        needConfirmExit = need;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event)
    {
        if (needConfirmExit && ActivityUtils.handleBackKey(this, event, exitPrompt))
            return true;
        return super.dispatchKeyEvent(event);
    }
}
