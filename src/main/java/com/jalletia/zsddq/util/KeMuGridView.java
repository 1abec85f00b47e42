/*
 * A grid of image-and-text tiles in which tapping a tile opens that tile's target activity, with
 * the tile text passed through KeMuActivity.createBundle.
 */
package com.jalletia.zsddq.util;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.jalletia.util.AppUtils;
import com.jalletia.util.ImageText;
import com.jalletia.util.ImageTextGridView;
import com.jalletia.util.R;
import com.jalletia.zsddq.zi_liao.KeMuActivity;

public class KeMuGridView extends ImageTextGridView {
    public KeMuGridView(Context context) {
        super(context);
        // R here is com.jalletia.util.R, not the app's R, for both the dimension and the colors.
        setSpacing(AppUtils.getDimen(R.dimen.dp10));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        final ImageText.ImageTextItem item = (ImageText.ImageTextItem) getItemAtPosition(position);
        Bundle bundle = KeMuActivity.createBundle(item.text);
        // The raw Class cast lets the stored target be handed to startActivity whatever its
        // declared type.
        AppUtils.startActivity(getContext(), (Class) item.targetClass, bundle);
    }

    @Override
    public void styleItem(ImageText imageText) {
        imageText.setBackgroundColor(AppUtils.getColor(R.color.transparent));
        imageText.setTitleColor(AppUtils.getColor(R.color.font_black_3));
    }
}
