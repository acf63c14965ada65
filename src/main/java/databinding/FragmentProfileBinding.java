/*
 * Maps the inflated fragment_profile layout onto typed fields, so profile code reaches its views
 * without repeated lookups. Either inflate overload creates the view tree and passes its root to
 * bind. bind finds the eight child views by id, casts the root to LinearLayout and calls the
 * private constructor. A caller that already holds an inflated view can call bind directly, and
 * getRoot returns that same root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyrafen.krona.R;

/**
 * Views of fragment_profile.xml: the profile: avatar, e-mail, local time and the menu entries.
 */
public final class FragmentProfileBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView avatarView;

    @NonNull
    public final TextView emailView;

    @NonNull
    public final LinearLayout localTimeLayout;

    @NonNull
    public final TextView profileTimeView;

    @NonNull
    public final TextView profileSecurityView;

    @NonNull
    public final TextView profileCardView;

    @NonNull
    public final TextView profilePushView;

    @NonNull
    public final TextView profileLogoutView;

    private FragmentProfileBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatarView, @NonNull TextView emailView, @NonNull LinearLayout localTimeLayout, @NonNull TextView profileTimeView, @NonNull TextView profileSecurityView, @NonNull TextView profileCardView, @NonNull TextView profilePushView, @NonNull TextView profileLogoutView) {
        this.rootView = rootView;
        this.avatarView = avatarView;
        this.emailView = emailView;
        this.localTimeLayout = localTimeLayout;
        this.profileTimeView = profileTimeView;
        this.profileSecurityView = profileSecurityView;
        this.profileCardView = profileCardView;
        this.profilePushView = profilePushView;
        this.profileLogoutView = profileLogoutView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attachToRoot false lets the inflater build LayoutParams
        // for parent while still returning the layout's own root rather than parent, which bind
        // needs as its starting view.
        View root = inflater.inflate(R.layout.fragment_profile, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentProfileBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block sends each failed lookup to one shared error path. id is set before
        // every lookup, so after a break it still holds the resource id of the first view not
        // found, and later views are not searched.
        missingId: {
            id = R.id.avatarView;
            // findChildViewById searches the root's children and their descendants but never the
            // root itself, so none of these ids can match the LinearLayout root.
            ImageView avatarView = ViewBindings.findChildViewById(rootView, id);
            if (avatarView == null) {
                break missingId;
            }

            id = R.id.emailView;
            TextView emailView = ViewBindings.findChildViewById(rootView, id);
            if (emailView == null) {
                break missingId;
            }

            id = R.id.localTimeLayout;
            LinearLayout localTimeLayout = ViewBindings.findChildViewById(rootView, id);
            if (localTimeLayout == null) {
                break missingId;
            }

            id = R.id.profileTimeView;
            TextView profileTimeView = ViewBindings.findChildViewById(rootView, id);
            if (profileTimeView == null) {
                break missingId;
            }

            id = R.id.profileSecurityView;
            TextView profileSecurityView = ViewBindings.findChildViewById(rootView, id);
            if (profileSecurityView == null) {
                break missingId;
            }

            id = R.id.profileCardView;
            TextView profileCardView = ViewBindings.findChildViewById(rootView, id);
            if (profileCardView == null) {
                break missingId;
            }

            id = R.id.profilePushView;
            TextView profilePushView = ViewBindings.findChildViewById(rootView, id);
            if (profilePushView == null) {
                break missingId;
            }

            id = R.id.profileLogoutView;
            TextView profileLogoutView = ViewBindings.findChildViewById(rootView, id);
            if (profileLogoutView == null) {
                break missingId;
            }

            // Reached only when all eight lookups succeeded; the cast throws ClassCastException if
            // the given root is not a LinearLayout.
            return new FragmentProfileBinding((LinearLayout) rootView, avatarView, emailView, localTimeLayout, profileTimeView, profileSecurityView, profileCardView, profilePushView, profileLogoutView);
        }
        // getResourceName turns the numeric id into its full resource name, so a missing email
        // view gives a message ending in id/emailView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
