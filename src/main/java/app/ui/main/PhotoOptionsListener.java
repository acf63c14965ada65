/*
 * Dispatches a pick in a photo options dialog for the main fragment (mode 0) or the profile
 * fragment (any other mode). Labels are matched by text against fixed indices. On the main screen
 * only camera and gallery are handled. On the profile screen a third label also deletes the avatar
 * and shows the default profile drawable. Both camera paths launch the shared capture intent from
 * CameraIntents through a launcher the fragment must have set, or the Kotlin
 * uninitialized-property error is thrown.
 */
package app.ui.main;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.ContextCompat;

import com.cyrafen.krona.R;
import com.cyrafen.krona.ui.fragments.main.MainFragment;
import com.cyrafen.krona.ui.fragments.more.profile.ProfileFragment;

import app.input.CameraIntents;

import kotlin.jvm.internal.Intrinsics;

import profile.ProfileViewModel;

import ui.base.BaseViewModelFragment;


import java.util.Objects;

public final class PhotoOptionsListener implements DialogInterface.OnClickListener {
    public final String[] options;
    public final BaseViewModelFragment fragment;
    /**
     * 0 selects the main-fragment branch and any other value the profile branch. The stored
     * fragment must match, or the cast throws ClassCastException.
     */
    public final int mode;

    public PhotoOptionsListener(String[] options, BaseViewModelFragment fragment, int mode) {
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
            // Comparison is by label value, so if labels repeat, the first matching index wins.
            if (Intrinsics.areEqual( mainOptions[clickId], mainOptions[0])) {
                ActivityResultLauncher<Intent> cameraLauncher = mainFragment.resultCamera;
                if (cameraLauncher != null) {
                    cameraLauncher.launch(CameraIntents.INSTANCE.createCaptureIntent(mainFragment.requireContext()));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("resultCamera");
                    throw null;
                }
            } else {
                // On the main screen, a label matching neither the first nor the second entry is
                // ignored.
                if (Intrinsics.areEqual(mainOptions[clickId], mainOptions[1])) {
                    ActivityResultLauncher<Intent> galleryLauncher = mainFragment.resultPhotoChoice;
                    if (galleryLauncher != null) {
                        galleryLauncher.launch(CameraIntents.INSTANCE.getPickImageIntent());
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("resultPhotoChoice");
                        throw null;
                    }
                }

            }
            // Returning stops the main branch from falling into the profile branch below.
            return;
            default:
                String[] profileOptions = this.options;
                ProfileFragment profileFragment = (ProfileFragment) this.fragment;
                int idx = which;

                Intrinsics.checkNotNullParameter(profileOptions, "$options");
                Intrinsics.checkNotNullParameter(profileFragment, "this$0");
                if (Intrinsics.areEqual(profileOptions[idx], profileOptions[0])) {
                    ActivityResultLauncher<Intent> cameraLauncher = profileFragment.cameraLauncher;
                    if (cameraLauncher != null) {
                        // The profile camera uses the same shared capture intent as the main
                        // screen, with no extra lens hints.
                        cameraLauncher.launch(CameraIntents.INSTANCE.createCaptureIntent(profileFragment.requireContext()));
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("resultCamera");
                        throw null;
                    }
                } else {
                    if (Intrinsics.areEqual(profileOptions[idx], profileOptions[1])) {
                        ActivityResultLauncher<Intent> galleryLauncher = profileFragment.galleryLauncher;
                        if (galleryLauncher != null) {
                            galleryLauncher.launch(CameraIntents.INSTANCE.getPickImageIntent());
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("resultPhotoChoice");
                            throw null;
                        }
                    } else if (Intrinsics.areEqual(profileOptions[idx], profileOptions[2])) {
                        // Deleting asks the view model to remove the photo, then sets the avatar
                        // view to the default ic_profile_avatar drawable here.
                        ProfileViewModel profileViewModel = profileFragment.getViewModel();
                        // requireNonNull throws NullPointerException before deletePhoto if
                        // getViewModel returned null.
                        Objects.requireNonNull(profileViewModel);
                        profileViewModel.deletePhoto();

                        ImageView avatarView = profileFragment.getViewBinding().avatarView;
                        Context context = profileFragment.requireContext();
                        avatarView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_profile_avatar));
                    }
                }
                return;
        }
    }


}
