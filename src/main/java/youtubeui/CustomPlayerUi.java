package youtubeui;

import android.view.View;

import androidx.annotation.NonNull;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.ui.DefaultPlayerUiController;

/**
 * The video screen's player controls: the player library's default controller, with the buttons
 * the screen hides switched off through this class.
 */
public class CustomPlayerUi {

    private final DefaultPlayerUiController controller;

    public CustomPlayerUi(@NonNull YouTubePlayerView playerView, @NonNull YouTubePlayer player) {
        controller = new DefaultPlayerUiController(playerView, player);
    }

    /** The controls' view, to hand to YouTubePlayerView.setCustomPlayerUi. */
    @NonNull
    public View getRootView() {
        return controller.getRootView();
    }

    public void showYouTubeButton(boolean show) {
        controller.showYouTubeButton(show);
    }

    public void showMenuButton(boolean show) {
        controller.showMenuButton(show);
    }

    public void showFullscreenButton(boolean show) {
        controller.showFullscreenButton(show);
    }
}
