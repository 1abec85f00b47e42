/*
 * Saves the star's new state as the favorite flag of the row ContentView is showing, reading
 * owner.data.id when the star is toggled, so the listener follows later bind() calls.
 */
package com.jalletia.zsddq.util;

import com.jalletia.util.ShouCangView;

class FavoriteToggleListener implements ShouCangView.OnCheckListener {
    final ContentView owner;

    FavoriteToggleListener(ContentView owner) {
        this.owner = owner;
    }

    @Override
    public void onCheck(boolean checked) {
        ApkUtil.updateFavorite(owner.data.id, checked);
    }
}
