package app.ui.main;

import android.content.Context;
import android.content.DialogInterface;

import com.cyrafen.krona.R;
import com.cyrafen.krona.ui.fragments.main.MainFragment;
import com.cyrafen.krona.ui.fragments.more.profile.ProfileFragment;

import app.input.CameraIntents;
import compat.IconResources;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import profile.DeletePhotoProfileCoroutine;
import profile.ProfileViewModel;

import ui.base.BaseViewModel;
import ui.base.BaseViewModelFragment;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Objects;

/**
 * Mode 0 requires a MainFragment and handles only camera and gallery. Any other mode requires a
 * ProfileFragment and also handles delete.
 */
public final class PhotoOptionsListener implements DialogInterface.OnClickListener {
    public final String[] options;
    public final BaseViewModelFragment fragment;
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

            KProperty<Object>[] mainProperties = MainFragment.delegatedProperties;
            Intrinsics.checkNotNullParameter(mainOptions, "$options");
            Intrinsics.checkNotNullParameter(mainFragment, "this$0");
            // Options are compared by label. which must index into options, and the order must be
            // camera, gallery, then delete for the profile branch.
            if (Intrinsics.areEqual( mainOptions[clickId], mainOptions[0])) {
                androidx.fragment.app.n_2 cameraLauncher = mainFragment.resultCamera;
                if (cameraLauncher != null) {
                    CameraIntents cameraIntents = CameraIntents.instance;
                    cameraLauncher.a(CameraIntents.createCaptureIntent(mainFragment.h0()));
                } else {
                    // throwUninitializedPropertyAccessException always throws, so the throw null
                    // line is never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("resultCamera");
                    throw null;
                }
            } else {
                if (Intrinsics.areEqual(mainOptions[clickId], mainOptions[1])) {
                    androidx.fragment.app.n_2 galleryLauncher = mainFragment.resultPhotoChoice;
                    if (galleryLauncher != null) {
                        CameraIntents cameraIntents = CameraIntents.instance;
                        galleryLauncher.a(CameraIntents.pickImageIntent);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("resultPhotoChoice");
                        throw null;
                    }
                }

            }
            // Ends mode 0 so it never falls into the profile branch.
            return;
            default:
                String[] profileOptions = this.options;
                ProfileFragment profileFragment = (ProfileFragment) this.fragment;
                int idx = which;

                KProperty<Object>[] profileProperties = ProfileFragment.delegatedProperties;
                Intrinsics.checkNotNullParameter(profileOptions, "$options");
                Intrinsics.checkNotNullParameter(profileFragment, "this$0");
                if (Intrinsics.areEqual(profileOptions[idx], profileOptions[0])) {
                    androidx.fragment.app.n_2 cameraLauncher = profileFragment.cameraLauncher;
                    if (cameraLauncher != null) {
                        CameraIntents cameraIntents = CameraIntents.instance;
                        // Uses the shared capture intent, with no front-camera extras.
                        cameraLauncher.a(CameraIntents.createCaptureIntent(profileFragment.h0()));
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("resultCamera");
                        throw null;
                    }
                } else {
                    if (Intrinsics.areEqual(profileOptions[idx], profileOptions[1])) {
                        androidx.fragment.app.n_2 galleryLauncher = profileFragment.galleryLauncher;
                        if (galleryLauncher != null) {
                            CameraIntents cameraIntents = CameraIntents.instance;
                            galleryLauncher.a(CameraIntents.pickImageIntent);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("resultPhotoChoice");
                            throw null;
                        }
                    } else if (Intrinsics.areEqual(profileOptions[idx], profileOptions[2])) {
                        ProfileViewModel profileViewModel = profileFragment.getViewModel();
                        Objects.requireNonNull(profileViewModel);
                        // The delete runs in a coroutine. The avatar is reset to the default
                        // drawable immediately, without waiting for the result.
                        BaseViewModel.launchCoroutine(profileViewModel, profileViewModel, null, 0, new DeletePhotoProfileCoroutine(profileViewModel, null), 3, null);

                        CircleImageView avatarView = profileFragment.getViewBinding().avatar;
                        Context context = profileFragment.h0();
                        Object iconResources = IconResources.instance;
                        avatarView.setImageDrawable(IconResources.ContextDrawables.getDrawable(context, R.drawable.ic_profile_avatar));
                    }
                }
                return;
        }
    }


}
