/*
 * Collects a user's JID and photo list from a reply. parse resets the list and the current photo,
 * and parseWith calls onResultText, which turns each photo element into a ContactInfo3 and keeps
 * the jid text. endDocument may fill App.photoUrl from the list before passing the jid and the
 * photos to onUserPhotos.
 */
package net.welvelix.parser;

import android.text.TextUtils;

import com.elvavan.cnmeach.App;

import java.util.ArrayList;

import net.dalrira.ContactInfo3;
import net.calnovan.Command;
import net.calnovan.NetCallback;

public class UserPhotosParser extends IqParser implements XmlHandler {

	private final String requestTag = "RequestUserPhotosParser"; // Request标签

	private final String jidTag = "jid"; // jid标签
	private final String photoTag = "photo"; // photo标签

	private String jid; // 用户JID
	private ArrayList photos = null; // 相片数组
	private ContactInfo3 photo = null; // 相片实体

	/**
	 * Description:用户相片数据解析
	 * 
	 * @param com COMMAND指令
	 * @param xml 接收到的KXML内容
	 * @param listener 数据解析完成后的监听器
	 */
	@Override
	public void parse(Command com, String xml,
			NetCallback listener) {
		this.listener = listener;
		photos = null;
		photos = new ArrayList();
		jid = null;
		photo = null;
		parseWith(com, xml, this);
	}

	/**
	 * Description:xml解析
	 */
	@Override
	public void onErrorText(String name) {
	}

	@Override
	public void onSetText(String name) {

	}

	@Override
	public void onGetText(String name) {

	}

	@Override
	public void onResultText(String name) {

		if (name.equals(photoTag)) { // 解析相片标签
			parsePhoto();
		} else if (name.equals(jidTag)) {
			jid = readText();
		}
	}

	@Override
	public void endElement(String name) {
	}

	@Override
	public void startDocument() {

	}

	@Override
	public void endDocument() {
		dispatchResult();
	}

	@Override
	protected void dispatchResult() {
		super.dispatchResult();

		if (listener != null) {
			// App.photoUrl is set only while it is still empty, so the first reply with a usable
			// photo fixes it. The session's photo index picks the entry: index 1 with three photos
			// uses the second one, while -1 or 3 leaves the URL unset.
			if (TextUtils.isEmpty(App.photoUrl) && photos != null && photos.size() > 0) {
				if (App.Session.getPhotoIndex() != -1 && App.Session.getPhotoIndex() < photos.size()) {
					App.photoUrl = ((ContactInfo3) photos.get(App.Session.getPhotoIndex())).getAddress();
				}
			}
			listener.onUserPhotos(jid, photos);
		}
	}

	/**
	 * Description:解析相片
	 * 
	 */
	private void parsePhoto() {
		// One ContactInfo3 is made per photo element and appended in document order; the index is
		// kept as the attribute string.
		photo = null;
		photo = new ContactInfo3();
		photo.setSmallPic(getAttribute("small_pic"));
		photo.setIndex(getAttribute("index"));
		photo.setLargePic(getAttribute("large_pic"));
		photos.add(photo);
	}
}
