/*
 * Binds the game binding form: four BindGameSelector views, a Button, three EditTexts, five
 * LinearLayouts, an included title bar and three TextViews under a LinearLayout root. inflate
 * creates the tree from activity_game_binding and hands its root to bind. bind resolves seventeen
 * children strictly in order and constructs the binding only when all are present. The resulting
 * fields are final and non-null, so screen code can read them without checks. A missing ID instead
 * surfaces as a NullPointerException naming the first absent view.
 */
package com.tencent.vesports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.tencent.vesports.R;
import com.tencent.vesports.base.view.BindGameSelector;

public final class ActivityGameBindingBinding implements ViewBinding {
  public final BindGameSelector bgsPlatform;

  public final BindGameSelector bgsRegion;

  public final BindGameSelector bgsRole;

  public final BindGameSelector bgsServer;

  public final Button btnGameConfirm;

  public final EditText etGameApi;

  public final EditText etGameTag;

  public final EditText etRemark;

  public final LinearLayout llGameApi;

  public final LinearLayout llGameTag;

  public final LinearLayout llHyld;

  public final LinearLayout llRemark;

  public final LinearLayout llTga;

  /**
   * Set from the view given to bind, cast to LinearLayout; any other root type makes bind fail
   * with ClassCastException.
   */
  private final LinearLayout rootView;

  public final TitleLayoutBinding titleInclude;

  public final TextView tvBindGameTitle;

  public final TextView tvRule;

  public final TextView tvUser;

  /**
   * Private; called only from the innermost branch of bind, after all seventeen lookups succeeded.
   */
  private ActivityGameBindingBinding(LinearLayout rootView, BindGameSelector bgsPlatform, BindGameSelector bgsRegion, BindGameSelector bgsRole, BindGameSelector bgsServer, Button btnGameConfirm, EditText etGameApi, EditText etGameTag, EditText etRemark, LinearLayout llGameApi, LinearLayout llGameTag, LinearLayout llHyld, LinearLayout llRemark, LinearLayout llTga, TitleLayoutBinding titleInclude, TextView tvBindGameTitle, TextView tvRule, TextView tvUser) {
    this.rootView = rootView;
    this.bgsPlatform = bgsPlatform;
    this.bgsRegion = bgsRegion;
    this.bgsRole = bgsRole;
    this.bgsServer = bgsServer;
    this.btnGameConfirm = btnGameConfirm;
    this.etGameApi = etGameApi;
    this.etGameTag = etGameTag;
    this.etRemark = etRemark;
    this.llGameApi = llGameApi;
    this.llGameTag = llGameTag;
    this.llHyld = llHyld;
    this.llRemark = llRemark;
    this.llTga = llTga;
    this.titleInclude = titleInclude;
    this.tvBindGameTitle = tvBindGameTitle;
    this.tvRule = tvRule;
    this.tvUser = tvUser;
  }

  /**
   * Runs each lookup only if the previous one found its view. Read bottom to top, the else
   * branches list the names in lookup order, and the branch reached names the first missing view.
   * Example: if ll_remark is missing, the eleven lookups before it succeed and llRemark is null,
   * so the message ends with llRemark. ll_tga, the title include and the three texts are never
   * searched.
   */
  public static ActivityGameBindingBinding bind(View view) {
    String str;
    BindGameSelector bgsPlatform = (BindGameSelector)view.findViewById(R.id.bgs_platform);
    if (bgsPlatform != null) {
      BindGameSelector bgsRegion = (BindGameSelector)view.findViewById(R.id.bgs_region);
      if (bgsRegion != null) {
        BindGameSelector bgsRole = (BindGameSelector)view.findViewById(R.id.bgs_role);
        if (bgsRole != null) {
          BindGameSelector bgsServer = (BindGameSelector)view.findViewById(R.id.bgs_server);
          if (bgsServer != null) {
            Button button = (Button)view.findViewById(R.id.btn_game_confirm);
            if (button != null) {
              EditText etGameApi = (EditText)view.findViewById(R.id.et_game_api);
              if (etGameApi != null) {
                EditText etGameTag = (EditText)view.findViewById(R.id.et_game_tag);
                if (etGameTag != null) {
                  EditText etRemark = (EditText)view.findViewById(R.id.et_remark);
                  if (etRemark != null) {
                    LinearLayout llGameApi = (LinearLayout)view.findViewById(R.id.ll_game_api);
                    if (llGameApi != null) {
                      LinearLayout llGameTag = (LinearLayout)view.findViewById(R.id.ll_game_tag);
                      if (llGameTag != null) {
                        LinearLayout llHyld = (LinearLayout)view.findViewById(R.id.ll_hyld);
                        if (llHyld != null) {
                          LinearLayout llRemark = (LinearLayout)view.findViewById(R.id.ll_remark);
                          if (llRemark != null) {
                            LinearLayout llTga = (LinearLayout)view.findViewById(R.id.ll_tga);
                            if (llTga != null) {
                              View titleView = view.findViewById(R.id.title_include);
                              if (titleView != null) {
                                // Binds the title include before the remaining text lookups; if
                                // one of those then fails, this nested binding is dropped with the
                                // rest.
                                TitleLayoutBinding titleLayoutBinding = TitleLayoutBinding.bind(titleView);
                                // Uses a literal integer ID rather than an R.id constant. When
                                // this view is missing, the message reads tvBindGameTile.
                                TextView tvBindGameTitle = (TextView)view.findViewById(2131297113);
                                if (tvBindGameTitle != null) {
                                  TextView tvRule = (TextView)view.findViewById(R.id.tv_rule);
                                  if (tvRule != null) {
                                    TextView tvUser = (TextView)view.findViewById(R.id.tv_user);
                                    if (tvUser != null)
                                      return new ActivityGameBindingBinding((LinearLayout)view, bgsPlatform, bgsRegion, bgsRole, bgsServer, button, etGameApi, etGameTag, etRemark, llGameApi, llGameTag, llHyld, llRemark, llTga, titleLayoutBinding, tvBindGameTitle, tvRule, tvUser); 
                                    str = "tvUser";
                                  } else {
                                    str = "tvRule";
                                  } 
                                } else {
                                  str = "tvBindGameTile";
                                } 
                              } else {
                                str = "titleInclude";
                              } 
                            } else {
                              str = "llTga";
                            } 
                          } else {
                            str = "llRemark";
                          } 
                        } else {
                          str = "llHyld";
                        } 
                      } else {
                        str = "llGameTag";
                      } 
                    } else {
                      str = "llGameApi";
                    } 
                  } else {
                    str = "etRemark";
                  } 
                } else {
                  str = "etGameTag";
                } 
              } else {
                str = "etGameApi";
              } 
            } else {
              str = "btnGameConfirm";
            } 
          } else {
            str = "bgsServer";
          } 
        } else {
          str = "bgsRole";
        } 
      } else {
        str = "bgsRegion";
      } 
    } else {
      str = "bgsPlatform";
    } 
    // Reached only through a failed lookup; the complete path returns inside the innermost if.
    throw new NullPointerException("Missing required view with ID: ".concat(str));
  }

  public static ActivityGameBindingBinding inflate(LayoutInflater inflater) {
    // Inflates detached with no parent, so the caller attaches getRoot itself.
    return bind(inflater.inflate(R.layout.activity_game_binding, null, false));
  }

  @Override
  public final View getRoot() {
    // Returns the LinearLayout root, the same object bind was given.
    return this.rootView;
  }
}
