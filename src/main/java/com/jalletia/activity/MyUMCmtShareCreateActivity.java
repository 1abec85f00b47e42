/*
 * setEditorView must run first: it fills the content, takes the current page title as shareContent
 * and creates publishItem, which setPublishEnabled needs. onShareComplete passes control to
 * onPublish, whose base body does nothing.
 */
package com.jalletia.activity;

import android.content.Intent;
import android.view.View;

import com.jalletia.util.ActionBarItem;
import com.jalletia.util.AppUtils;
import com.jalletia.util.R;

import java.io.Serializable;

/**
 * A page for writing a post. Its "发布" item shares shareContent (the page's title) and then
 * calls onPublish, where the subclass hands its data to publish, which returns it to the screen
 * that opened this one under R.string.activity_data.
 */
public class MyUMCmtShareCreateActivity extends MyPageActivity
{
    String shareContent;
    ActionBarItem publishItem;

    /**
     * Shows the editor and the "发布" item.
     */
    public void setEditorView(View editor)
    {
        setContentView(editor);
        shareContent = getPageTitle();
        publishItem = ActionBarItem.create(this, "发布");
        publishItem.setOnClickListener(new ShareClickListener(this));
        addActionBarItem(publishItem);
    }

    public void setPublishEnabled(boolean enabled)
    {
        publishItem.setEnabled(enabled);
    }

    public void onPublish()
    {
    }

    void onShareComplete()
    {
        onPublish();
    }

    public void publish(Serializable data)
    {
        // The data goes under the activity_data key with RESULT_OK and then the page finishes, so
        // the opening screen gets it in onActivityResult. It must be Serializable to fit in the
        // extras.
        Intent result = new Intent();
        result.putExtra(AppUtils.getString(R.string.activity_data), data);
        setResult(RESULT_OK, result);
        finish();
    }
}
