package com.quabelio.qckj.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.xiaweizi.marquee.MarqueeTextView;

/**
 * Views of the task wheel tab, named as the fragment uses them. The constructor takes them in the
 * order of the layout's ids (btnAddGroup ... tvWithdrawMoney); the comment on each field gives its
 * id.
 */
public abstract class FragmentTaskManagerBinding extends ViewDataBinding {
  /** btnAddGroup: joins the QQ group. */
  @NonNull
  public final ImageView ivQq;

  /** btnIncreaseReward: opens the short videos that raise the reward. */
  @NonNull
  public final ImageView ivVideo;

  /** btnKefu */
  @NonNull
  public final ImageView ivService;

  /** btnStartNew: starts the next round. */
  @NonNull
  public final TextView tvStart;

  /** btnWithdrawal */
  @NonNull
  public final ImageView ivWithdraw;

  /** coin_notice */
  @NonNull
  public final MarqueeTextView coinNotice;

  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final LinearLayout layoutContent;

  /** llClassroom: the school page. */
  @NonNull
  public final ImageView ivSchool;

  @NonNull
  public final RelativeLayout llEmpty;

  @NonNull
  public final RelativeLayout llLoading;

  @NonNull
  public final LinearLayout llMoney;

  /** recyclerView: the task list. */
  @NonNull
  public final RecyclerView rvTasks;

  @NonNull
  public final RelativeLayout rlRootTop;

  @NonNull
  public final RelativeLayout rlTop;

  /** tvCode: the user id line. */
  @NonNull
  public final TextView tvUserId;

  /** tvMoney */
  @NonNull
  public final TextView tvCash;

  @NonNull
  public final TextView tvName;

  /** tv_notice: the scrolling notice. */
  @NonNull
  public final MarqueeTextView animView;

  /** tvTaskCount: tasks left. */
  @NonNull
  public final TextView tvTaskNum;

  /** tvTaskReward: the coins of the round. */
  @NonNull
  public final TextView tvCoins;

  /** tvWithdrawMoney */
  @NonNull
  public final TextView tvCashTotal;

  public FragmentTaskManagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnAddGroup, ImageView btnIncreaseReward, ImageView btnKefu, TextView btnStartNew,
      ImageView btnWithdrawal, MarqueeTextView coinNotice, ImageView imgAvatar, ImageView ivLoading,
      LinearLayout layoutContent, ImageView llClassroom, RelativeLayout llEmpty,
      RelativeLayout llLoading, LinearLayout llMoney, RecyclerView recyclerView,
      RelativeLayout rlRootTop, RelativeLayout rlTop, TextView tvCode, TextView tvMoney,
      TextView tvName, MarqueeTextView tvNotice, TextView tvTaskCount, TextView tvTaskReward,
      TextView tvWithdrawMoney) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivQq = btnAddGroup;
    this.ivVideo = btnIncreaseReward;
    this.ivService = btnKefu;
    this.tvStart = btnStartNew;
    this.ivWithdraw = btnWithdrawal;
    this.coinNotice = coinNotice;
    this.imgAvatar = imgAvatar;
    this.ivLoading = ivLoading;
    this.layoutContent = layoutContent;
    this.ivSchool = llClassroom;
    this.llEmpty = llEmpty;
    this.llLoading = llLoading;
    this.llMoney = llMoney;
    this.rvTasks = recyclerView;
    this.rlRootTop = rlRootTop;
    this.rlTop = rlTop;
    this.tvUserId = tvCode;
    this.tvCash = tvMoney;
    this.tvName = tvName;
    this.animView = tvNotice;
    this.tvTaskNum = tvTaskCount;
    this.tvCoins = tvTaskReward;
    this.tvCashTotal = tvWithdrawMoney;
  }
}
