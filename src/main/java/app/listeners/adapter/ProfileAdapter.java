/*
 * Turns a list of ProfileItem records into five kinds of rows: label/value item, section header,
 * divider, avatar row and button row. Each item type maps to a view type id, and the matching
 * layout is inflated. Recycled views are reused within a type, so each row's layout is inflated
 * only when no view is passed in. Button rows get a ButtonClickListener built from this adapter
 * and the item. The public listener field is not set here; it is read through getListener.
 */
package app.listeners.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.minecraft.rootbot333.R;

import app.core.model.ProfileItem;

import info.hoang8f.widget.FButton;

import java.util.ArrayList;

public class ProfileAdapter extends ArrayAdapter<ProfileItem> {
    /**
     * This field stays null until assigned from outside, because the constructor never sets it.
     */
    public Listener        listener;

    public ProfileAdapter(Context context, int resource, ArrayList<ProfileItem> items) {
        super(context, resource, items);
    }

    /**
     * This static accessor takes the adapter as an argument instead of reading it from an
     * instance.
     */
    public static Listener getListener(ProfileAdapter adapter) {
        return adapter.listener;
    }

    @Override
    public int getViewTypeCount() {
        // This count must equal the number of distinct ids getItemViewType returns, 0 to 4,
        // because ListView keeps one recycle bin per type.
        return 5;
    }

    @Override
    public int getItemViewType(int position) {
        final ProfileItem item = getItem(position);
        if (item.type == ProfileItem.ItemType.Item) {
            return 0;
        } else if ((item.type == ProfileItem.ItemType.Section)) {
            return 1;
        } else if ((item.type == ProfileItem.ItemType.Item_Avatar)) {
            return 2;
        } else if ((item.type == ProfileItem.ItemType.Item_Button)) {
            return 3;
        } else {
            // Divider, and any other type not tested above, gets id 4, so such rows share recycled
            // views.
            return 4;
        }
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // The inflater is fetched on every call, but it is used only when the view passed in is
        // null.
        LayoutInflater mInflater = (LayoutInflater) this.getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Get the data item for this position
        ProfileItem item = getItem(position);

        // ListView passes back only views of the same view type, so a non-null view already holds
        // this branch's layout.
        if (item.type == ProfileItem.ItemType.Item) {
            if (view == null) {
                view = mInflater.inflate(R.layout.profile_item, parent, false);
            }

            // Lookup view for data population
            TextView label = view.findViewById(R.id.label);
            TextView value = view.findViewById(R.id.value);

            // Populate the data into the template view using the data object
            label.setText(item.label);
            // Label and value are rebound on every call, because a recycled row still shows its
            // previous item's text.
            value.setText(item.value);
        } else if (item.type == ProfileItem.ItemType.Section) {
            if (view == null) {
                // Section rows bind no data; the section layout is shown as inflated.
                view = mInflater.inflate(R.layout.section, parent, false);
            }
        } else if (item.type == ProfileItem.ItemType.Divider) {
            if (view == null) {
                view = mInflater.inflate(R.layout.divider, parent, false);
            }
        } else if (item.type == ProfileItem.ItemType.Item_Avatar) {
            if (view == null) {
                view = mInflater.inflate(R.layout.profile_item_avatar, parent, false);
            }

            // Lookup view for data population
            TextView label = view.findViewById(R.id.label);
            SimpleDraweeView avatar = view.findViewById(R.id.avatar);

            // Populate the data into the template view using the data object
            label.setText(item.label);
            // Only the label is bound for avatar rows; the avatar is set visible on every bind.
            avatar.setVisibility(View.VISIBLE);
        } else if (item.type == ProfileItem.ItemType.Item_Button) {
            if (view == null) {
                view = mInflater.inflate(R.layout.profile_item_button, parent, false);
            }

            // Lookup view for data population
            FButton btn = view.findViewById(R.id.btn);

            // Populate the data into the template view using the data object
            btn.setText(item.label);
            // A new listener replaces the old one on each bind, so a recycled button always
            // reports its current item.
            btn.setOnClickListener(new ButtonClickListener(this, item));
        }

        // Return the completed view to render on screen
        return view;
    }

    /**
     * This is the callback type held in listener, with a single method that receives a
     * ProfileItem.
     */
    public interface Listener {
        void onButtonClick(ProfileItem item);
    }
}
