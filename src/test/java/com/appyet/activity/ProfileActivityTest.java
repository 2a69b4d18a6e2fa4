package com.appyet.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.drawee.drawable.ScalingUtils;
import com.minecraft.rootbot333.R;

import app.core.model.ProfileItem.ItemType;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProfileActivityTest {
    static void writeUser(String json) throws Exception {
        // Same path FirebaseFirestore.document gives for users/u1 under the files dir.
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "firestore/users/u1.json");
        // Creates firestore/users first; Files.write does not create parent folders and would fail
        // without them.
        file.getParentFile().mkdirs();
        // Overwrites any earlier content, which the reload test relies on to swap Ada for Bea.
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    static ProfileActivity start() {
        ProfileActivity activity = Robolectric.buildActivity(ProfileActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ProfileActivity.class).putExtra("UserId", "u1")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static String avatarName(ProfileActivity activity) {
        ListView list = activity.findViewById(R.id.list);
        // The avatar row is the list's first child and its label holds the user's name.
        return ((TextView) list.getChildAt(0).findViewById(R.id.label)).getText().toString();
    }

    @Test
    public void showsTheUsersRowsAndCover() throws Exception {
        writeUser("{\"name\":\"Ada\",\"coverUri\":\"http://localhost/cover.jpg\"}");
        ProfileActivity activity = start();
        ItemType[] types = new ItemType[activity.adapter.getCount()];
        for (int i = 0; i < types.length; i++) {
            types[i] = activity.adapter.getItem(i).type;
        }
        assertEquals(Arrays.asList(ItemType.Item_Avatar, ItemType.Section, ItemType.Item, ItemType.Divider, ItemType.Item_Button), Arrays.asList(types));
        assertEquals("Ada", avatarName(activity));
        assertEquals(ScalingUtils.ScaleType.CENTER_CROP, activity.coverImage.getHierarchy().getActualImageScaleType());
        // Checks the cover URI through the Fresco controller's text form, which lists its uri.
        assertTrue(activity.coverImage.getController().toString().contains("uri=http://localhost/cover.jpg"));
    }

    @Test
    public void aUserWithoutCoverGetsTheCameraIcon() throws Exception {
        writeUser("{\"name\":\"Ada\"}");
        ProfileActivity activity = start();
        // With no coverUri the cover falls back to the camera icon, given as a res:/ URI with the
        // drawable's id.
        assertTrue(activity.coverImage.getController().toString().contains("uri=res:/" + R.drawable.ic_photo_camera_white_24dp));
    }

    @Test
    public void theButtonRowReloadsTheProfile() throws Exception {
        writeUser("{\"name\":\"Ada\"}");
        ProfileActivity activity = start();
        writeUser("{\"name\":\"Bea\"}");
        ListView list = activity.findViewById(R.id.list);
        // Child 4 is the Item_Button row, the fifth type in the first test; its click must reload,
        // since the file now holds Bea.
        list.getChildAt(4).findViewById(R.id.btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Bea", avatarName(activity));
    }
}
