/*
 * Maps the inflated fragment_stop_control layout, whose root is a MotionLayout, onto typed fields
 * for the stop-control screen. The inflate overloads build the view tree and pass its root to
 * bind. bind looks up fourteen child views by id in a fixed order, throws on the first one absent,
 * and otherwise hands the root plus those views to the constructor. The root is stored twice: as
 * the private rootView returned by getRoot and as the public motionLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.cyrafen.krona.R;
import com.cyrafen.krona.ui.views.DeltaToolbar;
import com.cyrafen.krona.ui.views.ProgressButton;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;

/**
 * Views of fragment_stop_control: the day counters of this and next year, the resume button and the freeze card (tabs over a pager of period lists) that slides up (transitionUp).
 */
public final class FragmentStopControlBinding implements ViewBinding {
    @NonNull
    private final MotionLayout rootView;
    /**
     * Same object as rootView: bind passes the cast root for both arguments and never looks up a
     * separate motionLayout view.
     */
    @NonNull
    public final MotionLayout motionLayout;
    @NonNull
    public final DeltaToolbar deltaToolbar;
    @NonNull
    public final LinearLayout actualFreezeDaysLayout;
    @NonNull
    public final TextView actualYearView;
    @NonNull
    public final TextView actualYearDaysTextView;
    @NonNull
    public final View separator;
    @NonNull
    public final LinearLayout nextFreezeDaysLayout;
    @NonNull
    public final TextView nextYearView;
    @NonNull
    public final TextView nextYearDaysTextView;
    @NonNull
    public final ProgressButton createResumeButton;
    @NonNull
    public final MaterialCardView freezeCard;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final View tabIndicatorView;
    @NonNull
    public final ViewPager2 viewPager;
    @NonNull
    public final MaterialButton createStopButton;

    /**
     * Stores each argument as given, with no null or identity checks. Only bind guarantees that
     * all fifteen views are present and that rootView and motionLayout are the same view, so code
     * calling this public constructor directly must ensure both itself.
     */
    public FragmentStopControlBinding(@NonNull MotionLayout rootView, @NonNull MotionLayout motionLayout, @NonNull DeltaToolbar deltaToolbar, @NonNull LinearLayout actualFreezeDaysLayout, @NonNull TextView actualYearView, @NonNull TextView actualYearDaysTextView, @NonNull View separator, @NonNull LinearLayout nextFreezeDaysLayout, @NonNull TextView nextYearView, @NonNull TextView nextYearDaysTextView, @NonNull ProgressButton createResumeButton, @NonNull MaterialCardView freezeCard, @NonNull TabLayout tabLayout, @NonNull View tabIndicatorView, @NonNull ViewPager2 viewPager, @NonNull MaterialButton createStopButton) {
        this.rootView = rootView;
        this.motionLayout = motionLayout;
        this.deltaToolbar = deltaToolbar;
        this.actualFreezeDaysLayout = actualFreezeDaysLayout;
        this.actualYearView = actualYearView;
        this.actualYearDaysTextView = actualYearDaysTextView;
        this.separator = separator;
        this.nextFreezeDaysLayout = nextFreezeDaysLayout;
        this.nextYearView = nextYearView;
        this.nextYearDaysTextView = nextYearDaysTextView;
        this.createResumeButton = createResumeButton;
        this.freezeCard = freezeCard;
        this.tabLayout = tabLayout;
        this.tabIndicatorView = tabIndicatorView;
        this.viewPager = viewPager;
        this.createStopButton = createStopButton;
    }

    @NonNull
    @Override
    public MotionLayout getRoot() {
        // Returns the same instance as motionLayout.
        return rootView;
    }

    @NonNull
    public static FragmentStopControlBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and false, so the root is neither attached nor given LayoutParams from
        // a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentStopControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the call returns the MotionLayout itself rather than parent,
        // while a non-null parent still supplies LayoutParams; attaching is done only by the
        // explicit addView below.
        View root = inflater.inflate(R.layout.fragment_stop_control, parent, false);
        // A true attachToParent with a null parent reaches addView on null, so callers must pass a
        // parent whenever they ask to attach.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentStopControlBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup and read only by the error message, so the thrown
        // text always names the view that was just searched for.
        int id;
        id = R.id.deltaToolbar;
        // findChildViewById walks the root's children and their descendants but skips the root, so
        // a root carrying one of these ids would not satisfy the lookup.
        DeltaToolbar deltaToolbar = ViewBindings.findChildViewById(rootView, id);
        if (deltaToolbar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.actualFreezeDaysLayout;
        LinearLayout actualFreezeDaysLayout = ViewBindings.findChildViewById(rootView, id);
        if (actualFreezeDaysLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.actualYearView;
        TextView actualYearView = ViewBindings.findChildViewById(rootView, id);
        if (actualYearView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.actualYearDaysTextView;
        TextView actualYearDaysTextView = ViewBindings.findChildViewById(rootView, id);
        if (actualYearDaysTextView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.separator;
        // Declared as plain View, so any view class carrying this id is accepted; for the typed
        // locals, a view of another class would throw ClassCastException when the found view is
        // assigned.
        View separator = ViewBindings.findChildViewById(rootView, id);
        if (separator == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.nextFreezeDaysLayout;
        LinearLayout nextFreezeDaysLayout = ViewBindings.findChildViewById(rootView, id);
        if (nextFreezeDaysLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.nextYearView;
        TextView nextYearView = ViewBindings.findChildViewById(rootView, id);
        if (nextYearView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.nextYearDaysTextView;
        TextView nextYearDaysTextView = ViewBindings.findChildViewById(rootView, id);
        if (nextYearDaysTextView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.createResumeButton;
        ProgressButton createResumeButton = ViewBindings.findChildViewById(rootView, id);
        if (createResumeButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.freezeCard;
        MaterialCardView freezeCard = ViewBindings.findChildViewById(rootView, id);
        if (freezeCard == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tabLayout;
        TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
        if (tabLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tabIndicatorView;
        View tabIndicatorView = ViewBindings.findChildViewById(rootView, id);
        if (tabIndicatorView == null) {
            // Reached after eleven checks have passed. A layout lacking tabIndicatorView fails
            // here with a message ending in id/tabIndicatorView, and viewPager and
            // createStopButton are never searched.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.viewPager;
        ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
        if (viewPager == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.createStopButton;
        MaterialButton createStopButton = ViewBindings.findChildViewById(rootView, id);
        if (createStopButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // Both first arguments are the same cast root. The cast throws ClassCastException if the
        // layout's root is not a MotionLayout, and it runs only after all fourteen lookups.
        return new FragmentStopControlBinding((MotionLayout) rootView, (MotionLayout) rootView, deltaToolbar, actualFreezeDaysLayout, actualYearView, actualYearDaysTextView, separator, nextFreezeDaysLayout, nextYearView, nextYearDaysTextView, createResumeButton, freezeCard, tabLayout, tabIndicatorView, viewPager, createStopButton);
    }
}
