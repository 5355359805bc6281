/*
 * Rebuilds the session's photo list on a background thread. It walks a copy of the list, but the
 * entries are the session's own objects, so they change in place. Each bare file id in an entry's
 * address or city becomes a PhotoServlet URL on the configured image server, and any non-null
 * App.getFileUrlPath result for those values is stored in the zip code and remark fields. The
 * entry at the selected index is marked active, then the refreshed flag is set, the session list's
 * contents are replaced under its lock and the session is saved.
 */
package com.elvavan.cnmeach;

import com.elvavan.cnmeach.util.StringUtils;

import java.util.ArrayList;
import java.util.Iterator;

import net.dalrira.ContactInfo3;

/**
 * 刷新照片列表
 */
final class PhotoListRefreshThread extends Thread{


	public void run(){
		ArrayList<ContactInfo3> photos=new ArrayList<ContactInfo3>();
		photos.addAll(App.Session.getPhotos());
		int index=App.Session.getSelectedPhotoIndex();
		if(photos.size()>0){
			Iterator itor=photos.iterator();
			while(itor.hasNext()){
				ContactInfo3 info=(ContactInfo3)itor.next();
				if(!StringUtils.isBlank(info.getAddress())&&!info.getAddress().contains("http")){
					String fileId=info.getAddress();
					info.setAddress("http://"+App.imageServerConfig.getHost()+":"+App.imageServerConfig.getPort()+"/MediaServerMblove/servlet/PhotoServlet?fileid="+fileId);
				}
				if(!StringUtils.isBlank(info.getCity())&&!info.getCity().contains("http")){
					String fileId=info.getCity();
					info.setCity("http://"+App.imageServerConfig.getHost()+":"+App.imageServerConfig.getPort()+"/MediaServerMblove/servlet/PhotoServlet?fileid="+fileId);
				}
				String phone2=App.getFileUrlPath(App.icons2Dir,info.getAddress());
				if(phone2!=null){
					info.setZipCode(phone2);
				}
				String phone3=App.getFileUrlPath(App.icons2Dir,info.getCity());
				if(phone3!=null){
					info.setRemark(phone3);
				}
			}
			// An index of -1, or one at or past the end, marks nothing.
			if(index!=-1&&index<photos.size()){
				photos.get(index).setActive(true);
			}
		}

		App.Session.setPhotosRefreshed(true);

		synchronized(App.Session.getPhotos()){
			App.Session.getPhotos().clear();
			App.Session.getPhotos().addAll(photos);
		}

		net.dalrira.UserPrefs.save(App.Session);
	}
}
