/*
 * Opens the search dialog: a yes/no dialog holding a text box and two choices whose values are
 * "content" and "title".
 */
package com.jalletia.zsddq.util;

import android.content.Context;
import android.view.View;

import com.jalletia.dialog.MyNewDialog;
import com.jalletia.util.TypeChoiceContainer;
import com.jalletia.util.TypeChoiceView;
import com.jalletia.util.WrapperEditText;
import com.jalletia.zsddq.R;

import java.util.ArrayList;

class SearchClickListener implements View.OnClickListener {
    private final Context context;

    SearchClickListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        MyNewDialog dlg = new MyNewDialog(MyNewDialog.DialogType.DIALOG_YES_NO);
        View view = dlg.inflateContent(R.layout.gzdl_search);
        final WrapperEditText input = (WrapperEditText) view.findViewById(R.id.input);
        input.setHint("我想搜索...");

        ArrayList<TypeChoiceView.TypeChoiceData> choiceList = new ArrayList<TypeChoiceView.TypeChoiceData>();
        choiceList.add(new TypeChoiceView.TypeChoiceData("内容", "content"));
        choiceList.add(new TypeChoiceView.TypeChoiceData("标题", "title"));
        final TypeChoiceContainer container = (TypeChoiceContainer) view.findViewById(R.id.choice_container);
        container.setChoices(choiceList, new TypeChoiceTagListener(this, container));

        dlg.setDialogListener(new SearchConfirmListener(this, input, container, context));
        dlg.show();
    }

}
