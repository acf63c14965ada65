package app.viewbinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cyrafen.krona.ui.views.StoryItemLayout;

/**
 * Views of item_story, one card of the stories strip; StoryItemInflater looks them up and builds
 * this itself.
 */
public final class ItemStoryBinding implements ViewBinding {

    @NonNull
    public final StoryItemLayout root;
    @NonNull
    public final ImageView backgroundImageView;
    @NonNull
    public final TextView title;

    public ItemStoryBinding(@NonNull StoryItemLayout root, @NonNull ImageView backgroundImageView, @NonNull TextView title) {
        this.root = root;
        this.backgroundImageView = backgroundImageView;
        this.title = title;
    }

    @NonNull
    @Override
    public StoryItemLayout getRoot() {
        return root;
    }
}
