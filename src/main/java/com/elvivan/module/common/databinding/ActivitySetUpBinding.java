/*
 * Holds typed references to the fourteen SettingBar rows of the activity_set_up layout, whose root
 * is an XNestedScrollView. Callers get an instance from inflate, which builds the view tree and
 * passes it to bind, or by calling bind on a tree they already have. bind resolves every row by id
 * before the private constructor runs. So an instance exists only when all rows were found;
 * otherwise bind throws and no partly filled binding is returned. The references are final and set
 * once.
 */
package com.elvivan.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivan.module.common.R;

import me.charity.core.frame.SettingBar;
import me.charity.core.frame.XNestedScrollView;

public final class ActivitySetUpBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which returns it as its concrete scroll-view type.
   */
  @NonNull
  private final XNestedScrollView rootView;

  /**
   * Resolved from R.id.build_typ_name, whose spelling differs from this field's name, so searching
   * the layout for the field name will not find it.
   */
  @NonNull
  public final SettingBar buildTypeName;

  @NonNull
  public final SettingBar checkVersion;

  @NonNull
  public final SettingBar hostUrl;

  @NonNull
  public final SettingBar logoff;

  @NonNull
  public final SettingBar logout;

  @NonNull
  public final SettingBar mobileOaid;

  @NonNull
  public final SettingBar pureMode;

  @NonNull
  public final SettingBar pushDevice;

  @NonNull
  public final SettingBar serviceIssueId;

  @NonNull
  public final SettingBar userAgent;

  @NonNull
  public final SettingBar userAgreement;

  @NonNull
  public final SettingBar userMobile;

  @NonNull
  public final SettingBar userPrivacy;

  @NonNull
  public final SettingBar userToken;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivitySetUpBinding(@NonNull XNestedScrollView rootView,
      @NonNull SettingBar buildTypeName, @NonNull SettingBar checkVersion,
      @NonNull SettingBar hostUrl, @NonNull SettingBar logoff, @NonNull SettingBar logout,
      @NonNull SettingBar mobileOaid, @NonNull SettingBar pureMode, @NonNull SettingBar pushDevice,
      @NonNull SettingBar serviceIssueId, @NonNull SettingBar userAgent,
      @NonNull SettingBar userAgreement, @NonNull SettingBar userMobile,
      @NonNull SettingBar userPrivacy, @NonNull SettingBar userToken) {
    this.rootView = rootView;
    this.buildTypeName = buildTypeName;
    this.checkVersion = checkVersion;
    this.hostUrl = hostUrl;
    this.logoff = logoff;
    this.logout = logout;
    this.mobileOaid = mobileOaid;
    this.pureMode = pureMode;
    this.pushDevice = pushDevice;
    this.serviceIssueId = serviceIssueId;
    this.userAgent = userAgent;
    this.userAgreement = userAgreement;
    this.userMobile = userMobile;
    this.userPrivacy = userPrivacy;
    this.userToken = userToken;
  }

  /**
   * Narrows the ViewBinding return type to XNestedScrollView, so callers need no cast to use
   * scroll-view methods.
   */
  @Override
  @NonNull
  public XNestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, leaving it to the caller to place the root.
   */
  @NonNull
  public static ActivitySetUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always giving false lets the inflater build layout params for parent
    // without attaching. Attaching is done by hand below so that bind still gets the layout's own
    // root, not the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.activity_set_up, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetUpBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The lookups run in a fixed order and stop at the first miss, so if two views are absent only
    // the earlier one in this sequence is reported.
    missingId: {
      id = R.id.build_typ_name;
      // findChildViewById searches the views beneath rootView and returns null when none has this
      // id or when rootView is not a ViewGroup.
      SettingBar buildTypeName = ViewBindings.findChildViewById(rootView, id);
      if (buildTypeName == null) {
        break missingId;
      }

      id = R.id.check_version;
      SettingBar checkVersion = ViewBindings.findChildViewById(rootView, id);
      if (checkVersion == null) {
        break missingId;
      }

      id = R.id.host_url;
      SettingBar hostUrl = ViewBindings.findChildViewById(rootView, id);
      if (hostUrl == null) {
        break missingId;
      }

      id = R.id.logoff;
      SettingBar logoff = ViewBindings.findChildViewById(rootView, id);
      if (logoff == null) {
        break missingId;
      }

      id = R.id.logout;
      SettingBar logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.mobile_oaid;
      SettingBar mobileOaid = ViewBindings.findChildViewById(rootView, id);
      if (mobileOaid == null) {
        break missingId;
      }

      id = R.id.pure_mode;
      SettingBar pureMode = ViewBindings.findChildViewById(rootView, id);
      if (pureMode == null) {
        break missingId;
      }

      id = R.id.push_device;
      SettingBar pushDevice = ViewBindings.findChildViewById(rootView, id);
      if (pushDevice == null) {
        break missingId;
      }

      id = R.id.service_issue_id;
      SettingBar serviceIssueId = ViewBindings.findChildViewById(rootView, id);
      if (serviceIssueId == null) {
        break missingId;
      }

      id = R.id.user_agent;
      SettingBar userAgent = ViewBindings.findChildViewById(rootView, id);
      if (userAgent == null) {
        break missingId;
      }

      id = R.id.user_agreement;
      SettingBar userAgreement = ViewBindings.findChildViewById(rootView, id);
      if (userAgreement == null) {
        break missingId;
      }

      id = R.id.user_mobile;
      SettingBar userMobile = ViewBindings.findChildViewById(rootView, id);
      if (userMobile == null) {
        break missingId;
      }

      id = R.id.user_privacy;
      SettingBar userPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (userPrivacy == null) {
        break missingId;
      }

      id = R.id.user_token;
      SettingBar userToken = ViewBindings.findChildViewById(rootView, id);
      if (userToken == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded. The cast throws ClassCastException if
      // bind is handed a root that is not an XNestedScrollView, such as the root of another
      // layout.
      return new ActivitySetUpBinding((XNestedScrollView) rootView, buildTypeName, checkVersion,
          hostUrl, logoff, logout, mobileOaid, pureMode, pushDevice, serviceIssueId, userAgent,
          userAgreement, userMobile, userPrivacy, userToken);
    }
    // Example: if check_version is absent, the block is left with id set to R.id.check_version,
    // and getResourceName gives a name of the form package:id/check_version for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull return contract, so callers either get
    // a complete binding or none.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
