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

  public void setActive(boolean active) {
    this.active = active;
  }

  /**
   * True while no profile is cached, so the dating screen must ask the service for it
   * (loovee_molove_cn_action_request_dating_profile).
   */
  public boolean needsRequest() {
    return profile == null;
  }

  protected boolean saved = false;

  /** Set once the service reports a save of the profile (whatever the server answered). */
  public void setSaved(boolean saved) {
    this.saved = saved;
  }

  public boolean isSaved() {
    return saved;
  }

  public DatingInfo getProfile() {
    return profile;
  }

  public void setProfile(DatingInfo profile) {
    this.profile = profile;
  }
}
