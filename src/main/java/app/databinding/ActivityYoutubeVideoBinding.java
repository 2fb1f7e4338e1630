/*
 * Declares typed handles for the YouTube video layout: a back button image, a WebView and a player
 * view from the android YouTube player library. No bindable variables are declared, so screen code
 * sets up playback and the back action through these fields. Every static factory ends in the
 * library's inflateInternal or bind with the activity_youtube_video id, which returns the concrete
 * subclass that fills the three fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_hu.R;

/**
 * Binding of layout activity_youtube_video: the views the screen code takes.
 */
public abstract class ActivityYoutubeVideoBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView backButton;

  /**
   * A WebView kept beside the player view; this binding does not configure either one.
   */
  @NonNull
  public final android.webkit.WebView webView;

  /**
   * The library's player view; its lifecycle wiring and video loading are left to the screen code.
   */
  @NonNull
  public final com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView youtubePlayerView;

  protected ActivityYoutubeVideoBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView backButton, android.webkit.WebView webView, com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView youtubePlayerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.webView = webView;
    this.youtubePlayerView = youtubePlayerView;
  }

  /**
   * Uses the default binding component; attachToRoot true adds the tree to root, while false only
   * borrows root for layout parameters.
   */
  @NonNull
  public static ActivityYoutubeVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityYoutubeVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityYoutubeVideoBinding>inflateInternal(inflater, R.layout.activity_youtube_video, root, attachToRoot, component);
  }

  /**
   * No parent is passed, so the caller must attach the returned root view.
   */
  @NonNull
  public static ActivityYoutubeVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ActivityYoutubeVideoBinding>inflateInternal(inflater, R.layout.activity_youtube_video, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The given view must be the root of an activity_youtube_video tree; the cast to this type
   * relies on that.
   */
  @NonNull
  public static ActivityYoutubeVideoBinding bind(@NonNull View view) {
    return (ActivityYoutubeVideoBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_youtube_video);
  }
}
