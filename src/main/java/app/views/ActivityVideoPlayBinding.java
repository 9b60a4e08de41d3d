package app.views;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quabelio.qckj.yhc.player.VideoView;
import com.quabelio.qckj.yhc.utils.MyImageView;
import com.quabelio.qckj.yhc.widget.ShakeShakeSmallView;
import com.quabelio.qckj.yhc.widget.ShakeShakeView;

/**
 * Holds the views of activity_yhc_videoplay; VideoPlayActivity looks them up and builds this itself.
 */
public final class ActivityVideoPlayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final MyImageView ivContent;

  @NonNull
  public final MyImageView ivVoice;

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ShakeShakeView shakeShakeView;

  @NonNull
  public final ShakeShakeSmallView smallShakeView;

  @NonNull
  public final TextView tvJump;

  @NonNull
  public final VideoView videoView;

  public ActivityVideoPlayBinding(@NonNull RelativeLayout root, @NonNull MyImageView ivContent,
      @NonNull MyImageView ivVoice, @NonNull RelativeLayout rootView,
      @NonNull ShakeShakeView shakeShakeView, @NonNull ShakeShakeSmallView smallShakeView,
      @NonNull TextView tvJump, @NonNull VideoView videoView) {
    this.root = root;
    this.ivContent = ivContent;
    this.ivVoice = ivVoice;
    this.rootView = rootView;
    this.shakeShakeView = shakeShakeView;
    this.smallShakeView = smallShakeView;
    this.tvJump = tvJump;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
