/*
 * Shows a rewarded video ad parsed from the intent's "ad" JSON, falling back to a cover image when
 * the first bid has no video URL. Player state callbacks drive the flow: playing starts a
 * one-second countdown that reports quartile events, grants or server-verifies the reward and
 * unlocks the close button, while completion restarts the video and pauses it on screen. onPause
 * cancels the timer and onResume restarts it from the seconds saved in mSecond. Shake sensor
 * callbacks and view taps share the clicked flag, and the back key is swallowed, leaving tvJump
 * for the user to close.
 */
package com.quabelio.qckj.yhc.activity;

import app.views.ActivityVideoPlayBinding;
import app.views.AdSourceBinding;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.viewbinding.ViewBindings;

import app.support.ActivityHelper;
import app.support.AdActionHandler;
import app.support.AdDefaults;
import app.support.LogUtil;
import app.support.PrefsUtil;
import app.support.TaskScheduler;

import com.quabelio.qckj.yhc.R;
import com.quabelio.qckj.yhc.base.YhcAdBaseLoader;
import com.quabelio.qckj.yhc.bean.RewardCallBackInfoBean;
import com.quabelio.qckj.yhc.bean.YhcAd;
import com.quabelio.qckj.yhc.player.AbstractPlayer;
import com.quabelio.qckj.yhc.player.VideoPlayer;
import com.quabelio.qckj.yhc.player.VideoView;
import com.quabelio.qckj.yhc.utils.MyImageView;
import com.quabelio.qckj.yhc.utils.SensorHelper;
import com.quabelio.qckj.yhc.widget.ShakeShakeSmallView;
import com.quabelio.qckj.yhc.widget.ShakeShakeView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.HashMap;

import monitor.VideoPlayMonitor;
import http.AdReporter;

public class VideoPlayActivity extends AppCompatActivity implements SensorHelper.ShakeListener {

    /**
     * Set once in onCreate from the hand-built binding; every later method reads its views through
     * it.
     */
    public ActivityVideoPlayBinding binding;

    /**
     * Non-null only while a countdown runs; startCountDown refuses to start a second one, and
     * onPause and onFinish clear it so a new one can start.
     */
    public CountDownTimer countDownTimer;
    /**
     * Countdown length in milliseconds; keeps 5000 when there is no video, otherwise it is
     * replaced from the video's duration.
     */
    public int countTime = 5 * 1000;
    public boolean hasVideo = false;
    public boolean firstResume = true;
    public boolean reported25 = false;
    public boolean reported50 = false;
    public boolean reported75 = false;
    /**
     * Set by the first playback completion; afterwards onResume skips restarting and any new
     * PLAYING state is paused again.
     */
    public boolean videoCompleted;
    public boolean rewardFinished = false;
    /**
     * Marks that the server reward callback has been posted, so later ticks wait for its reply
     * instead of posting again.
     */
    public boolean rewardCallbackSent = false;
    //是否回调奖励
    public boolean isCallback = false;
    public String posId = "";
    /**
     * Playback position in milliseconds at which the reward is handled, derived from countTime.
     */
    public int rewardTime = 0;
    /**
     * While false, taps on tvJump are ignored; video start clears it, and reaching rewardTime,
     * completion or the end of the timer sets it again.
     */
    public boolean closeEnabled = true;
    public YhcAd ad;
    public AdActionHandler adReporter = null;
    /**
     * Shared by the shake callbacks and onAdClicked so a shake reports a click only if no click
     * has happened yet.
     */
    public Boolean clicked = false;
    /**
     * Whole seconds left as last shown by the countdown; zero means no tick has run, so the next
     * countdown uses the full countTime.
     */
    public int mSecond = 0;
    /**
     * Swaps the large shake hint for the small one.
     */
    private void showShakeHint() {
        binding.shakeShakeView.setVisibility(View.INVISIBLE);
        binding.smallShakeView.setVisibility(View.VISIBLE);
    }

    /**
     * Bound to tvJump; notifies the listener of the close before finishing, and does nothing while
     * closeEnabled is false.
     */
    public final void onCloseClick(View view) {
        if (!closeEnabled) {
            return;
        }
        AdDefaults.getDefaultListener().onAdClose();
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityHelper.setup(VideoPlayActivity.this);
        LayoutInflater layoutInflater = getLayoutInflater();
        YhcAd.Seatbid seatbid = null;
        View view = layoutInflater.inflate(R.layout.activity_yhc_videoplay, null, false);
        // Bind the views by hand; the id of the first missing one is reported
        ActivityVideoPlayBinding viewBinding = null;
        // Lookups run in order and stop at the first absent view; missingId always holds the id
        // currently being searched.
        int missingId = R.id.adLogo_ll;
        View adLogo = ViewBindings.findChildViewById(view, missingId);
        if (adLogo != null) {
            AdSourceBinding.bind(adLogo);
            missingId = R.id.ivContent;
            MyImageView ivContent = ViewBindings.findChildViewById(view, missingId);
            if (ivContent != null) {
                missingId = R.id.iv_voice;
                MyImageView ivVoice = ViewBindings.findChildViewById(view, missingId);
                if (ivVoice != null) {
                    // The inflated root is a RelativeLayout and is passed to the binding twice, as
                    // both its root and its rootView.
                    RelativeLayout rootLayout = (RelativeLayout) view;
                    missingId = R.id.shakeShakeView;
                    ShakeShakeView shakeShakeView = ViewBindings.findChildViewById(view, missingId);
                    if (shakeShakeView != null) {
                        missingId = R.id.smallShakeView;
                        ShakeShakeSmallView smallShakeView = ViewBindings.findChildViewById(view, missingId);
                        if (smallShakeView != null) {
                            missingId = R.id.tvJump;
                            TextView tvJump = ViewBindings.findChildViewById(view, missingId);
                            if (tvJump != null) {
                                missingId = R.id.videoView;
                                VideoView videoView = ViewBindings.findChildViewById(view, missingId);
                                if (videoView != null) {
                                    viewBinding = new ActivityVideoPlayBinding(rootLayout, ivContent, ivVoice,
                                            rootLayout, shakeShakeView, smallShakeView, tvJump, videoView);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only if some lookup returned null, which leaves missingId at that view's id.
        if (viewBinding == null) {
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        binding = viewBinding;
        setContentView(view);
        binding.tvJump.setOnClickListener(this::onCloseClick);
        String adJson = getIntent().getStringExtra("ad");
        posId = getIntent().getStringExtra("posId");
        ad = new Gson().fromJson(adJson, YhcAd.class);
        // Only the first bid is used; a null ad or one with no bids closes the screen before any
        // view is set up.
        if (ad != null && !ad.seatbid.isEmpty()) {
            seatbid = ad.seatbid.get(0);
        }
        if (seatbid == null) {
            finish();
            return;
        }

        // Template 1 switches the screen to landscape.
        if (seatbid.advertising_template == 1) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        LogUtil.logError("VideoPlayActivity>>" + new Gson().toJson(seatbid.video));
        try {
            // A video needs a non-empty URL; otherwise the cover image branch below is taken.
            if (seatbid.video != null && seatbid.video.url != null && !TextUtils.isEmpty(seatbid.video.url)) {
                hasVideo = true;
            } else {
                hasVideo = false;
            }
            if (hasVideo) {
                binding.videoView.setVisibility(View.VISIBLE);
                binding.ivVoice.setVisibility(View.VISIBLE);
                // The show callback and event 0 are sent as soon as a video URL is found, before
                // the player has prepared.
                AdDefaults.getDefaultListener().onAdShow(ad);
                AdActionHandler.reportEvent(VideoPlayActivity.this, 0, ad);
                YhcAd.Video vi = seatbid.video;
                binding.videoView.setUrl(vi.url);
                // is_sound 0 means start muted, so the closed volume icon and setMute(true) go
                // together.
                binding.ivVoice.setImageDrawable(AppCompatResources.getDrawable(VideoPlayActivity.this, vi.is_sound == 0 ? R.mipmap.volume_close : R.mipmap.volume_open));
                binding.ivVoice.setOnClickListener(VideoPlayActivity.this::toggleMute);
                // Duration in seconds is capped at 60 and turned into milliseconds: 30 gives
                // 30000, 90 gives 60000.
                countTime = Math.min(seatbid.video.duration, 60) * 1000;
                // A zero duration falls back to the player's own duration; if that is still zero
                // here, the PREPARED state retries it.
                if (countTime == 0) {
                    countTime = (int) binding.videoView.getDuration();
                }
                // The reward comes at 80 percent of the countdown but no later than 27 seconds:
                // 30000 gives 24000, 60000 gives 27000.
                rewardTime = Math.min((int) (0.8 * countTime), 27000);
                isCallback = vi.is_callback == 1;
                binding.videoView.start();
                binding.videoView.setMute(vi.is_sound == 0);
                // Closing stays locked until the reward point, completion or the end of the
                // countdown.
                closeEnabled = false;
                binding.videoView.setOnStateChangeListener(new VideoView.OnStateChangeListener() {
                    @Override
                    public void onPlayerStateChanged(int state) {
                    }

                    @Override
                    public void onPlayStateChanged(int state) {
                        LogUtil.logError("onPlayStateChanged>>" + state);
                        // Preparation hides the cover image and fills countTime and rewardTime if
                        // the earlier read got zero.
                        if (state == VideoView.STATE_PREPARED) {
                            binding.ivContent.setVisibility(View.GONE);
                            if (countTime == 0) {
                                countTime = (int) binding.videoView.getDuration();
                                rewardTime = Math.min((int) (0.8 * countTime), 27000);
                            }
                            AdDefaults.getDefaultListener().onVideoPrepared();
                        }
                        if (state == VideoView.STATE_PLAYING) {
                            binding.ivContent.setVisibility(View.GONE);
                        }
                        if (!videoCompleted) {
                            // Each PLAYING state before completion reports event 10, while
                            // startCountDown ignores the call if a timer is already running.
                            if (state == VideoView.STATE_PLAYING) {
                                startCountDown();
                                AdActionHandler.reportEvent(VideoPlayActivity.this, 10, ad);
                            }
                            // On completion the player is released and restarted on the same URL
                            // with the mute setting kept, so the video stays on screen; the
                            // PLAYING state that follows lands in the else branch and is paused.
                            if (state == VideoView.STATE_PLAYBACK_COMPLETED) {
                                videoCompleted = true;
                                closeEnabled = true;
                                boolean isMuted = binding.videoView.isMute;
                                binding.videoView.release();
                                binding.videoView.setUrl(vi.url);
                                binding.videoView.setMute(isMuted);
                                binding.videoView.start();
                                AdDefaults.getDefaultListener().onVideoPlayComplete();
                                AdActionHandler.reportEvent(VideoPlayActivity.this, 14, ad);
                            }
                        } else {
                            // After completion any playback is paused 100 ms after it starts,
                            // leaving a still frame.
                            if (state == VideoView.STATE_PLAYING) {
                                new Handler().postDelayed(this::pauseVideo, 100);
                            }
                        }
                    }

                    private void pauseVideo() {
                        binding.videoView.pause();
                    }
                });
            } else {
                // Without a video, closeEnabled keeps its default so the close button stays
                // usable, and the cover image is shown when the bid carries one.
                hasVideo = false;
                binding.videoView.setVisibility(View.GONE);
                binding.ivVoice.setVisibility(View.GONE);
                binding.ivContent.setVisibility(View.VISIBLE);
                if (seatbid.video != null) {
                    if (seatbid.video.conver_image != null) {
                        binding.ivContent.setImagePath(seatbid.video.conver_image.url);
                    }
                }
            }
            adReporter = new AdActionHandler();
            // Taps on the root view go through the action handler, which calls back onAdClicked.
            adReporter.attach(VideoPlayActivity.this, binding.rootView, ad, null, VideoPlayActivity.this::onAdClicked);
            // With shake enabled the sensor helper reports motion to onRotation and onAcceleration
            // using the bid's speed, angle and time thresholds.
            if (seatbid.shake_state == 1) {
                binding.shakeShakeView.setVisibility(View.VISIBLE);
                binding.smallShakeView.setVisibility(View.INVISIBLE);
                SensorHelper.getInstance(this)
                        .addListener(this, seatbid.shake_speed, seatbid.shake_angle, seatbid.shake_time);
                // The large hint is shown first and replaced by the small one when the scheduled
                // task runs.
                TaskScheduler.getInstance().postTask(VideoPlayActivity.this::showShakeHint);
            } else {
                binding.shakeShakeView.setVisibility(View.INVISIBLE);
                binding.smallShakeView.setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
            // Any setup failure is logged and the screen closes instead of showing a half-built
            // ad.
            LogUtil.logError("error:" + e.getMessage());
            finish();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        // After completion the paused last frame must stay paused, and no countdown is restarted.
        if (videoCompleted)
            return;
        if (hasVideo) {
            // Resume playback if the player is ready but not playing
            VideoView videoView = binding.videoView;
            // Starts the media player directly, such as after onPause; an IllegalStateException
            // from start sets the view's state to error instead of propagating.
            if (videoView.isInPlaybackState() && !videoView.player.mediaPlayer.isPlaying()) {
                VideoPlayer player = videoView.player;
                try {
                    player.mediaPlayer.start();
                } catch (IllegalStateException e) {
                    AbstractPlayer.PlayerEventListener eventListener = player.eventListener;
                    e.getMessage();
                    ((VideoView) eventListener).setPlayState(VideoView.STATE_ERROR);
                }
                // The playback monitor, when present, is told playback started, and the screen is
                // kept on while the video runs.
                VideoPlayMonitor playMonitor = videoView.playMonitor;
                if (playMonitor != null) {
                    playMonitor.onStart();
                }
                videoView.setKeepScreenOn(true);
            }
        }
        // The first resume follows onCreate, where the PLAYING state starts the countdown; later
        // resumes restart the countdown that onPause cancelled.
        if (firstResume) {
            firstResume = false;
            return;
        } else {
            startCountDown();
        }
    }

    /**
     * Flips mute and picks the icon from the state read back after the change.
     */
    public final void toggleMute(View view) {
        boolean isMuted = binding.videoView.isMute;
        binding.videoView.setMute(!isMuted);
        binding.ivVoice.setImageDrawable(AppCompatResources.getDrawable(VideoPlayActivity.this, binding.videoView.isMute ? R.mipmap.volume_close : R.mipmap.volume_open));
    }

    @Override
    public final void onRotation(float X, long timeStamp) {
        LogUtil.logDebug("激励 onRotationChanged>>" + X + "  " + timeStamp);
        // Rotation counts as click type 5; the clicked guard lets the first qualifying shake
        // report one click and hide both hints.
        if (!clicked && ad != null) {
            ad.setClick_type(5);
            clicked = true;
            adReporter.handleClick(ad);
            AdDefaults.getDefaultListener().onAdClick(ad);
            binding.shakeShakeView.setVisibility(View.INVISIBLE);
            binding.smallShakeView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public final void onAcceleration(float X, long timeStamp) {
        LogUtil.logDebug("激励 onAccelerationChanged>>" + X + "  " + timeStamp);
        if (!clicked && ad != null) {
            // Same as onRotation but with click type 2 for acceleration.
            ad.setClick_type(2);
            clicked = true;
            adReporter.handleClick(ad);
            AdDefaults.getDefaultListener().onAdClick(ad);
            binding.shakeShakeView.setVisibility(View.INVISIBLE);
            binding.smallShakeView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Called by the action handler after a tap; sets clicked so a later shake no longer reports a
     * click.
     */
    public final void onAdClicked() {
        AdDefaults.getDefaultListener().onAdClick(ad);
        clicked = true;
        binding.shakeShakeView.setVisibility(View.INVISIBLE);
        binding.smallShakeView.setVisibility(View.INVISIBLE);

    }

    /**
     * Runs one countdown at a time, ticking each second to report progress, handle the reward and
     * update tvJump.
     */
    public final void startCountDown() {
        if (countDownTimer != null) return;
        LogUtil.logError("countTime>>" + countTime + "," + mSecond);
        // Continues from the seconds saved by the last tick: with mSecond 13 the new timer runs
        // 13000 ms, otherwise it runs the full countTime.
        int timerLength = mSecond == 0 ? countTime : mSecond * 1000;
        countDownTimer = new CountDownTimer(timerLength, 1000) {
            public void onTick(long millisUntilFinished) {

                // Rounds the remaining time up: 12400 ms left gives 13.
                mSecond = (int) (millisUntilFinished / 1000) + 1;

                int currentPosition = (int) binding.videoView.getCurrentPosition();
                // Progress is the playback position as a percent of countTime: 7500 of 30000 gives
                // 25, reporting event 11. Each tick sends at most one quartile event, and only
                // while progress lies inside that quartile's band.
                float progress = (float) currentPosition / countTime * 100;
                LogUtil.logInfo("getCurrentPosition ===" + currentPosition + "countTime==" + countTime + "progress==" + progress + "rewardTime==" + rewardTime);

                // 检查进度并触发相应事件
                if (progress >= 25 && progress < 50 && !reported25) {
                    AdActionHandler.reportEvent(VideoPlayActivity.this, 11, ad);
                    reported25 = true;
                } else if (progress >= 50 && progress < 75 && !reported50) {
                    AdActionHandler.reportEvent(VideoPlayActivity.this, 12, ad);
                    reported50 = true;
                } else if (progress >= 75 && progress < 100 && !reported75) {
                    AdActionHandler.reportEvent(VideoPlayActivity.this, 13, ad);
                    reported75 = true;
                }
                // Once the position reaches rewardTime the reward is handled; the close button
                // unlocks even while a server reply is pending.
                if (currentPosition >= rewardTime && !rewardFinished) {
                    // When the bid asks for a callback the reward waits for the server: trans_id
                    // is the bid id, tag_id the placement, user_id the stored user id, and ext
                    // carries the playback milestone flags.
                    if (!rewardCallbackSent && isCallback) {
                        HashMap<String, Object> params = new HashMap<>();
                        params.put("trans_id", ad.bidid);
                        params.put("tag_id", posId);
                        params.put("user_id", PrefsUtil.getStringOrEmpty(VideoPlayActivity.this, "userId"));
                        RewardCallBackInfoBean ext = new RewardCallBackInfoBean();
                        ext.setVideoLoadStatus(1);
                        ext.setIsMute(binding.videoView.isMute ? 1 : 0);
                        ext.setIsPause(0);
                        ext.setIsRePlay(0);
                        ext.setVideoStartPlay(1);
                        ext.setVideoPlayQuarter(1);
                        ext.setVideoPlayHalf(1);
                        ext.setVideoPlayThreeQuarter(1);
                        ext.setVideoPlayComplete(0);
                        params.put("ext", ext);
                        AdReporter.Holder.getInstance().post(YhcAdBaseLoader.getServerUrl() + "advert/video/callback", params, new YhcAdBaseLoader.Listener() {
                            @Override
                            public void onSuccess(String response) {
                                LogUtil.logInfo("cccccgetRewardVerifySuccess ===".concat(response));

                                JsonObject jsonObject = JsonParser.parseString(response).getAsJsonObject();

                                // The reply must carry isValid; the reward is reported only when
                                // it is true, but tvJump switches to the close text either way.
                                boolean isValid = jsonObject.get("isValid").getAsBoolean();
                                rewardFinished = true;
                                binding.tvJump.setText("关闭");
                                if (isValid) {
                                    AdDefaults.getDefaultListener().onRewardVerify(true);
                                }

                            }
                        });
                        // Set right after posting so the next tick does not post again while the
                        // reply is outstanding.
                        rewardCallbackSent = true;
                    } else if (!isCallback) {
                        rewardFinished = true;
                        binding.tvJump.setText("关闭");
                        AdDefaults.getDefaultListener().onRewardVerify(true);
                    }
                    closeEnabled = true;
                }
                // Until the reward is finished tvJump shows the seconds left.
                if (!rewardFinished) {
                    binding.tvJump.setText(String.format("%d 秒", mSecond));
                }
            }

            // Clears the timer reference so a later resume can start a new countdown.
            public void onFinish() {
                closeEnabled = true;
                countDownTimer = null;
            }
        };
        countDownTimer.start();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        try {
            // Unregisters the shake listener and releases the player; errors here are only
            // printed.
            SensorHelper.getInstance(this).removeListener(this);
            ad = null;
            clicked = false;
            adReporter = null;
            if (hasVideo) {
                binding.videoView.release();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back presses are consumed, so the back key never closes the ad.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Pausing stops the video and discards the timer; mSecond keeps the seconds left for
        // onResume to continue from.
        if (hasVideo) {
            binding.videoView.pause();
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
}
