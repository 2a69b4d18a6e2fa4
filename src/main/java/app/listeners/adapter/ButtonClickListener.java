/*
 * Forwards a click on a profile row's button to the adapter's listener with that row's item.
 */
package app.listeners.adapter;

import android.view.View;

import app.core.model.ProfileItem;

public class ButtonClickListener implements View.OnClickListener {
    public final ProfileAdapter adapter;
    public final ProfileItem item;

    public ButtonClickListener(ProfileAdapter adapter, ProfileItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        // ProfileActivity sets itself as adapter.listener, so a click there reaches its
        // onButtonClick, which reads the profile again.
        ProfileAdapter.getListener(this.adapter).onButtonClick(this.item);
    }
}
