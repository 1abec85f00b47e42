/*
 * Records the selected choice's value as the container's tag, which SearchConfirmListener reads
 * when the search is confirmed.
 */
package com.jalletia.zsddq.util;

import com.jalletia.util.TypeChoiceContainer;
import com.jalletia.util.TypeChoiceView;

class TypeChoiceTagListener implements TypeChoiceView.OnChoiceListener {
    final SearchClickListener owner;
    private final TypeChoiceContainer container;

    TypeChoiceTagListener(SearchClickListener owner, TypeChoiceContainer container) {
        this.owner = owner;
        this.container = container;
    }

    @Override
    public void onChoice(int type, TypeChoiceView.TypeChoiceSelector selector, TypeChoiceView.TypeChoiceData data) {
        // Only data.value is used; the type and selector arguments are ignored.
        container.setTag(data.value);
    }
}
