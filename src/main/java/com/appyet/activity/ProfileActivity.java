/*
 * Profile screen: reads one Firestore user document and lists an avatar row, a name row and a
 * reload button. load starts the read with two success listeners, ProfileCoverListener, which is
 * handed this activity, and the activity itself, which rebuilds the rows. Tapping the button row
 * reaches onButtonClick through ButtonClickListener and reads again.
 */
package com.appyet.activity;

import android.os.Bundle;
import android.widget.ListView;

import com.appyet.entity.firebase.User;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.minecraft.rootbot333.R;

import app.core.model.ProfileItem;
import app.listeners.ProfileCoverListener;
import app.listeners.adapter.ProfileAdapter;

import java.util.ArrayList;

public class ProfileActivity extends BaseActivity implements ProfileAdapter.Listener, OnSuccessListener<DocumentSnapshot> {
    public SimpleDraweeView coverImage;
    public ProfileAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.profile);
        coverImage = findViewById(R.id.cover);
        adapter = new ProfileAdapter(this, R.layout.profile_item, new ArrayList<ProfileItem>());
        // Set before any row exists, so every button row built later finds this listener.
        adapter.listener = this;
        ((ListView) findViewById(R.id.list)).setAdapter(adapter);
        // First read; later ones come only from the reload button.
        load();
    }

    /**
     * Reads users/&lt;UserId&gt;; the cover and the rows follow the document.
     */
    public void load() {
        // The path is users/ followed by the UserId extra; a missing extra makes it users/null.
        FirebaseFirestore.getInstance().document("users/" + getIntent().getStringExtra("UserId")).get().addOnSuccessListener(new ProfileCoverListener(this)).addOnSuccessListener(this);
    }

    @Override
    public void onSuccess(DocumentSnapshot document) {
        // toObject gives null for a document that does not exist; the rows are still built, with a
        // null name.
        User user = document.toObject(User.class);
        String name = user == null ? null : user.name;
        // Clearing first makes each reload replace the five rows instead of appending five more.
        adapter.clear();
        adapter.add(new ProfileItem(ProfileItem.ItemType.Item_Avatar, name, null));
        adapter.add(new ProfileItem(ProfileItem.ItemType.Section, null, null));
        adapter.add(new ProfileItem(ProfileItem.ItemType.Item, getString(R.string.profile_name), name));
        adapter.add(new ProfileItem(ProfileItem.ItemType.Divider, null, null));
        adapter.add(new ProfileItem(ProfileItem.ItemType.Item_Button, getString(R.string.reload), null));
    }

    @Override
    public void onButtonClick(ProfileItem item) {
        load();
    }

    /**
     * Static accessor for the cover view; null until onCreate has run.
     */
    public static SimpleDraweeView getCoverImage(ProfileActivity activity) {
        return activity.coverImage;
    }
}
