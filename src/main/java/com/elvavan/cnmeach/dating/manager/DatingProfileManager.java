package com.elvavan.cnmeach.dating.manager;

import com.elvavan.cnmeach.dating.model.DatingInfo;

public class DatingProfileManager {
  private static String TAG = "DatingMatches";
  protected static DatingProfileManager instance;

  public static DatingProfileManager getInstance() {
    if (null == instance) {
      instance = new DatingProfileManager();
    }
    return instance;
  }

  protected boolean active = false;
  protected DatingInfo profile;

  protected DatingProfileManager() {
    profile = null;
  }

  public void setActive(boolean paramBoolean) {
    this.active = paramBoolean;
  }

  public boolean hasNoProfile() {
    return profile == null;
  }

  public DatingInfo getProfile() {
    return profile;
  }

  public void setProfile(DatingInfo profile) {
    this.profile = profile;
  }
}
