/*
 * Lists the members of one organization and lets the caller change their levels or remove them.
 * onCreate reads the organization id and the caller's role from the Intent, then loadMembers
 * broadcasts a request for one page. The reply reaches onOrgMemberLsit, which replaces or extends
 * the members list, moves the paging window and calls refreshList to hand the list to
 * OrganizationMemberAdapter. Tapping a member opens showMemberMenu, whose dialog callbacks lead to
 * sendAppoint, sendRelieve, sendKickout or sendMemberRemove. The result handlers at the end patch
 * member levels in place through the shared targetMember, re-sort unless skipSort is set, and
 * refresh the list.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.activity.BaseActivity;
import com.elvavan.cnmeach.newpack.adapter.OrganizationMemberAdapter;
import com.elvavan.cnmeach.newpack.util.UiHelper;
import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;
import com.elvavan.cnmeach.newpack.view.dialog.CustomDialog;
import com.elvavan.cnmeach.util.ImageCallback;
import com.elvavan.cnmeach.util.StringUtils;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;

import java.util.ArrayList;
import java.util.Collections;

import net.dalrira.NotifyActions;
import net.dalrira.OrganizationMember;
import net.calnovan.LooveeService;
import net.calnovan.RequestInfo;

public class OrganizationMembersActivity extends BaseActivity implements
        View.OnClickListener,ImageCallback {
    /**
     * Serves both as this activity's key for App.pushActivity and as the image-cache group that
     * onCreate, onStop and onDestroy clear.
     */
    private final String tag = "OrganizationMembersActivity";
    private boolean stopped = false;
    private OrganizationMemberAdapter adapter = null;
    /**
     * Taken from each list response; refreshList shows the footer's load-more layout only while it
     * is true.
     */
    private boolean hasMore;
    /**
     * Holds the three organization notification actions added in registerActions. It is a field
     * because finish and onDestroy register with it again before unregistering.
     */
    IntentFilter filter = new IntentFilter();
    private ImageButton backButton;
    private ImageButton sortButton;
    private TextView titleView;
    private ListView memberListView;
    private TextView emptyTextView;
    private View footerView;
    private Button getMoreButton;
    private RelativeLayout moreLayout;
    private NetworkedCacheableImageView avatarImage;
    private TextView nameView;
    private TextView goddessLevelView;
    private ImageView sexIcon;
    private ImageView vipIcon;
    private ImageView authIcon;
    private ImageView starIcon;
    private ImageView goddessLevelIcon;
    private TextView weekGpView;
    private TextView totalView;
    private RelativeLayout membersTitleLayout;
    private RelativeLayout myOrgInfoLayout;
    /**
     * Sent as the sorttype extra with each page request and passed to the adapter with the data;
     * onCreate raises it to 4 for the manager view.
     */
    int sortType = 1;
    /**
     * Paging window: startIndex is the number of members already held and endIndex is 20 past it,
     * so the first request asks for 0 to 20.
     */
    int startIndex = 0;
    int endIndex = startIndex + 20;

    /**
     * The caller's own membership record, delivered as the extra of each list response;
     * updateHeader hides the header while it is null.
     */
    private OrganizationMember ownMember;
    /**
     * Raw list of OrganizationMember entries, replaced or extended by onOrgMemberLsit and edited
     * in place by updateLevel, removeMember and removeMemberById.
     */
    ArrayList members = null;
    /**
     * When true, onOrgMemberLsit appends the response instead of replacing the list, and
     * refreshList keeps the scroll position instead of jumping to the first row.
     */
    boolean loadingMore = false;
    String organizationId = null;
    /**
     * Role read from the myorg extra; it selects the entries in showMemberMenu and is set to 3
     * after a successful onXmppRenmingOrgBoss.
     */
    int myRole = 0;
    /**
     * Static, so it is shared by every instance; onCreate resets it to 0 so a count from an
     * earlier screen is not carried over.
     */
    public static int removedMemberCount = 0;
    boolean isManager = false;
    /**
     * True for the non-manager view; the result handlers then keep the order the list arrived in
     * instead of sorting with MemberComparator.
     */
    boolean skipSort = false;
    private boolean showSetting = false;
    /**
     * The member the pending operation is aimed at; each result handler changes its level only
     * while it is non-null.
     */
    OrganizationMember targetMember;
    private BroadcastReceiver receiver = new MemberBroadcastReceiver(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.pushActivity(this, tag);
        setContentLayout(R.layout.organizationmembers);

        removedMemberCount = 0;
         organizationId = getIntent().getStringExtra("id");
         myRole = getIntent().getIntExtra("myorg",0);
         isManager = getIntent().getBooleanExtra("ismanager",false);
         showSetting = getIntent().getBooleanExtra("isShowSetting",false);
         // The manager view asks for sort type 4. Otherwise type 1 stays and local re-sorting
         // after level changes is turned off.
         if(isManager){
             sortType = 4;
         }else{
             skipSort = true;
         }
        // initViews has to run before loadMembers, which hides memberListView and emptyTextView.
        initViews();
        registerActions();
        loadMembers(true);
        // Drops images cached under this activity's tag before the new list loads its avatars.
        App.fromContext(this).getImageCache().clearCache(false, tag);
    }

    @Override
    protected void onResume() {
        setBackView(findViewById(R.id.view_back));
        super.onResume();
        // Each return to the foreground broadcasts the recharge package request again.
        sendBroadcast(new Intent(NotifyActions.actionRequestRechargePackage));
    }

    private void initViews() {
        setBackView(findViewById(R.id.view_back));
        backButton = (ImageButton) findViewById(R.id.view_back);
        sortButton = (ImageButton) findViewById(R.id.sort);
        memberListView = (ListView) findViewById(R.id.member_listview);
        emptyTextView = (TextView) findViewById(R.id.no_orgmemberitem_tv);
        titleView = (TextView) findViewById(R.id.title);
        avatarImage = (NetworkedCacheableImageView) findViewById(R.id.image_avatar);
        nameView = (TextView) findViewById(R.id.name_tv);
        sexIcon = (ImageView) findViewById(R.id.sex);
        vipIcon = (ImageView) findViewById(R.id.honor_vip);
        authIcon = (ImageView) findViewById(R.id.honor_authentication);
        starIcon = (ImageView) findViewById(R.id.star_state);
        weekGpView = (TextView) findViewById(R.id.weekgp_tv);
        totalView = (TextView) findViewById(R.id.total_tv);
        membersTitleLayout = (RelativeLayout) findViewById(R.id.members_title_rl);
        myOrgInfoLayout = (RelativeLayout) findViewById(R.id.myorginfo_rl);
        goddessLevelView = (TextView) findViewById(R.id.tv_goddesslevel);
        goddessLevelIcon = (ImageView) findViewById(R.id.iv_goddesslevel);

        // The footer is added before setAdapter, because older ListView versions accept footers
        // only before an adapter is set.
        addFooter();

        adapter = new OrganizationMemberAdapter(this, myRole,showSetting,false);
        memberListView.setAdapter(adapter);
        adapter.setImageTag(tag);
        sortButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        if (isManager) {
            titleView
                    .setText(getString(R.string.string_organization_manager_members));
            // The manager view turns the adapter flag off; the member view instead removes any
            // long-click handling from the list.
            adapter.setFlag(false);
        } else {
            titleView.setText(getString(R.string.string_organization_members));
            memberListView.setOnItemLongClickListener(null);
        }

        memberListView.setOnItemClickListener(new MemberItemClickListener(this));
    }

    /**
     * Inflates the load-more footer with its layout hidden. refreshList shows it only while
     * hasMore is true, and MemberRefreshClickListener handles the button.
     */
    private View addFooter() {
        footerView = LayoutInflater.from(this).inflate(R.layout.settings_button_morebg_layout, null);
        getMoreButton = (Button) footerView.findViewById(R.id.get_more_btn);
        moreLayout = (RelativeLayout) footerView.findViewById(R.id.more_layout);
        moreLayout.setVisibility(View.GONE);
        memberListView.addFooterView(footerView);
        getMoreButton.setOnClickListener(new MemberRefreshClickListener(this));
        return footerView;
    }

    /**
     * Shows the caller's own avatar, name, badges and contribution only when the service is
     * running, its chat room is joined and matches organizationId, and ownMember is known. In
     * every other case both header layouts are hidden.
     */
    private void updateHeader() {
        if (LooveeService.instance == null) {
            membersTitleLayout.setVisibility(View.GONE);
            myOrgInfoLayout.setVisibility(View.GONE);
            return;
        }
        if (LooveeService.instance.chatRoom == null
                || !LooveeService.instance.chatRoom.isJoined()
                || !LooveeService.instance.chatRoom.getId().equals(
                        this.organizationId) || this.ownMember == null) {
            membersTitleLayout.setVisibility(View.GONE);
            myOrgInfoLayout.setVisibility(View.GONE);
            return;
        }

        membersTitleLayout.setVisibility(View.VISIBLE);
        // With showSetting set, the own-info layout keeps whatever visibility it already had.
        if (!showSetting)
            myOrgInfoLayout.setVisibility(View.VISIBLE);

        // The default drawable is set first so it stays when the session has no photos to load.
        avatarImage.setImageResource(R.drawable.person_center_female);
        if (App.Session.getPhotos().size() > 0) {
            String avatarUrl = App.getImageUrl(App.Session.getAvatar());
             avatarImage
             .loadImage(avatarUrl, false, 100.0f, this.getClass().getSimpleName());
        }

        // A positive fame value gives the name the special organization colour; otherwise it is
        // drawn in black.
        if (App.Session.getFameValue()>0) {
            nameView.setTextColor(getResources().getColor(
                    R.color.organization_mingren_name));
        } else {
            nameView.setTextColor(getResources().getColor(
                    android.R.color.black));
        }
        nameView.setText(App.Session.getNick());
        UiHelper.setDeityBadge(this, goddessLevelIcon,goddessLevelView,  ownMember.getSex() , ownMember.remark);
        UiHelper.setVipIcon(App.Session.getVipLevel(), vipIcon,false);
        UiHelper.setVisibleIfPositive(App.Session.getAuthLevel(), authIcon);
        UiHelper.setCelebrityBadgeSmall(com.elvavan.cnmeach.newpack.util.NumberParser.parseIntOrDefault(App.Session.getStarState(), 0), starIcon);

        String weekGp = ownMember.getWeekGp();
        String totalGp = ownMember.getTotalGp();
        // Both lengths start at 1 because the fallback text for an empty value is the single digit
        // 0.
        int weekGpLength = 1;
        int totalGpLength = 1;
        String weekGpString = null;
        String totalGpString = null;

        if (!StringUtils.isEmpty(weekGp)) {
            weekGpLength = weekGp.length();
            weekGpString = String.format(
                    getString(R.string.string_organization_weekgp_content),
                    weekGp);
        } else {
            weekGpString = String.format(
                    getString(R.string.string_organization_weekgp_content),
                    "0");
        }

        if (!StringUtils.isEmpty(totalGp)) {
            totalGpLength = totalGp.length();
            totalGpString = String.format(
                    getString(R.string.string_organization_totalgp_content),
                    totalGp);
        } else {
            totalGpString = String.format(
                    getString(R.string.string_organization_totalgp_content),
                    "0");
        }

        // Colour the number that follows the five-character label.
        SpannableStringBuilder weekBuilder = new SpannableStringBuilder(
                weekGpString);
        ForegroundColorSpan weekSpan = new ForegroundColorSpan(getResources()
                .getColor(R.color.organization_contribute));
        // The span starts at index 5 and covers the value length plus 2. For weekGp "1234" it runs
        // from 5 to 11, and for an empty value (length 1) from 5 to 8. EXCLUSIVE_INCLUSIVE lets
        // text added at the span's end take the colour too.
        weekBuilder.setSpan(weekSpan, 5, 5 + weekGpLength + 2,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        weekGpView.setText(weekBuilder);

        SpannableStringBuilder totalBuilder = new SpannableStringBuilder(
                totalGpString);
        ForegroundColorSpan totalSpan = new ForegroundColorSpan(getResources()
                .getColor(R.color.organization_contribute));
        // Same span rule as the weekly line; a total of "56" colours indices 5 to 9.
        totalBuilder.setSpan(totalSpan, 5, 5 + totalGpLength + 2,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        totalView.setText(totalBuilder);
    }

    /**
     * Does nothing when App.checkNetAndLogin fails. Otherwise it shows the loading indicator and
     * broadcasts the request with the current window, organization id and sort type; the reply
     * arrives in onOrgMemberLsit. The argument only controls whether the list and empty text are
     * hidden while the request runs.
     */
    void loadMembers(boolean showLoading) {
        if (!App.checkNetAndLogin()) {
            return;
        }
        showLoading();
        Intent load = new Intent(
                NotifyActions.actionRequestOrganizationMembersList);
        load.putExtra("startIndex", startIndex);
        load.putExtra("endIndex", endIndex);
        load.putExtra("id", organizationId);
        load.putExtra("sorttype", sortType);
        sendBroadcast(load);
        if (showLoading) {
            memberListView.setVisibility(View.GONE);
            emptyTextView.setVisibility(View.GONE);
        }
    }

    /**
     * Finds entries by jid and sets the level on every match. Only the jid of the passed record is
     * read, so onXmppRenmingOrgBoss can pass a fresh record that carries just the caller's jid.
     */
    @SuppressWarnings("unchecked")
    private void updateLevel(int level, OrganizationMember targetMember) {
        if (members != null && members.size() > 0) {
            for (int i = 0; i < members.size(); i++) {
                OrganizationMember member = (OrganizationMember) members.get(i);
                if (member.getJid().equals(targetMember.getJid())) {
                    member.setLevel(level);
                }
            }
        }
    }

    @SuppressWarnings("unchecked")
    private void removeMember(OrganizationMember targetMember) {
        if (targetMember == null || targetMember.getJid() == null) {
            return;
        }
        if (members != null && members.size() > 0) {
            for (int i = 0; i < members.size(); i++) {
                OrganizationMember member = (OrganizationMember) members.get(i);
                if (member.getJid().equals(targetMember.getJid())) {
                    members.remove(i);
                }
            }
        }
    }

    @SuppressWarnings("unchecked")
    OrganizationMember removeMemberById(String jid) {
        if (StringUtils.isEmpty(jid)) {
            return null;
        }

        if (members != null && members.size() > 0) {
            for (int i = 0; i < members.size(); i++) {
                OrganizationMember member = (OrganizationMember) members.get(i);
                if (member.getJid().equals(jid)) {
                    return (OrganizationMember) members.remove(i);
                }
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private void sortMembers(ArrayList members) {
        if (members == null || members.size() <= 0) {
            return;
        }
        try {
            Collections.sort(members, new MemberComparator(this));
        } catch (Exception e) {
        }
    }

    @SuppressWarnings("unchecked")
    final void refreshList() {
        if (members != null && members.size() > 0) {
            memberListView.setVisibility(View.VISIBLE);
            emptyTextView.setVisibility(View.GONE);
            adapter.setData(members, sortType);
            if (!loadingMore)
                memberListView.setSelection(0);
            if (hasMore) {
                moreLayout.setVisibility(View.VISIBLE);
            } else {
                moreLayout.setVisibility(View.GONE);
            }
        } else {
            memberListView.setVisibility(View.GONE);
            emptyTextView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Listens for kick-out, dissolve and kicked-out-by-other notifications through
     * MemberBroadcastReceiver.
     */
    private void registerActions() {
        filter.addAction(NotifyActions.notifyOrganizationKickout);
        filter.addAction(NotifyActions.notifyOrganizationDissolve);
        filter.addAction(NotifyActions.notifyOrganizationKickoutByOther);
        registerReceiver(receiver, filter);
    }

    @Override
    protected void onStop() {
        stopped = true;
        // A non-final clear (false) on stop; onDestroy passes true for the full clear.
        App.fromContext(this).getImageCache().clearCache(false, tag);
        super.onStop();
    }

    @Override
    protected void onStart() {
        super.onStart();
        stopped = false;
        // Binds the members already held again on each return to the screen, without a new
        // request.
        refreshList();
    }

    @Override
    public void finish() {
        try {
            // Registering first makes sure a registration exists, so unregisterReceiver succeeds
            // even when both finish and onDestroy run. Any exception is printed and finishing
            // carries on.
            registerReceiver(receiver, filter);
            unregisterReceiver(receiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        App.fromContext(this).getImageCache().clearCache(true, tag);
        try {
            // Same register-then-unregister step as in finish, for when the activity is destroyed
            // without going through finish.
            registerReceiver(receiver, filter);
            unregisterReceiver(receiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Like sendRelieve and sendKickout below: it checks network and login, shows loading and
     * broadcasts the request with the member's jid. The appoint reply is handled in
     * onRenMingFuOrgBoss.
     */
    void sendAppoint(String jid) {
        if (!App.checkNetAndLogin()) {
            return;
        }
        showLoading();
        Intent appoint = new Intent(
                NotifyActions.actionRequestOrganizationCochairmanAppoint);
        appoint.putExtra("", jid);
        sendBroadcast(appoint);
    }

    /**
     * The relieve reply is handled in onXieRenFuOrgBoss.
     */
    void sendRelieve(String jid) {
        if (!App.checkNetAndLogin()) {
            return;
        }
        showLoading();
        Intent rel = new Intent(
                NotifyActions.actionRequestOrganizationCochairmanRelieve);
        rel.putExtra("", jid);
        sendBroadcast(rel);
    }

    void sendKickout(String jid) {
        if (!App.checkNetAndLogin()) {
            return;
        }
        showLoading();
        Intent kickout = new Intent(
                NotifyActions.actionRequestOrganizationKickout);
        kickout.putExtra("", jid);
        sendBroadcast(kickout);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        case R.id.view_back:
            finishWithResult();
            break;
        case R.id.sort:    
            showMoreMenu();
            break;
        default:
            break;
        }

    }

    @Override
    public void onBackPressed() {
        finishWithResult();
    }

    /**
     * The back button and the back key both end here, so the caller receives RESULT_OK from either
     * path.
     */
    private void finishWithResult() {
        this.setResult(Activity.RESULT_OK);
        OrganizationMembersActivity.this.finish();
    }



    /**
     * Builds the menu from myRole and the member's level. Role 0 or 3 gets no menu. Role 1 gets
     * four entries for a level-2 member and three for a level-3 member. Role 2 gets kick-out and
     * cancel only for level 3. Any other combination shows no dialog. MemberMenuCallback receives
     * the items and level so it can map the chosen row to an action.
     */
    void showMemberMenu(final OrganizationMember member) {
        String[] items = null;
        final int level = member.getLevel();
        if (myRole == 0 || myRole == 3 ) {
            items = null;
        } else if (myRole == 1) {
            if (level == 2) {
                items = new String[] {
                        getString(R.string.string_organization_operate_cochainman_relieve),
                        getString(R.string.string_organization_operate_kickout),
                        getString(R.string.string_renming_org_boss),
                        getString(R.string.string_cancel) };
            } else if (level == 3) {
                items = new String[] {
                        getString(R.string.string_organization_operate_cochainman_appoint),
                        getString(R.string.string_organization_operate_kickout),
                        getString(R.string.string_cancel) };
            }

        } else if (myRole == 2) {
            if (level == 3) {
                items = new String[] {
                        getString(R.string.string_organization_operate_kickout),
                        getString(R.string.string_cancel) };
            }
        }
        if (items != null) {
            CustomDialog mCustomDialog = CustomDialog.createMenuDialog(this, false, items);
            mCustomDialog
                    .setOnItemClickListener(new MemberMenuCallback(this, items, level, member));
            mCustomDialog.show();
        }
    }

    /**
     * Shown when the appoint result returns error code 801.
     */
    private void showRelieveError() {
        String message = this
                .getResources()
                .getString(
                        R.string.string_organization_operate_cochainman_relieve_error_801);
        CustomDialog d = CustomDialog.createAlertDialog(this, false);
        d.setTitle(getString(R.string.home_dialog_title));
        d.setMessage(message);
        d.show();
    }

    /**
     * Show member list filter menu.
     */
    private void showMoreMenu() {
        CustomDialog sortDialog = CustomDialog.createMenuDialog(
                this, false, new String[] {});
        sortDialog.setTitle(getString(R.string.string_more_operation));
        // MemberFilterCallback handles the chosen entry of this menu.
        sortDialog.setOnItemClickListener(new MemberFilterCallback(this));
        sortDialog.show();
    }

    /**
     * Formats the kick-out warning with the member's name. Confirming runs MemberRemoveCallback
     * for this jid.
     */
    void showKickoutDialog(String name, final String jid) {
        String str = String
                .format(getResources()
                        .getString(
                                R.string.string_organization_operate_kickout_tip),
                        name);
        CustomDialog dialog = CustomDialog.createConfirmDialog(this, false);
        dialog.setTitle(getString(R.string.home_dialog_title));
        dialog.setMessage(str);
        dialog.setOnConfirmListener(new MemberRemoveCallback(this, jid));
        dialog.show();
    }

    /**
     * Confirming runs MemberTransferCallback for this jid.
     */
    final void showRelieveDialog(String name, final String jid) {
        String str = String
                .format(getResources()
                        .getString(
                                R.string.string_organization_operate_cochainman_relieve_tip),
                        name);
        CustomDialog dialog = CustomDialog.createConfirmDialog(this, false);
        dialog.setTitle(getString(R.string.home_dialog_title));
        dialog.setMessage(str);
        dialog.setOnConfirmListener(new MemberTransferCallback(this, jid));
        dialog.show();
    }

    /**
     * Asks the controller to make this jid the organization boss; the reply arrives in
     * onXmppRenmingOrgBoss. The loading indicator is shown before the controller is checked.
     */
    void sendMemberRemove(String jid) {
        if (!App.checkNetAndLogin()) {
            return;
        }
        showLoading();
        if(LooveeService.controller != null){
            LooveeService.controller.appointOrganizationBoss(jid);
        }
    }

    @Override
    public void onXmppRenmingOrgBoss(RequestInfo requestInfo) {
        super.onXmppRenmingOrgBoss(requestInfo);
        hideLoading();

        int resultCode = requestInfo.getFlags();
        if (0 == resultCode) {
            if (targetMember != null) {
                OrganizationMember newBoss = new OrganizationMember();
                newBoss.setJid(ownMember.getJid());
                updateLevel(3, newBoss);
                myRole = 3;

                targetMember.setLevel(1);
                updateLevel(1, targetMember);

                if (!skipSort) {
                    sortMembers(members);
                }
                refreshList();
            }
        } else if (resultCode == 101) {
            ToastUtil.getInstance().showCenterToast(
                    getString(R.string.string_renming_org_boss_101));
        } else if (resultCode == 102) {
            ToastUtil.getInstance().showCenterToast(
                    getString(R.string.string_renming_org_boss_102));
        } else if (resultCode == 999) {
            ToastUtil.getInstance().showCenterToast(
                    getString(R.string.string_renming_org_boss_999));
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onOrgMemberLsit(RequestInfo requestInfo) {
        super.onOrgMemberLsit(requestInfo);
        hideLoading();

        ArrayList src = (ArrayList) requestInfo.getPayload();
        hasMore = requestInfo.isEncrypted();
        ownMember = (OrganizationMember) requestInfo.getExtra();

        if (src != null) {
            if (loadingMore) {
                if (members != null) {
                    members.addAll(src);
                } else {
                    members = src;
                }
            } else {
                members = src;
            }

            // the next page starts after the members already loaded
            startIndex = members.size();
            // For example, if 20 members are held and 15 more are appended, startIndex becomes 35
            // and the next request asks for 35 to 55.
            endIndex = startIndex + 20;
        }
        // Only the member view shows the caller's own header; the manager view leaves it in its
        // layout state.
        if (!isManager) {
            updateHeader();
        }
        refreshList();
    }

    /* result of appointing a cochairman */
    @Override
    public void onRenMingFuOrgBoss(RequestInfo requestInfo) {
        // A null request id means success, and targetMember moves to level 2. Code 801 opens the
        // relieve error dialog. Code 803 warns that the member has already left and removes them.
        // Other codes only hide loading.
        super.onRenMingFuOrgBoss(requestInfo);
        hideLoading();

        String errorCode = requestInfo.getRequestId();
        if (errorCode == null) {
            if (targetMember != null) {
                targetMember.setLevel(2);
                updateLevel(2, targetMember);
                if (!skipSort) {
                    sortMembers(members);
                }
                refreshList();
            }
        } else if (errorCode.equals("801")) {
            showRelieveError();
        } else if (errorCode.equals("803")) {
            ToastUtil
                    .getInstance()
                    .showCenterToast(getString(
                            R.string.string_organization_member_isalready_exit));
            removeMember(targetMember);
            refreshList();
        }
    }

    /* result of relieving a cochairman */
    @Override
    public void onXieRenFuOrgBoss(RequestInfo requestInfo) {
        // Mirrors the appoint handler: success moves targetMember back to level 3, and code 803
        // removes the member who has already left. Other codes only hide loading.
        super.onXieRenFuOrgBoss(requestInfo);
        hideLoading();
        String errCode = requestInfo.getRequestId();
        requestInfo.getRequestType();

        if (errCode == null) {
            if (targetMember != null) {
                targetMember.setLevel(3);
                updateLevel(3, targetMember);
                if (!skipSort) {
                    sortMembers(members);
                }
                refreshList();
            }
        } else if (errCode.equals("803")) {
            ToastUtil
                    .getInstance()
                    .showCenterToast(getString(
                            R.string.string_organization_member_isalready_exit));
            removeMember(targetMember);
            refreshList();
        }
    }

}
