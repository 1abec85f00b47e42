/*
 * Opens a URL in an app that can handle an ACTION_VIEW intent for it and reports the outcome
 * through the caller's OnShowAdvInBrowserResult. When exactly one activity resolves, it is
 * launched at once. Otherwise a dialog lists the handlers' labels for the user to pick from. The
 * two boolean fields are shared between showInBrowser and the dialog's click and dismiss
 * listeners, which run later on the UI thread. Failure is reported for an empty URL, for any
 * exception while building or launching, and when the dialog closes without a pick.
 */
package com.youku.player.base;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;

import com.baseproject.utils.Logger;

import java.util.ArrayList;
import java.util.List;

public class AdDetailHelper {
    private static final String TAG = AdDetailHelper.class.getSimpleName();
    /**
     * Reset at the start of each call and set when a dialog item is clicked, so the dismiss
     * listener can tell a pick from a cancel.
     */
    boolean choosedActivity = false;
    /**
     * True from just before the chooser is shown until it is dismissed; package-visible so other
     * code can check whether the chooser is open.
     */
    boolean onChooserDlgShow = false;

    public interface OnShowAdvInBrowserResult {
        public void onFail();
        public void onSuccess();
    }

    private Context context;
    public AdDetailHelper(Context context) {
        this.context = context;
    }

    final Context getContext(){
        return context;
    }

    public void showInBrowser(String url, OnShowAdvInBrowserResult result) {
        choosedActivity = false;
        if (TextUtils.isEmpty(url)) {
            Logger.e(TAG, "无地址");
            if (result != null) {
                result.onFail();
            }
            return;
        }
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            Uri contentUrl = Uri.parse(url);
            intent.setData(contentUrl);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            List<ResolveInfo> list = getContext().getPackageManager().queryIntentActivities(intent, 0);
            // Any other count, including zero handlers, falls through to the chooser; with zero
            // handlers the dialog has no items and closing it reports onFail.
            if (list.size() == 1) {// 若只有一个可使用软件，直接调用
                getContext().startActivity(intent);
                if (result != null) {
                    result.onSuccess();
                }
                return;
            }
            List<String> namelist = new ArrayList<String>();
            // Labels are added in the same order as list, so the dialog's item index maps directly
            // back to the matching ResolveInfo.
            for (ResolveInfo ri : list) {
                namelist.add(ri.loadLabel(getContext().getPackageManager()).toString());
            }

            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder.setTitle("选择要打开的应用");

            builder.setItems(namelist.toArray(new CharSequence[namelist.size()]), new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    choosedActivity = true;
                    ResolveInfo ri = list.get(which);
                    // Pinning the intent to the chosen package makes the launch go to that app
                    // instead of being resolved again.
                    intent.setPackage(ri.activityInfo.packageName);
                    getContext().startActivity(intent);
                    if (result != null) {
                        result.onSuccess();
                    }
                }
            });
            AlertDialog alertdlg = builder.create();
            // Android dismisses the dialog after an item click too, so checking choosedActivity
            // keeps onFail from following onSuccess.
            alertdlg.setOnDismissListener(new DialogInterface.OnDismissListener() {

                @Override
                public void onDismiss(DialogInterface dialog) {
                    onChooserDlgShow = false;
                    if (!choosedActivity && result != null) {
                        result.onFail();
                    }
                }
            });
            onChooserDlgShow = true;
            alertdlg.show();
        } catch (Exception e) {
            Logger.e(TAG, "广告点击打开失败 e =" + e);
            if (result != null) {
                result.onFail();
            }
        }
    }
}
