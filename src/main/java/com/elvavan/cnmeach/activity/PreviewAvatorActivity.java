/*
 * Shows a full-screen preview of the image whose server path comes in the imageBigUrl extra,
 * loaded with Universal Image Loader from the servlet URL. When the isMyAvatar extra is true, a
 * set-avatar button is shown. A RESULT_OK result with request code 1234 carries a chosen photo,
 * which goes to CropImage at 640x640. The cropped file that comes back under code 7 is displayed
 * and broadcast as a type-36 message. onUploadAvatar with flags 0 returns is_ok to the caller and
 * finishes. A receiver for the upload-picture-success action is registered in onCreate and removed
 * in onDestroy.
 */
package com.elvavan.cnmeach.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.logging.LogUtil;
import com.elvavan.cnmeach.newpack.view.magicimageview.MagicImageView;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import net.dalrira.ContactInfo3;
import net.dalrira.Message2;
import net.dalrira.NotifyActions;
import net.calnovan.RequestInfo;

import java.io.File;

public class PreviewAvatorActivity extends BaseActivity {

    MagicImageView imageView;
    String imageBigUrl;
    int position = 0;
    private RelativeLayout rootLayout;
    private Button setAvatorButton;
    private boolean isMyAvatar = false;
    private String TAG = "PreviewAvatorActivity";
    /**
     * Built with this activity when the field initializes, before onCreate registers it.
     */
    private BroadcastReceiver receiver = new PreviewAvatorUploadReceiver(this);
    private ContactInfo3 photo;

    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.pushActivity(this, TAG);
        setContentView(R.layout.activity_preview_avator);

        // imageBigUrl is a path. It is appended to buildServletUrl(false) both to load the image and in
        // the trace log.
        imageBigUrl = getIntent().getStringExtra("imageBigUrl");
        isMyAvatar = getIntent().getBooleanExtra("isMyAvatar", false);

        imageView = (MagicImageView) findViewById(R.id.imageView);

        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
        // Caches on disk but not in memory, downsamples by powers of two and decodes as RGB_565 (2
        // bytes per pixel instead of 4). A placeholder shows while loading or for an empty URI,
        // and a failure drawable shows on error. The displayer fades in over 100 ms only for
        // images read from the disk cache.
        DisplayImageOptions defaultOptions = builder.showImageOnFail(R.drawable.albums_failure_picture).resetViewBeforeLoading(true)
                .cacheOnDisk(true).cacheInMemory(false).imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2).showImageOnLoading(R.drawable.marmot_empty)
                .showImageForEmptyUri(R.drawable.marmot_empty).bitmapConfig(Bitmap.Config.RGB_565)
                .displayer(new FadeInBitmapDisplayer(100, false, true, false)).build();
        // Clears any background, so only the image or its placeholders are visible.
        imageView.setBackgroundResource(0);
        ImageLoader.getInstance().displayImage(buildServletUrl(false) + imageBigUrl, imageView,
                defaultOptions, new PreviewAvatorImageListener(this));

        LogUtil.trace("upPhoto--预览时图片链接--" + buildServletUrl(false) + imageBigUrl);
        setAvatorButton = (Button) findViewById(R.id.set_avator);
        setAvatorButton.setOnClickListener(new PreviewAvatorPickListener(this));
        // Only the user's own avatar can be replaced, so everyone else gets a preview with no
        // button.
        if (isMyAvatar) {
            setAvatorButton.setVisibility(View.VISIBLE);
        } else {
            setAvatorButton.setVisibility(View.GONE);
        }

        rootLayout = (RelativeLayout) findViewById(R.id.root);
        // The root layout and the image each get their own listener; which one fires depends on
        // where the tap lands.
        rootLayout.setOnClickListener(new PreviewAvatorFinishListener(this));
        imageView.setOnTapListener(new PreviewAvatorTapListener(this));

        IntentFilter iF = new IntentFilter(NotifyActions.uploadPictureSuccess);
        registerReceiver(receiver, iF);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration at the end of onCreate.
        unregisterReceiver(receiver);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both branches need RESULT_OK, so a cancelled pick or crop does nothing; both also read
        // data and so rely on a non-null result Intent.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1234) {
                Intent intent = new Intent(this, CropImage.class);
                intent.putExtra("aspectX", 1);
                intent.putExtra("aspectY", 1);
                // With a 1:1 aspect, the crop always comes out as a 640x640 square.
                intent.putExtra("outputX", 640);
                intent.putExtra("outputY", 640);
                intent.putExtra("return-data", false);
                // The photo's city field holds the server path. It names the local save file under
                // icons2Dir and is appended to the servlet URL for the download. For example,
                // "a/b.jpg" saves as icons2Dir + "/a/b.jpg".
                photo = (ContactInfo3) data.getSerializableExtra("photo");
                position = data.getIntExtra("position", 0);
                intent.putExtra("save_path", new File(App.icons2Dir + "/" + photo.getCity()).getPath());
                intent.putExtra("image-path", "");
                intent.putExtra("scale", true);
                String imageDownloadUrl = buildServletUrl(false) + photo.getCity();
                intent.putExtra("isBitmapFromNet", true);
                intent.putExtra("imageDownloadUrl", imageDownloadUrl);
                LogUtil.trace("照片--下载--" + imageDownloadUrl);

                // The crop result comes back to this method under request code 7.
                startActivityForResult(intent, 7);

            }
            if (requestCode == 7) {
                // The crop result carries the saved file path in the Intent action, and that path
                // is both shown at once and passed on for upload.
                imageView.setImageURI(Uri.fromFile(new File(data.getAction())));
                handleImagePath(data.getAction());
            }

        }

    }

    /**
     * Broadcasts a fixed action string with the large and small avatar paths and the picture
     * index. It is package-private so classes in this package can call it.
     */
    void broadcastAvatarUploaded(String largeAvatar, String smallAvatar, String picIndex) {

        Intent intent = new Intent("loovee_molove_cn_notify_ui_upload_avatar_success");
        intent.putExtra("largeAvatar", largeAvatar);
        intent.putExtra("smallAvatar", smallAvatar);
        intent.putExtra("picIndex", picIndex);
        sendBroadcast(intent);
    }

    /**
     * 发送图片
     *
     */
    private void handleImagePath(String path) {
        // A null path returns silently, with no toast.
        if (null == path)
            return;
        File file = new File(path);
        if (!file.exists()) {
            ToastUtil.getInstance().showCustomCenterToast(
                    getString(R.string.string_upload_image_path_failed));
            return;
        }

        // With no network the method returns without sending anything or showing loading.
        if (App.checkNetwork()) {

            // Keeps the text after the last slash as the file name: "/sdcard/x/a.jpg" gives
            // "a.jpg", and a path with no slash (lastIndexOf gives -1) is used whole.
            String result = path.substring(path.lastIndexOf("/") + 1,
                    path.length());
            sendAvatarMessage(path, result);
            ContactInfo3 photo = new ContactInfo3();
            photo.setZipCode(path);
            photo.setRemark(path);
            showLoading();
        }
    }

    private void sendAvatarMessage(String filePath, String fileName) {
        // Checks network and login again; if that fails, no message is built or sent.
        if (!App.checkNetAndLogin())
            return;

        Message2 message = new Message2();
        message.setType(36);
        message.setFilePath(filePath);
        message.setFileName(fileName);

        Intent intent = new Intent(NotifyActions.actionSendMessage);
        intent.putExtra("msg", message);
        // Sent through App.appContext with the message under the "msg" extra.
        App.appContext.sendBroadcast(intent);
    }

    @Override
    public void onUploadAvatar(RequestInfo request) {
        super.onUploadAvatar(request);
        // Only flags 0 counts as success; any other value leaves the screen open.
        if (request.getFlags() == 0) {
            LogUtil.trace("头像设置成功");
            Intent rdata = new Intent();
            rdata.putExtra("is_ok", true);
            this.setResult(RESULT_OK, rdata);
            finish();
        }

    }
}
