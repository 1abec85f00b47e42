/*
 * Turns a confirmed search dialog into a SearchActivity launch that carries the keyword and the
 * chosen field, and saves that field as the default search type.
 */
package com.jalletia.zsddq.util;

import android.content.Context;
import android.os.Bundle;

import com.jalletia.dialog.MyNewDialog;
import com.jalletia.util.AppUtils;
import com.jalletia.util.PrefsUtils;
import com.jalletia.util.TypeChoiceContainer;
import com.jalletia.util.WrapperEditText;
import com.jalletia.zsddq.R;
import com.jalletia.zsddq.search.SearchActivity;

class SearchConfirmListener implements MyNewDialog.OnConfirmListener {
    final SearchClickListener owner;
    private final WrapperEditText textInput;
    private final TypeChoiceContainer container;
    private final Context context;

    SearchConfirmListener(SearchClickListener owner, WrapperEditText textInput, TypeChoiceContainer container, Context context) {
        this.owner = owner;
        this.textInput = textInput;
        this.container = container;
        this.context = context;
    }

    @Override
    public void onConfirm() {
        // The keyword is trimmed but may be empty. It goes into the bundle both through
        // createBundle and under the id key.
        String keyword = textInput.getText().toString().trim();
        // "content" or "title": the dialog opens with 内容 chosen (gzdl_search's tag), and a
        // tapped choice sets the tag anew.
        String type = (String) container.getTag();
        // A "title" tag is stored as 0, and any other tag is stored as 1.
        PrefsUtils.putInt("default_search_type", type.equals("title") ? 0 : 1);
        Bundle bundle = SearchActivity.createBundle(keyword);
        bundle.putString(AppUtils.getString(R.string.id), keyword);
        bundle.putString(AppUtils.getString(R.string.type), type);
        AppUtils.startActivity(context, SearchActivity.class, bundle);
    }

    @Override
    public void onCancel() {
    }
}
