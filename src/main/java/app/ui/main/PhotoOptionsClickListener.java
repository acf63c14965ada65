/*
 * Handles a pick in a photo options dialog for one of two screens, chosen by mode: 0 means the
 * main fragment, and any other value means the profile fragment. The stored fragment is cast to
 * match that mode. The clicked label is compared by text with the labels at fixed indices.
 * Depending on the match, it starts the camera, opens the gallery, or (on the main screen only)
 * deletes the facility photo and resets its icon. Camera and gallery work goes through activity
 * result launchers that the fragment must have set before the dialog is used, or the Kotlin
 * uninitialized-property error is thrown.
 */
package app.ui.main;

import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.ContextCompat;

import com.cyrafen.krona.R;
import com.cyrafen.krona.domain.model.FacilityInfo;
import com.cyrafen.krona.ui.fragments.main.MainFragment;
import com.cyrafen.krona.ui.fragments.more.profile.ProfileFragment;

import app.input.CameraIntents;
import compat.IconResources;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import ui.base.BaseViewModel;
import ui.base.BaseViewModelFragment;

import java.util.Objects;

public final class PhotoOptionsClickListener implements DialogInterface.OnClickListener {
    /**
     * Labels shown in the dialog. Indices 0, 1 and 2 are read whenever the earlier comparisons
     * fail, so the array must hold as many entries as the branches reached.
     */
    public final String[] options;
    public final BaseViewModelFragment fragment;
    /**
     * 0 selects the main-fragment branch and any other value the profile branch. Passing a
     * fragment of the other type makes the cast throw ClassCastException.
     */
    public final int mode;

    public PhotoOptionsClickListener(String[] options, BaseViewModelFragment fragment, int mode) {
        this.mode = mode;
        this.options = options;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (mode) {
            case 0:
                String[] mainOptions = this.options;
            MainFragment mainFragment = (MainFragment)this.fragment;
            int clickId = which;

            Intrinsics.checkNotNullParameter(mainOptions, "$options");
            Intrinsics.checkNotNullParameter(mainFragment, "this$0");
            // Matching uses label text, not the index, so repeated labels resolve to the first
            // branch. For example, with options {"A","A","B"}, a tap on index 1 still launches the
            // camera.
            if (Intrinsics.areEqual( mainOptions[clickId], mainOptions[0])) {
                ActivityResultLauncher<Intent> cameraLauncher = mainFragment.resultCamera;
                if (cameraLauncher != null) {
                    // CameraIntents builds the capture intent from the fragment's context. The
                    // launcher registered on the fragment receives the result.
                    cameraLauncher.launch(CameraIntents.INSTANCE.createCaptureIntent(mainFragment.requireContext()));
                } else {
                    // throwUninitializedPropertyAccessException always throws, so the throw null
                    // after it only ends the branch for Java's flow analysis.
                    Intrinsics.throwUninitializedPropertyAccessException("resultCamera");
                    throw null;
                }
            } else if (Intrinsics.areEqual(mainOptions[clickId], mainOptions[1])) {
                ActivityResultLauncher<Intent> galleryLauncher = mainFragment.resultPhotoChoice;
                if (galleryLauncher != null) {
                    galleryLauncher.launch(CameraIntents.INSTANCE.getPickImageIntent());
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("resultPhotoChoice");
                    throw null;
                }
            } else if (Intrinsics.areEqual(mainOptions[clickId], mainOptions[2])) {
                MainViewModel viewModel = mainFragment.getViewModel();
                // The photo is removed through the view model first. The header icon is then reset
                // here to a placeholder chosen from the facility type.
                viewModel.deletePhoto();

                FacilityInfo info = mainFragment.getViewModel().facilityInfo.getValue();
                Integer facilityType = info != null ? info.getType() : null;

                // Type 1 gives the apartment icon, 2 cottage, 3 and 5 both office, and 4 shop.
                // Null info, a null type or any other value falls back to ic_unknow. For example,
                // type 5 yields R.drawable.ic_office.
                int badge;
                if (facilityType != null && facilityType == 1) {
                    badge = R.drawable.ic_apartment;
                } else if (facilityType != null && facilityType == 2) {
                    badge = R.drawable.ic_cottage;
                } else if (facilityType != null && facilityType == 3) {
                    badge = R.drawable.ic_office;
                } else if (facilityType != null && facilityType == 4) {
                    badge = R.drawable.ic_shop;
                } else if (facilityType != null && facilityType == 5) {
                    badge = R.drawable.ic_office;
                } else {
                    badge = R.drawable.ic_unknow;
                }
                ImageView badgeAvatar = mainFragment.getViewBinding().facilityIcon;
                Context badgeContext = mainFragment.requireContext();
                badgeAvatar.setImageDrawable(ContextCompat.getDrawable(badgeContext, badge));
            }
            // Returning here keeps the main branch from falling through into the profile branch
            // below.
            return;
            default:
                String[] profileOptions = this.options;
                ProfileFragment profileFragment = (ProfileFragment) this.fragment;
                int idx = which;

                Intrinsics.checkNotNullParameter(profileOptions, "$options");
                Intrinsics.checkNotNullParameter(profileFragment, "this$0");
                // The profile branch handles only the first two labels, so a tap on any other
                // label does nothing.
                if (Intrinsics.areEqual(profileOptions[idx], profileOptions[0])) {
                    ActivityResultLauncher<Intent> cameraLauncher = profileFragment.cameraLauncher;
                    if (cameraLauncher != null) {
                        Context context = profileFragment.requireContext();
                        // A new empty MediaStore image entry is inserted to give the camera app a
                        // target. Its Uri is stored on CameraIntents and also passed as
                        // EXTRA_OUTPUT.
                        Uri imageUri = context.getContentResolver()
                                .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
                        CameraIntents.INSTANCE.setCapturedImageUri(imageUri);

                        // Ask the various camera apps to open with the front camera
                        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                        // Each extra below is only a hint. A camera app that does not know a key
                        // ignores it, so the same intent still opens on any camera app.
                        cameraIntent.putExtra("com.google.assistant.extra.USE_FRONT_CAMERA", true);
                        cameraIntent.putExtra("android.intent.extra.USE_FRONT_CAMERA", true);
                        cameraIntent.putExtra("android.intent.extras.LENS_FACING_FRONT", 1);
                        cameraIntent.putExtra("android.intent.extras.CAMERA_FACING", 1);
                        cameraIntent.putExtra("camerafacing", "front");
                        cameraIntent.putExtra("previous_mode", "front");
                        cameraIntent.putExtra("default_camera", "1");
                        cameraIntent.putExtra("default_mode", "com.huawei.camera2.mode.photo.PhotoMode");

                        // The capture result is delivered to the profile fragment's camera
                        // launcher callback.
                        cameraLauncher.launch(cameraIntent);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("resultCamera");
                        throw null;
                    }
                } else if (Intrinsics.areEqual(profileOptions[idx], profileOptions[1])) {
                    ActivityResultLauncher<Intent> galleryLauncher = profileFragment.galleryLauncher;
                    if (galleryLauncher != null) {
                        galleryLauncher.launch(CameraIntents.INSTANCE.getPickImageIntent());
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("resultPhotoChoice");
                        throw null;
                    }
                }
                return;
        }
    }
}
