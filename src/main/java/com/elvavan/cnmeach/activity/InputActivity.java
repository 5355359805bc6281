/*
 * A single-field text editor screen whose job is chosen by the integer "editType" intent extra.
 * Depending on that value it edits the session nickname, job description or signature, saves a
 * reusable common sentence, sends an apprentice request, sets a friend's note name, or shows
 * fields prefilled with an organization's name or signature. onCreate binds the views, and
 * onPlayStop reads every extra through onLoadError, then sets the title, info text, hint, length
 * filter and starting text for the chosen type. Pressing done runs submitInput, which validates
 * the text and then writes it into App.Session or App.sessionStore, or broadcasts a request
 * intent. For the apprentice request the screen stays open, and handlePhotoResult turns a result
 * intent's extras into a toast, closing the screen on success.
 */
package com.elvavan.cnmeach.activity;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.activity.TitleBarActivity;
import com.elvavan.cnmeach.util.EventTracker;
import com.elvavan.cnmeach.util.StringUtils;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.cnmeach.view.ALEditText2;
import com.elvavan.duimianduixiang.R;

import java.util.Random;

public class InputActivity extends TitleBarActivity implements View.OnClickListener {

    // 111 edits the nickname, 112 the job
    private int editType = -1;
    /**
     * Snapshot of the editor text taken once, right after onPlayStop has prefilled it.
     */
    private String inputContent;
    private String jobName = "";
    /**
     * Job passed in by the caller; type 112 compares it with the session job and stores it into
     * the session on submit when its name is non-empty.
     */
    private net.dalrira.Job job;
    private TextView infoText;
    private TextView titleText;
    private ALEditText2 inputEdit;
    private String customWords = "";

    private final String logTag3 = "InputActivity";

    /**
     * Sent as the "jid" extra of the apprentice request in type 114.
     */
    private String jid = "";
    ImageButton doneButton;
    /**
     * Created only for type 114, so it stays null for every other type and finish skips
     * unregistering.
     */
    private BroadcastReceiver resultReceiver = null;

    /**
     * Used only by type 115: its note name is overwritten on submit and the object itself is sent
     * in the request broadcast.
     */
    private net.dalrira.UserInfo2 user;
    /**
     * Read by types 116 and 117 without a null check, so callers must supply the "mOrganization"
     * extra for those types.
     */
    private net.dalrira.Organization organization;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.pushActivity(InputActivity.this, "InputActivity");
        this.setContentLayout(R.layout.input_layout);
        this.hideTitleBar();
        // onPlayStop must run before registerActionReceiver, because editType is still -1 until
        // onPlayStop calls onLoadError.
        onPlayStop();
        registerActionReceiver();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void finish() {
        // unregisterReceiver throws if the receiver is no longer registered; the exception is
        // printed and swallowed so super.finish() still runs.
        if (resultReceiver != null) {
            try {
                unregisterReceiver(resultReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        super.finish();
    }

    private void onLoadError() {
        // A missing "editType" extra leaves -1, which falls through to the signature branch in
        // both onPlayStop and submitInput.
        editType = getIntent().getIntExtra("editType", -1);
        jobName = getIntent().getStringExtra("jobName");
        job = (net.dalrira.Job) getIntent().getSerializableExtra("job");
        customWords = getIntent().getStringExtra("customWords");
        jid = getIntent().getStringExtra("jid");
        user = (net.dalrira.UserInfo2) getIntent().getSerializableExtra("user");
        organization = (net.dalrira.Organization) getIntent().getSerializableExtra("mOrganization");

    }

    private void onPlayStop() {
        doneButton = (ImageButton) findViewById(R.id.bt_done);
        doneButton.setOnClickListener(this);
        findViewById(R.id.bt_back).setOnClickListener(this);
        setBackView(findViewById(R.id.bt_back));
        infoText = (TextView) findViewById(R.id.info);
        titleText = (TextView) findViewById(R.id.title);
        inputEdit = (ALEditText2) findViewById(R.id.et_input);
        // Extras must be loaded before the branches below, which read editType, job, customWords,
        // user and organization.
        onLoadError();
        if (editType == 111) {
            infoText.setText(R.string.string_input_activity_info_nick);
            titleText.setText(R.string.string_input_activity_title_nick);
            inputEdit.setMaxLines(1);
            // Nicknames are capped at 13 characters. The cursor then goes after the prefilled
            // text, for example to index 5 for a five-character nick.
            InputFilter[] filters0 = new InputFilter[] { new InputFilter.LengthFilter(13) };
            inputEdit.setFilters(filters0);
            inputEdit.setText(App.Session.getNick());
            inputEdit.setSelection(inputEdit.getText().length());
        } else if (editType == 112) {
            String string = getString(R.string.what_job_you_choose) + jobName;
            infoText.setText(string);
            titleText.setText(R.string.title_modify_profession);
            inputEdit.setSingleLine();
            InputFilter[] filters2 = new InputFilter[] { new InputFilter.LengthFilter(13) };
            inputEdit.setFilters(filters2);
            // job is dereferenced here, so type 112 needs the "job" extra. The saved description
            // is shown only when the chosen job equals the session job and the description is not
            // blank; otherwise only a hint appears.
            if (job.equals(App.Session.getJob()) && !StringUtils.isBlank(App.Session.getJobDescription())) {
                inputEdit.setText(App.Session.getJobDescription());
            } else {
                inputEdit.setHint(R.string.string_hint_job_info);
            }
        } else if (editType == 113) {
            infoText.setText("");
            titleText.setText(R.string.string_input_activity_title_custom_words);
            inputEdit.setHint(R.string.string_input_activity_custom_words_length);
            // Custom words allow up to 50 characters and are prefilled only when the caller passed
            // a non-empty "customWords" extra.
            InputFilter[] filters2 = new InputFilter[] { new InputFilter.LengthFilter(50) };
            inputEdit.setFilters(filters2);
            if (customWords != null && customWords.length() > 0) {
                inputEdit.setText(customWords);
                inputEdit.setSelection(inputEdit.getText().length());
            }
        } else if (editType == 114) {
            infoText.setText("");
            titleText.setText(R.string.string_to_be_apprentice_title);
            Random r = new Random(System.currentTimeMillis());
            // nextInt(400) gives 0 to 399, and % 4 reduces that to 0 to 3. For example, 257 % 4 =
            // 1 picks hint2, and 3 reaches the default case and picks hint4.
            int number = r.nextInt(400) % 4;
            int resId = R.string.string_to_be_apprentice_hint1;
            switch (number) {
                case 0:
                    resId = R.string.string_to_be_apprentice_hint1;
                    break;
                case 1:
                    resId = R.string.string_to_be_apprentice_hint2;
                    break;
                case 2:
                    resId = R.string.string_to_be_apprentice_hint3;
                    break;
                default:
                    resId = R.string.string_to_be_apprentice_hint4;
                    break;

            }
            // The random hint matters on submit: if the user leaves the field empty, the hint text
            // itself is sent as the request comment.
            inputEdit.setHint(resId);
            InputFilter[] filters2 = new InputFilter[] { new InputFilter.LengthFilter(50) };
            inputEdit.setFilters(filters2);
        } else if (editType == 115) {
            infoText.setText(R.string.string_note_name_info);
            titleText.setText(R.string.string_note_name);
            inputEdit.setMaxLines(1);
            InputFilter[] filters0 = new InputFilter[] { new InputFilter.LengthFilter(13) };
            inputEdit.setFilters(filters0);
            if (user != null) {
                inputEdit.setText(user.getNoteName());
                inputEdit.setSelection(inputEdit.getText().length());
            }
        }

        else if (editType == 116) {
            infoText.setText(R.string.string_organization_name_tip);
            titleText.setText(R.string.string_organization_create_name);
            inputEdit.setMaxLines(1);
            inputEdit.setHint(getString(R.string.string_organization_create_name_hint));
            // Organization names are limited to 4 characters.
            InputFilter[] filters0 = new InputFilter[] { new InputFilter.LengthFilter(4) };
            inputEdit.setFilters(filters0);
            String nick = organization.getName();
            if (!StringUtils.isEmpty(nick)) {
                inputEdit.setText(nick);
                inputEdit.setSelection(inputEdit.getText().length());
            }
        } else if (editType == 117) {
            infoText.setText(R.string.string_organization_sig_tip);
            titleText.setText(R.string.string_organization_sig);
            // The signature box shows 6 lines, grows to at most 30, and accepts up to 200
            // characters.
            inputEdit.setMaxLines(30);
            inputEdit.setLines(6);
            inputEdit.setHint(getString(R.string.string_organization_sig_hint));
            InputFilter[] filters0 = new InputFilter[] { new InputFilter.LengthFilter(200) };
            inputEdit.setFilters(filters0);
            String nick = organization.getSignature();
            if (!StringUtils.isEmpty(nick)) {
                inputEdit.setText(nick);
                inputEdit.setSelection(inputEdit.getText().length());
            }
        } else {
            // The fallback for any other type, including -1, edits the session signature with no
            // length filter.
            inputEdit.setText(App.Session.getSignature());
            inputEdit.setSelection(inputEdit.getText().length());
        }

        inputContent = inputEdit.getText().toString();
        // The done button's look reflects whether the prefilled text is empty: empty gets the ok
        // selector and non-empty the green one.
        if (TextUtils.isEmpty(inputContent.toString())) {
            doneButton.setBackgroundResource(R.drawable.toolbar_icon_ok_button_selector);
        } else {
            doneButton.setBackgroundResource(R.drawable.toolbar_icon_green_button_selector);
        }
        // The watcher is added after the prefill, so the setText calls above do not reach it.
        inputEdit.addTextChangedListener(new InputTextWatcher2(this));
    }

    private void registerActionReceiver() {
        // Only type 114 waits for a broadcast reply, so only it registers a receiver for the
        // apprentice result action.
        if (editType == 114) {
            resultReceiver = new ApprenticeResultReceiver(this);
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(net.dalrira.NotifyActions.notifyHandleApprenticeBegResult);
            registerReceiver(resultReceiver, intentFilter);
        }
    }

    /**
     * Whitespace-only input counts as empty, because the text is trimmed before its length is
     * checked.
     */
    private boolean hasInputText() {
        String text = inputEdit.getText().toString().trim();
        return text.length() > 0;
    }

    /**
     * Nick checks run in order: non-empty after trim, the reserved name, the resource keyword
     * list, App.forbiddenWords, then the apostrophe. The first failure shows a toast and keeps the
     * activity open.
     */
    private void submitInput() {
        if (editType == 111) {
            EventTracker.onEvent(InputActivity.this, "EDIT_NICKNAME", new String[] { "动作" },
                            new String[] { "提交" });
            if (!hasInputText()) {
                ToastUtil.getInstance().showCenterToast(getString(R.string.string_register_please_enter_nick));
            } else {
                String[] filters = getResources().getStringArray(R.array.keyword_filtering);
                String content = inputEdit.getText().toString().trim();
                if (content.equals(getString(R.string.string_missing_leader))) {
                    ToastUtil.getInstance().showCenterToast(getString(R.string.string_name_disable));
                    return;
                }
                for (String f : filters) {
                    if (content.contains(f)) {
                        String msg = String.format(getString(R.string.string_blocking_keyword_notice), f);
                        ToastUtil.getInstance().showCenterToast(msg);
                        return;
                    }
                }
                // If App.forbiddenWords is null or iteration throws, the exception is only logged
                // and the apostrophe check still runs.
                try {
                    for (String f : App.forbiddenWords) {
                        if (!TextUtils.isEmpty(f)) {
                            if (content.contains(f)) {
                                String msg = String.format(getString(R.string.string_blocking_keyword_notice), f);
                                ToastUtil.getInstance().showCenterToast(msg);
                                return;
                            }
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (content.indexOf("'") > -1) {
                    String msg = getString(R.string.string_nick_has_special_char_for_edit);
                    ToastUtil.getInstance().showCenterToast(msg);
                    return;
                }

                // This point is reached only after every check has passed. The trimmed nick goes
                // into the session, a set-nick request is broadcast, and the screen closes.
                App.Session.setNick(inputEdit.getText().toString().trim());
                sendBroadcast(new Intent(net.dalrira.NotifyActions.actionRequestSetMyNick));
                finish();
            }

        } else if (editType == 112) {
            EventTracker.onEvent(InputActivity.this, "EDIT_JOB", new String[] { "动作" },
                            new String[] { "提交" });
            if (!hasInputText()) {
                ToastUtil.getInstance().showCenterToast(getString(R.string.string_please_enter_occupation));
            } else {
                // A job with a null or empty name leaves the session job unchanged, but the
                // trimmed description is always saved and persisted through UserPrefs.save before
                // the broadcast.
                if (job.getName() != null && !job.getName().equals("")) {
                    App.Session.setJob(job);
                }
                App.Session.setJobDescription(inputEdit.getText().toString().trim());
                net.dalrira.UserPrefs.save(App.Session);
                sendBroadcast(new Intent(net.dalrira.NotifyActions.actionRequestSetMyJob));
                finish();
            }
        } else if (editType == 113) {
            if (!hasInputText()) {
                ToastUtil.getInstance().showCenterToast(getString(R.string.string_please_enter_custom_words));
            } else {
                EventTracker.onEvent(InputActivity.this, "ADD_COMMON_SENTENCE", new String[] { "动作" },
                                new String[] { "提交" });
                // Common sentences are stored untrimmed with the current time. A duplicate is
                // silently skipped, and the screen closes either way.
                String content = inputEdit.getText().toString();
                if (!App.sessionStore.containsCommonSentence(content)) {
                    net.dalrira.SearchCondition ds = new net.dalrira.SearchCondition();
                    ds.setTime(System.currentTimeMillis());
                    ds.setContent(content);
                    App.sessionStore.addCommonSentence(ds);
                }
                finish();
            }

        } else if (editType == 114) {
            // Without network or login nothing happens and the screen stays open. With them, a
            // loading state is shown and the request is broadcast without finishing, so closing
            // happens only on a successful result.
            if (App.checkNetAndLogin()) {
                showLoading();
                String content = inputEdit.getText().toString();
                if (TextUtils.isEmpty(content)) {
                    // Empty input is replaced by the random hint chosen in onPlayStop, so the
                    // comment extra is never empty.
                    content = inputEdit.getHint().toString();
                }
                Intent intent = new Intent(net.dalrira.NotifyActions.actionRequestHandleApprenticeBeg);
                intent.putExtra("operate", "request");
                intent.putExtra("jid", jid);
                intent.putExtra("comment", content);
                sendBroadcast(intent);
            }

        } else if (editType == 115) {
            if (!hasInputText()) {
                ToastUtil.getInstance().showCenterToast(getString(R.string.string_please_enter_note_name));
            } else {
                if (user != null) {
                    // The note name is written to user before the network check, so the local
                    // object changes even when no request is sent. FriendInfo.currentUser is
                    // updated only when the request broadcast actually goes out.
                    user.setNoteName(inputEdit.getText().toString().trim());
                    if (App.checkNetAndLogin()) {
                        showLoading();
                        Intent intent = new Intent(net.dalrira.NotifyActions.actionRequestSetNoteName);
                        intent.putExtra("user", user);
                        sendBroadcast(intent);
                       if(FriendInfo.currentUser != null){
                     	   FriendInfo.currentUser.setNoteName(user.getNoteName());
                       }
                    }
                }
                // Once the input is non-empty, the screen closes whether or not user was present
                // and whether or not the request was sent.
                finish();
            }
        } else if (editType == 116) {
            inputEdit.getText().toString();
            if (App.checkNetAndLogin()) {
                showLoading();
            }
        } else if (editType != 117) {
            EventTracker.onEvent(InputActivity.this, "EDIT_SIGNATURE", new String[] { "动作" },
                            new String[] { "提交" });
            App.Session.setSignature(inputEdit.getText().toString().trim());
            sendBroadcast(new Intent(net.dalrira.NotifyActions.actionRequestSetMySignature));

            finish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_done:
                submitInput();
                // This runs after submitInput no matter what it decided, so for type 112 the
                // EditProfession screen is closed even when the empty-input toast was shown.
                if (editType == 112 && EditProfession.instance != null) {
                    EditProfession.instance.finish();
                }
                break;
            case R.id.bt_back:
                finish();
                break;
            default:
                break;

        }
    }

    /**
     * Only results whose "operate" extra is "request" are handled. A true "success" extra shows a
     * confirmation and closes the screen, and a missing "success" extra counts as failure.
     */
    void handlePhotoResult(Intent data) {

        String result = data.getStringExtra("operate");
        if ("request".equals(result)) {
            if (data.getBooleanExtra("success", false)) {
                ToastUtil.getInstance().showCenterToast(getString(R.string.string_to_be_apprentice_send_request_success));
                finish();
            } else {
                String errorCode = data.getStringExtra("errorCode");
                // Each of the four listed error codes maps to its own toast string. Any other
                // code, or none, shows nothing and leaves the screen open.
                if ("812".equals(errorCode)) {

                    ToastUtil.getInstance().showCenterToast(
                                    getString(R.string.string_to_be_apprentice_request_failed_master_full));

                } else if ("813".equals(errorCode)) {

                    ToastUtil.getInstance()
                            .showCenterToast(getString(R.string.string_to_be_apprentice_request_failed_exist_master));

                } else if ("820".equals(errorCode)) {

                    ToastUtil.getInstance().showCenterToast(
                                    getString(R.string.string_to_be_apprentice_request_failed_you_are_master));

                } else if ("817".equals(errorCode)) {

                    ToastUtil.getInstance().showCenterToast(getString(R.string.string_no_allow_master));

                }
            }
        }
    }
}
