/*
 * Shows a cover image on the profile activity once a Firestore user document has loaded. The
 * snapshot is mapped to a User, and then either a camera-icon placeholder or the user's cover URI
 * is shown.
 */
package app.listeners;

import com.appyet.activity.ProfileActivity;
import com.appyet.entity.firebase.User;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentSnapshot;
import com.minecraft.rootbot333.R;

public class ProfileCoverListener implements OnSuccessListener {
    public final ProfileActivity activity;

    public ProfileCoverListener(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object documentSnapshot) {
        // The cast assumes the task result is a DocumentSnapshot; toObject returns null when the
        // document does not exist.
        User user = ((DocumentSnapshot) documentSnapshot).toObject(User.class);
        // A missing document and a missing cover URI both fall back to the placeholder, and the
        // early return skips the crop setup below.
        if (user == null || user.getCoverUri() == null) {
            ProfileActivity.getCoverImage(this.activity).setActualImageResource(R.drawable.ic_photo_camera_white_24dp);
            return;
        }
        com.facebook.drawee.generic.GenericDraweeHierarchy hierarchy = ProfileActivity.getCoverImage(this.activity).getHierarchy();
        // Center-crop is set only before loading a real cover; the placeholder branch leaves the
        // hierarchy's scale type as it was.
        hierarchy.setActualImageScaleType(com.facebook.drawee.drawable.ScalingUtils.ScaleType.CENTER_CROP);
        ProfileActivity.getCoverImage(this.activity).setHierarchy(hierarchy);
        ProfileActivity.getCoverImage(this.activity).setImageURI(user.getCoverUri());
    }
}
