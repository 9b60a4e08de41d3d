/*
 * Turns Android layout resource ids into data-binding objects for 44 layouts, and turns root-view
 * tag strings back into those resource ids. A request flows through the static table layoutIds,
 * which maps an R.layout id to a small local constant from 1 to 44. getDataBinder switches on that
 * constant, checks that the root view's tag is exactly "layout/<name>_0", and builds the matching
 * binding implementation. getLayoutId goes the other way through InnerLayoutIdLookup, and
 * convertBrIdToString reads the one-entry InnerBrLookup. collectDependencies lists the mappers of
 * six other packages. Every table is static and is filled once when its class is initialized, so
 * instances keep no state of their own.
 */
package com.quabelio.qckj;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.pelvano.clsz.R;

import com.quabelio.qckj.databinding.ActivityAgreementBindingImpl;
import com.quabelio.qckj.databinding.ActivityCommonWebBindingImpl;
import com.quabelio.qckj.databinding.ActivityDownloadAppBindingImpl;
import com.quabelio.qckj.databinding.ActivityExchangeBagBindingImpl;
import com.quabelio.qckj.databinding.ActivityExchangeDetailBindingImpl;
import com.quabelio.qckj.databinding.ActivityExtendBindingImpl;
import com.quabelio.qckj.databinding.ActivityFeedBackBindingImpl;
import com.quabelio.qckj.databinding.ActivityIncomeDetailBindingImpl;
import com.quabelio.qckj.databinding.ActivityKefuBindingImpl;
import com.quabelio.qckj.databinding.ActivityLoginBindingImpl;
import com.quabelio.qckj.databinding.ActivityLoginPhoneTestBindingImpl;
import com.quabelio.qckj.databinding.ActivityMainBindingImpl;
import com.quabelio.qckj.databinding.ActivityMyApprenticeBindingImpl;
import com.quabelio.qckj.databinding.ActivityMyProfitBindingImpl;
import com.quabelio.qckj.databinding.ActivityMyRightsBindingImpl;
import com.quabelio.qckj.databinding.ActivityMySettingBindingImpl;
import com.quabelio.qckj.databinding.ActivityMyWalletBindingImpl;
import com.quabelio.qckj.databinding.ActivityMyWithdrawBindingImpl;
import com.quabelio.qckj.databinding.ActivitySplashBindingImpl;
import com.quabelio.qckj.databinding.ActivityStWithdrawBindingImpl;
import com.quabelio.qckj.databinding.ActivityWithdrawRecordBindingImpl;
import com.quabelio.qckj.databinding.FragmentAppManagerBindingImpl;
import com.quabelio.qckj.databinding.FragmentIncomeDetailBindingImpl;
import com.quabelio.qckj.databinding.FragmentMineBindingImpl;
import com.quabelio.qckj.databinding.FragmentMyInviteBindingImpl;
import com.quabelio.qckj.databinding.FragmentRedEnvelopeBindingImpl;
import com.quabelio.qckj.databinding.FragmentShortVideoBindingImpl;
import com.quabelio.qckj.databinding.FragmentTaskManagerBindingImpl;
import com.quabelio.qckj.databinding.FragmentVideoBindingImpl;
import com.quabelio.qckj.databinding.ItemApprenticeBindingImpl;
import com.quabelio.qckj.databinding.ItemExchangeBagDetailsBindingImpl;
import com.quabelio.qckj.databinding.ItemFragmentAppManagerBindingImpl;
import com.quabelio.qckj.databinding.ItemFragmentTaskManagerBindingImpl;
import com.quabelio.qckj.databinding.ItemIncomeRecordDetailsBindingImpl;
import com.quabelio.qckj.databinding.ItemMyApprenticeBindingImpl;
import com.quabelio.qckj.databinding.ItemRedEnvelopeAdBindingImpl;
import com.quabelio.qckj.databinding.ItemRedEnvelopeChatBindingImpl;
import com.quabelio.qckj.databinding.ItemRedEnvelopeRedBindingImpl;
import com.quabelio.qckj.databinding.ItemRelationshipBindingImpl;
import com.quabelio.qckj.databinding.ItemRelationshipInviteBindingImpl;
import com.quabelio.qckj.databinding.ItemWithdrawMoneyListBindingImpl;
import com.quabelio.qckj.databinding.ItemWithdrawRecordBindingImpl;
import com.quabelio.qckj.databinding.ListViewMyProfitDayBindingImpl;
import com.quabelio.qckj.databinding.ListViewMyProfitJiangliBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Answers the DataBinderMapper contract for this module's layouts only. A layout it does not know
 * yields null from getDataBinder, 0 from getLayoutId and null from convertBrIdToString, and it
 * never throws in those cases. An exception comes only when a known layout's root view has a
 * missing tag or a wrong one.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local constants run from 1 to 44 in alphabetical order of layout name, and each one has
   * its own case in getDataBinder. They must stay above 0, because getDataBinder treats 0 as "not
   * a layout of this module". A new layout needs a constant, a layoutIds entry, a switch case and
   * an InnerLayoutIdLookup entry, all in step.
   */
  private static final int LAYOUT_ACTIVITYAGREEMENT = 1;

  private static final int LAYOUT_ACTIVITYCOMMONWEB = 2;

  private static final int LAYOUT_ACTIVITYDOWNLOADAPP = 3;

  private static final int LAYOUT_ACTIVITYEXCHANGEBAG = 4;

  private static final int LAYOUT_ACTIVITYEXCHANGEDETAIL = 5;

  private static final int LAYOUT_ACTIVITYEXTEND = 6;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 7;

  private static final int LAYOUT_ACTIVITYINCOMEDETAIL = 8;

  private static final int LAYOUT_ACTIVITYKEFU = 9;

  private static final int LAYOUT_ACTIVITYLOGIN = 10;

  private static final int LAYOUT_ACTIVITYLOGINPHONETEST = 11;

  private static final int LAYOUT_ACTIVITYMAIN = 12;

  private static final int LAYOUT_ACTIVITYMYAPPRENTICE = 13;

  private static final int LAYOUT_ACTIVITYMYPROFIT = 14;

  private static final int LAYOUT_ACTIVITYMYRIGHTS = 15;

  private static final int LAYOUT_ACTIVITYMYSETTING = 16;

  private static final int LAYOUT_ACTIVITYMYWALLET = 17;

  private static final int LAYOUT_ACTIVITYMYWITHDRAW = 18;

  private static final int LAYOUT_ACTIVITYSPLASH = 19;

  private static final int LAYOUT_ACTIVITYSTWITHDRAW = 20;

  private static final int LAYOUT_ACTIVITYWITHDRAWRECORD = 21;

  /**
   * Constants 22 to 29 belong to the fragment_ layouts. Their numbering simply continues on from
   * the activity_ layouts.
   */
  private static final int LAYOUT_FRAGMENTAPPMANAGER = 22;

  private static final int LAYOUT_FRAGMENTINCOMEDETAIL = 23;

  private static final int LAYOUT_FRAGMENTMINE = 24;

  private static final int LAYOUT_FRAGMENTMYINVITE = 25;

  private static final int LAYOUT_FRAGMENTREDENVELOPE = 26;

  private static final int LAYOUT_FRAGMENTSHORTVIDEO = 27;

  private static final int LAYOUT_FRAGMENTTASKMANAGER = 28;

  private static final int LAYOUT_FRAGMENTVIDEO = 29;

  /**
   * Constants 30 to 42 belong to the item_ layouts, which appear to back list rows. They go
   * through the same tag check as every other layout.
   */
  private static final int LAYOUT_ITEMAPPRENTICE = 30;

  private static final int LAYOUT_ITEMEXCHANGEBAGDETAILS = 31;

  private static final int LAYOUT_ITEMFRAGMENTAPPMANAGER = 32;

  private static final int LAYOUT_ITEMFRAGMENTTASKMANAGER = 33;

  private static final int LAYOUT_ITEMINCOMERECORDDETAILS = 34;

  private static final int LAYOUT_ITEMMYAPPRENTICE = 35;

  private static final int LAYOUT_ITEMREDENVELOPEAD = 36;

  private static final int LAYOUT_ITEMREDENVELOPECHAT = 37;

  private static final int LAYOUT_ITEMREDENVELOPERED = 38;

  private static final int LAYOUT_ITEMRELATIONSHIP = 39;

  private static final int LAYOUT_ITEMRELATIONSHIPINVITE = 40;

  private static final int LAYOUT_ITEMWITHDRAWMONEYLIST = 41;

  private static final int LAYOUT_ITEMWITHDRAWRECORD = 42;

  /**
   * The last two constants belong to the list_view_ layouts. LAYOUT_LISTVIEWMYPROFITJIANGLI, at
   * 44, is the highest value, and it equals the entry count used as the capacity of both lookup
   * tables.
   */
  private static final int LAYOUT_LISTVIEWMYPROFITDAY = 43;

  private static final int LAYOUT_LISTVIEWMYPROFITJIANGLI = 44;

  /**
   * Keys are R.layout resource ids and values are the local constants above. The capacity of 44
   * matches the number of puts in the static block. The array is public, static and mutable, so
   * any code that changes it also changes what getDataBinder recognizes.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(44);

  static {
    // Each put pairs one R.layout id with its constant. For example, R.layout.activity_main
    // becomes 12, and that selects the LAYOUT_ACTIVITYMAIN case. A layout left out of this block
    // makes getDataBinder return null for it, even if a switch case exists.
    layoutIds.put(R.layout.activity_agreement, LAYOUT_ACTIVITYAGREEMENT);
    layoutIds.put(R.layout.activity_common_web, LAYOUT_ACTIVITYCOMMONWEB);
    layoutIds.put(R.layout.activity_download_app, LAYOUT_ACTIVITYDOWNLOADAPP);
    layoutIds.put(R.layout.activity_exchange_bag, LAYOUT_ACTIVITYEXCHANGEBAG);
    layoutIds.put(R.layout.activity_exchange_detail, LAYOUT_ACTIVITYEXCHANGEDETAIL);
    layoutIds.put(R.layout.activity_extend, LAYOUT_ACTIVITYEXTEND);
    layoutIds.put(R.layout.activity_feed_back, LAYOUT_ACTIVITYFEEDBACK);
    layoutIds.put(R.layout.activity_income_detail, LAYOUT_ACTIVITYINCOMEDETAIL);
    layoutIds.put(R.layout.activity_kefu, LAYOUT_ACTIVITYKEFU);
    layoutIds.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    layoutIds.put(R.layout.activity_login_phone_test, LAYOUT_ACTIVITYLOGINPHONETEST);
    layoutIds.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    layoutIds.put(R.layout.activity_my_apprentice, LAYOUT_ACTIVITYMYAPPRENTICE);
    layoutIds.put(R.layout.activity_my_profit, LAYOUT_ACTIVITYMYPROFIT);
    layoutIds.put(R.layout.activity_my_rights, LAYOUT_ACTIVITYMYRIGHTS);
    layoutIds.put(R.layout.activity_my_setting, LAYOUT_ACTIVITYMYSETTING);
    layoutIds.put(R.layout.activity_my_wallet, LAYOUT_ACTIVITYMYWALLET);
    layoutIds.put(R.layout.activity_my_withdraw, LAYOUT_ACTIVITYMYWITHDRAW);
    layoutIds.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    layoutIds.put(R.layout.activity_st_withdraw, LAYOUT_ACTIVITYSTWITHDRAW);
    layoutIds.put(R.layout.activity_withdraw_record, LAYOUT_ACTIVITYWITHDRAWRECORD);
    // The fragment layouts are registered with constants 22 to 29, following the same pattern as
    // the activity layouts above.
    layoutIds.put(R.layout.fragment_app_manager, LAYOUT_FRAGMENTAPPMANAGER);
    layoutIds.put(R.layout.fragment_income_detail, LAYOUT_FRAGMENTINCOMEDETAIL);
    layoutIds.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    layoutIds.put(R.layout.fragment_my_invite, LAYOUT_FRAGMENTMYINVITE);
    layoutIds.put(R.layout.fragment_red_envelope, LAYOUT_FRAGMENTREDENVELOPE);
    layoutIds.put(R.layout.fragment_short_video, LAYOUT_FRAGMENTSHORTVIDEO);
    layoutIds.put(R.layout.fragment_task_manager, LAYOUT_FRAGMENTTASKMANAGER);
    layoutIds.put(R.layout.fragment_video, LAYOUT_FRAGMENTVIDEO);
    // The item layouts are registered with constants 30 to 42.
    layoutIds.put(R.layout.item_apprentice, LAYOUT_ITEMAPPRENTICE);
    layoutIds.put(R.layout.item_exchange_bag_details, LAYOUT_ITEMEXCHANGEBAGDETAILS);
    layoutIds.put(R.layout.item_fragment_app_manager, LAYOUT_ITEMFRAGMENTAPPMANAGER);
    layoutIds.put(R.layout.item_fragment_task_manager, LAYOUT_ITEMFRAGMENTTASKMANAGER);
    layoutIds.put(R.layout.item_income_record_details, LAYOUT_ITEMINCOMERECORDDETAILS);
    layoutIds.put(R.layout.item_my_apprentice, LAYOUT_ITEMMYAPPRENTICE);
    layoutIds.put(R.layout.item_red_envelope_ad, LAYOUT_ITEMREDENVELOPEAD);
    layoutIds.put(R.layout.item_red_envelope_chat, LAYOUT_ITEMREDENVELOPECHAT);
    layoutIds.put(R.layout.item_red_envelope_red, LAYOUT_ITEMREDENVELOPERED);
    layoutIds.put(R.layout.item_relationship, LAYOUT_ITEMRELATIONSHIP);
    layoutIds.put(R.layout.item_relationship_invite, LAYOUT_ITEMRELATIONSHIPINVITE);
    layoutIds.put(R.layout.item_withdraw_money_list, LAYOUT_ITEMWITHDRAWMONEYLIST);
    layoutIds.put(R.layout.item_withdraw_record, LAYOUT_ITEMWITHDRAWRECORD);
    // The two list_view layouts finish the table at constants 43 and 44. That gives 44 entries in
    // total, which matches the declared capacity.
    layoutIds.put(R.layout.list_view_my_profit_day, LAYOUT_LISTVIEWMYPROFITDAY);
    layoutIds.put(R.layout.list_view_my_profit_jiangli, LAYOUT_LISTVIEWMYPROFITJIANGLI);
  }

  /**
   * Returns a new list on each call, holding one new mapper per dependency. The capacity of 6
   * matches the six adds. Layouts that this class answers with null can then be served by one of
   * these mappers instead.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    // The base-adapters mapper from the androidx data binding library comes first. The other five
    // entries come from this program's own packages.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.common.DataBinderMapperImpl());
    result.add(new com.quabelio.qckj.ad.DataBinderMapperImpl());
    result.add(new com.quabelio.qckj.download.DataBinderMapperImpl());
    result.add(new com.quabelio.qckj.gromore.DataBinderMapperImpl());
    result.add(new com.zaldadex.service.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for a single root view. First it translates layoutId through layoutIds,
   * then it requires a non-null tag, then the matching case compares the tag with the one string
   * allowed for that layout. For example, layoutId R.layout.fragment_mine becomes 24, the tag must
   * equal "layout/fragment_mine_0", and the result is a new FragmentMineBindingImpl. Any other tag
   * throws IllegalArgumentException, and the message includes the tag it received.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a key it does not hold, so an unknown layout comes back as
    // 0. It then skips the whole block below.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read once, before the switch, so a null tag fails with the same
      // RuntimeException whichever known layout was asked for. Unknown layouts never reach this
      // check.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case either returns a new binding or throws, so no case falls through to the next
      // one. The literal is the receiver of equals, so a tag that is not a String simply fails the
      // comparison instead of causing an error.
      switch(localizedLayoutId) {
        // The pattern for every case: the "_0" suffix in the expected tag must match the key
        // stored for the same layout in InnerLayoutIdLookup. That is what lets getLayoutId(tag)
        // and this method agree on the same layout.
        case  LAYOUT_ACTIVITYAGREEMENT: {
          if ("layout/activity_agreement_0".equals(tag)) {
            return new ActivityAgreementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_agreement is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMMONWEB: {
          if ("layout/activity_common_web_0".equals(tag)) {
            return new ActivityCommonWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_common_web is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDOWNLOADAPP: {
          if ("layout/activity_download_app_0".equals(tag)) {
            return new ActivityDownloadAppBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_download_app is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXCHANGEBAG: {
          if ("layout/activity_exchange_bag_0".equals(tag)) {
            return new ActivityExchangeBagBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_exchange_bag is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXCHANGEDETAIL: {
          if ("layout/activity_exchange_detail_0".equals(tag)) {
            return new ActivityExchangeDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_exchange_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXTEND: {
          if ("layout/activity_extend_0".equals(tag)) {
            return new ActivityExtendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_extend is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACK: {
          if ("layout/activity_feed_back_0".equals(tag)) {
            return new ActivityFeedBackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feed_back is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINCOMEDETAIL: {
          if ("layout/activity_income_detail_0".equals(tag)) {
            return new ActivityIncomeDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_income_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYKEFU: {
          if ("layout/activity_kefu_0".equals(tag)) {
            return new ActivityKefuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_kefu is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINPHONETEST: {
          if ("layout/activity_login_phone_test_0".equals(tag)) {
            return new ActivityLoginPhoneTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_phone_test is invalid. Received: " + tag);
        }
        // Constant 12 covers the activity_main layout. Its binding is built only when the root tag
        // is exactly "layout/activity_main_0".
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYAPPRENTICE: {
          if ("layout/activity_my_apprentice_0".equals(tag)) {
            return new ActivityMyApprenticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_apprentice is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYPROFIT: {
          if ("layout/activity_my_profit_0".equals(tag)) {
            return new ActivityMyProfitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_profit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYRIGHTS: {
          if ("layout/activity_my_rights_0".equals(tag)) {
            return new ActivityMyRightsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_rights is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYSETTING: {
          if ("layout/activity_my_setting_0".equals(tag)) {
            return new ActivityMySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYWALLET: {
          if ("layout/activity_my_wallet_0".equals(tag)) {
            return new ActivityMyWalletBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_wallet is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYWITHDRAW: {
          if ("layout/activity_my_withdraw_0".equals(tag)) {
            return new ActivityMyWithdrawBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_withdraw is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTWITHDRAW: {
          if ("layout/activity_st_withdraw_0".equals(tag)) {
            return new ActivityStWithdrawBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_st_withdraw is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWITHDRAWRECORD: {
          if ("layout/activity_withdraw_record_0".equals(tag)) {
            return new ActivityWithdrawRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_withdraw_record is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAPPMANAGER: {
          if ("layout/fragment_app_manager_0".equals(tag)) {
            return new FragmentAppManagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_app_manager is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINCOMEDETAIL: {
          if ("layout/fragment_income_detail_0".equals(tag)) {
            return new FragmentIncomeDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_income_detail is invalid. Received: " + tag);
        }
        // Constant 24 is the fragment_mine case used in the worked example on the method.
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYINVITE: {
          if ("layout/fragment_my_invite_0".equals(tag)) {
            return new FragmentMyInviteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_invite is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREDENVELOPE: {
          if ("layout/fragment_red_envelope_0".equals(tag)) {
            return new FragmentRedEnvelopeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_red_envelope is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHORTVIDEO: {
          if ("layout/fragment_short_video_0".equals(tag)) {
            return new FragmentShortVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_short_video is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTASKMANAGER: {
          if ("layout/fragment_task_manager_0".equals(tag)) {
            return new FragmentTaskManagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_task_manager is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIDEO: {
          if ("layout/fragment_video_0".equals(tag)) {
            return new FragmentVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAPPRENTICE: {
          if ("layout/item_apprentice_0".equals(tag)) {
            return new ItemApprenticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_apprentice is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEXCHANGEBAGDETAILS: {
          if ("layout/item_exchange_bag_details_0".equals(tag)) {
            return new ItemExchangeBagDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_exchange_bag_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFRAGMENTAPPMANAGER: {
          if ("layout/item_fragment_app_manager_0".equals(tag)) {
            return new ItemFragmentAppManagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_fragment_app_manager is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFRAGMENTTASKMANAGER: {
          if ("layout/item_fragment_task_manager_0".equals(tag)) {
            return new ItemFragmentTaskManagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_fragment_task_manager is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINCOMERECORDDETAILS: {
          if ("layout/item_income_record_details_0".equals(tag)) {
            return new ItemIncomeRecordDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_income_record_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYAPPRENTICE: {
          if ("layout/item_my_apprentice_0".equals(tag)) {
            return new ItemMyApprenticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_apprentice is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREDENVELOPEAD: {
          if ("layout/item_red_envelope_ad_0".equals(tag)) {
            return new ItemRedEnvelopeAdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_red_envelope_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREDENVELOPECHAT: {
          if ("layout/item_red_envelope_chat_0".equals(tag)) {
            return new ItemRedEnvelopeChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_red_envelope_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREDENVELOPERED: {
          if ("layout/item_red_envelope_red_0".equals(tag)) {
            return new ItemRedEnvelopeRedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_red_envelope_red is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRELATIONSHIP: {
          if ("layout/item_relationship_0".equals(tag)) {
            return new ItemRelationshipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_relationship is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRELATIONSHIPINVITE: {
          if ("layout/item_relationship_invite_0".equals(tag)) {
            return new ItemRelationshipInviteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_relationship_invite is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWITHDRAWMONEYLIST: {
          if ("layout/item_withdraw_money_list_0".equals(tag)) {
            return new ItemWithdrawMoneyListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_withdraw_money_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWITHDRAWRECORD: {
          if ("layout/item_withdraw_record_0".equals(tag)) {
            return new ItemWithdrawRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_withdraw_record is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTVIEWMYPROFITDAY: {
          if ("layout/list_view_my_profit_day_0".equals(tag)) {
            return new ListViewMyProfitDayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_view_my_profit_day is invalid. Received: " + tag);
        }
        // This is the last case, constant 44. With it, every value that layoutIds can produce, 1
        // through 44, has a case.
        case  LAYOUT_LISTVIEWMYPROFITJIANGLI: {
          if ("layout/list_view_my_profit_jiangli_0".equals(tag)) {
            return new ListViewMyProfitJiangliBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_view_my_profit_jiangli is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is missing from layoutIds, because each of the 44 possible
    // constants returns or throws above. A null result here means this mapper does not handle the
    // layout.
    return null;
  }

  /**
   * Maps a root-view tag back to its R.layout id, the reverse of the check in getDataBinder. For
   * example, "layout/activity_login_0" gives R.layout.activity_login. A null tag, or a tag that is
   * not in the table, gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // This early return keeps the HashMap lookup from running for null. The result is the same 0
    // as for an unknown tag.
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for an absent key. The ternary on the next line turns that into 0
    // before unboxing, so an unknown tag cannot cause a NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Handles a layout whose binding spans several root views. A null or empty array gives null. For
   * a known layout, only the first view's tag is checked for null, and a null tag throws the same
   * RuntimeException as the single-view method. In every case that does not throw, this method
   * returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // The translation through layoutIds is the same as in the single-view method: 0 means the
    // layout is unknown, and then the tag is never read.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is examined. Tags on the other views in the array have no effect on the
      // outcome.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Turns a binding-variable id into its name by looking it up in InnerBrLookup. SparseArray.get
   * returns null for an id that is not stored, so only id 0 gives a non-null value here.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Holds the binding-variable id to name table read by convertBrIdToString. Its initial size of 1
   * matches the single entry put in its static block.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 is paired with "_all". It is the only id this mapper can name, so any other id passed
      // to convertBrIdToString returns null.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holds the tag-string to R.layout id table read by getLayoutId. As a separate nested class it
   * is initialized on first use, not when the outer class loads. Its keys must be exactly the tags
   * that getDataBinder accepts, and its values must be exactly the keys of layoutIds. That way a
   * round trip from a tag to an id, to a constant, to a case ends back at the same tag check.
   */
  public static class InnerLayoutIdLookup {
    /**
     * The initial capacity of 44 matches the number of entries put below. Keys are full tag
     * strings, including the "layout/" prefix and the "_0" suffix.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(44);

    static {
      // The first entry pairs "layout/activity_agreement_0" with R.layout.activity_agreement.
      // Through layoutIds that id becomes constant 1, whose case accepts this same tag.
      sKeys.put("layout/activity_agreement_0", R.layout.activity_agreement);
      sKeys.put("layout/activity_common_web_0", R.layout.activity_common_web);
      sKeys.put("layout/activity_download_app_0", R.layout.activity_download_app);
      sKeys.put("layout/activity_exchange_bag_0", R.layout.activity_exchange_bag);
      sKeys.put("layout/activity_exchange_detail_0", R.layout.activity_exchange_detail);
      sKeys.put("layout/activity_extend_0", R.layout.activity_extend);
      sKeys.put("layout/activity_feed_back_0", R.layout.activity_feed_back);
      sKeys.put("layout/activity_income_detail_0", R.layout.activity_income_detail);
      sKeys.put("layout/activity_kefu_0", R.layout.activity_kefu);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_login_phone_test_0", R.layout.activity_login_phone_test);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_my_apprentice_0", R.layout.activity_my_apprentice);
      sKeys.put("layout/activity_my_profit_0", R.layout.activity_my_profit);
      sKeys.put("layout/activity_my_rights_0", R.layout.activity_my_rights);
      sKeys.put("layout/activity_my_setting_0", R.layout.activity_my_setting);
      sKeys.put("layout/activity_my_wallet_0", R.layout.activity_my_wallet);
      sKeys.put("layout/activity_my_withdraw_0", R.layout.activity_my_withdraw);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_st_withdraw_0", R.layout.activity_st_withdraw);
      sKeys.put("layout/activity_withdraw_record_0", R.layout.activity_withdraw_record);
      // The fragment tags follow the same "layout/<name>_0" form as the activity tags. Each one
      // maps to the R.layout id that layoutIds turns into constants 22 to 29.
      sKeys.put("layout/fragment_app_manager_0", R.layout.fragment_app_manager);
      sKeys.put("layout/fragment_income_detail_0", R.layout.fragment_income_detail);
      sKeys.put("layout/fragment_mine_0", R.layout.fragment_mine);
      sKeys.put("layout/fragment_my_invite_0", R.layout.fragment_my_invite);
      sKeys.put("layout/fragment_red_envelope_0", R.layout.fragment_red_envelope);
      sKeys.put("layout/fragment_short_video_0", R.layout.fragment_short_video);
      sKeys.put("layout/fragment_task_manager_0", R.layout.fragment_task_manager);
      sKeys.put("layout/fragment_video_0", R.layout.fragment_video);
      // The item tags map to the ids that layoutIds turns into constants 30 to 42. Changing one of
      // these strings without changing the matching case in getDataBinder would let getLayoutId
      // succeed while getDataBinder throws.
      sKeys.put("layout/item_apprentice_0", R.layout.item_apprentice);
      sKeys.put("layout/item_exchange_bag_details_0", R.layout.item_exchange_bag_details);
      sKeys.put("layout/item_fragment_app_manager_0", R.layout.item_fragment_app_manager);
      sKeys.put("layout/item_fragment_task_manager_0", R.layout.item_fragment_task_manager);
      sKeys.put("layout/item_income_record_details_0", R.layout.item_income_record_details);
      sKeys.put("layout/item_my_apprentice_0", R.layout.item_my_apprentice);
      sKeys.put("layout/item_red_envelope_ad_0", R.layout.item_red_envelope_ad);
      sKeys.put("layout/item_red_envelope_chat_0", R.layout.item_red_envelope_chat);
      sKeys.put("layout/item_red_envelope_red_0", R.layout.item_red_envelope_red);
      sKeys.put("layout/item_relationship_0", R.layout.item_relationship);
      sKeys.put("layout/item_relationship_invite_0", R.layout.item_relationship_invite);
      sKeys.put("layout/item_withdraw_money_list_0", R.layout.item_withdraw_money_list);
      sKeys.put("layout/item_withdraw_record_0", R.layout.item_withdraw_record);
      sKeys.put("layout/list_view_my_profit_day_0", R.layout.list_view_my_profit_day);
      // The last entry brings the table to 44 pairs, one for each layout known to layoutIds and
      // the getDataBinder switch.
      sKeys.put("layout/list_view_my_profit_jiangli_0", R.layout.list_view_my_profit_jiangli);
    }
  }
}
