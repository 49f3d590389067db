/*
 * Binds the player control layout, exposing 22 child views as final fields: eight ImageViews,
 * seven TextViews, two CheckImageViews, an ImageButton, a Group, a plain View, a LinearLayout and
 * an inner ConstraintLayout. The three-argument inflate can build the tree against a parent, which
 * supplies layout params, and lets the caller decide whether to attach it. bind then walks the 22
 * ids in a fixed order inside nested checks. It returns a filled instance only when every child is
 * found; otherwise it throws with the first missing field's name. Fields are set once in the
 * constructor.
 */
package com.tencent.vesports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.tencent.vesports.R;
import com.tencent.vesports.base.view.CheckImageView;

public final class ControlViewLayoutBinding implements ViewBinding {
    public final ImageView animLoading;
    /**
     * Typed as a plain View, so bind looks it up without a cast and any element type in the layout
     * satisfies it.
     */
    public final View bottomBg;
    /**
     * A ConstraintLayout Group, a helper that references other views by id to change their
     * visibility together; it is not the parent of those views.
     */
    public final Group bottomView;
    public final ImageButton btnLiveJubao;
    public final ImageView danmaSettingIv;
    /**
     * CheckImageView comes from the app's base.view package. The lookup casts to it, so the
     * element for R.id.danma_switch_iv must be declared with that class.
     */
    public final CheckImageView danmaSwitchIv;
    public final TextView defineTv;
    public final TextView editFullscreenTv;
    /**
     * Held as an ImageView; the cast in bind follows the field type, so the element for
     * R.id.hot_word_tv must be an ImageView or a subclass.
     */
    public final ImageView hotWordTv;
    public final ImageView ivPlayCenter;
    public final CheckImageView liveControl;
    public final TextView liveStatus;
    public final TextView liveTitle;
    public final TextView nowiffPlayTv;
    public final TextView onlineNumTv;
    /**
     * An inner ConstraintLayout found by R.id.player_control_root_rl, distinct from the private
     * rootView that getRoot returns.
     */
    public final ConstraintLayout playerControlRootRl;
    public final ImageView shareIv;
    public final ImageView switchMode;
    public final LinearLayout topView;
    public final ImageView videoBack;
    public final ImageView videoScreenshot;
    public final TextView wifiPlayTipsTv;
    /**
     * The view handed to bind, cast to ConstraintLayout; it is the top of the tree.
     */
    private final ConstraintLayout rootView;

    /**
     * Twenty-three positional arguments: rootView first, then the children in the order the fields
     * are declared. Seven TextViews and eight ImageViews share types, so swapping two of them here
     * would compile and bind the wrong views.
     */
    private ControlViewLayoutBinding(ConstraintLayout constraintLayout, ImageView imageView, View view, Group group, ImageButton imageButton, ImageView imageView2, CheckImageView checkImageView, TextView textView, TextView textView2, ImageView imageView3, ImageView imageView4, CheckImageView checkImageView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, ConstraintLayout constraintLayout2, ImageView imageView5, ImageView imageView6, LinearLayout linearLayout, ImageView imageView7, ImageView imageView8, TextView textView7) {
        this.rootView = constraintLayout;
        this.animLoading = imageView;
        this.bottomBg = view;
        this.bottomView = group;
        this.btnLiveJubao = imageButton;
        this.danmaSettingIv = imageView2;
        this.danmaSwitchIv = checkImageView;
        this.defineTv = textView;
        this.editFullscreenTv = textView2;
        this.hotWordTv = imageView3;
        this.ivPlayCenter = imageView4;
        this.liveControl = checkImageView2;
        this.liveStatus = textView3;
        this.liveTitle = textView4;
        this.nowiffPlayTv = textView5;
        this.onlineNumTv = textView6;
        this.playerControlRootRl = constraintLayout2;
        this.shareIv = imageView5;
        this.switchMode = imageView6;
        this.topView = linearLayout;
        this.videoBack = imageView7;
        this.videoScreenshot = imageView8;
        this.wifiPlayTipsTv = textView7;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    public static ControlViewLayoutBinding inflate(LayoutInflater layoutInflater) {
        // Delegates with a null parent and attach false, so the view gets no parent layout params
        // and is left unattached.
        return inflate(layoutInflater, null, false);
    }

    /**
     * viewGroup may be null only when z is false; with z true and a null parent, addView is called
     * on null and throws NullPointerException.
     */
    public static ControlViewLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // The parent is passed so the inflater can build layout params from it, but attachToRoot
        // is always false here. Any attaching is done by the addView below, which keeps the
        // returned view the inflated root rather than the parent that inflate would return if
        // attachToRoot were true.
        View inflate = layoutInflater.inflate(R.layout.control_view_layout, viewGroup, false);
        if (z) {
            // Attachment happens before bind, so if a child id is missing the exception is thrown
            // after the view is already inside viewGroup, and a caller that catches it is left
            // with the view added.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Each lookup runs only after the previous one returned non-null, walking the ids from
     * anim_loading to wifi_play_tips_tv; the nesting is 22 levels deep, one per child.
     */
    public static ControlViewLayoutBinding bind(View view) {
        String str;
        ImageView imageView = (ImageView) view.findViewById(R.id.anim_loading);
        if (imageView != null) {
            View findViewById = view.findViewById(R.id.bottom_bg);
            if (findViewById != null) {
                Group group = (Group) view.findViewById(R.id.bottom_view);
                if (group != null) {
                    ImageButton imageButton = (ImageButton) view.findViewById(R.id.btn_live_jubao);
                    if (imageButton != null) {
                        ImageView imageView2 = (ImageView) view.findViewById(R.id.danma_setting_iv);
                        if (imageView2 != null) {
                            CheckImageView checkImageView = (CheckImageView) view.findViewById(R.id.danma_switch_iv);
                            if (checkImageView != null) {
                                TextView textView = (TextView) view.findViewById(R.id.define_tv);
                                if (textView != null) {
                                    TextView textView2 = (TextView) view.findViewById(R.id.edit_fullscreen_tv);
                                    if (textView2 != null) {
                                        ImageView imageView3 = (ImageView) view.findViewById(R.id.hot_word_tv);
                                        if (imageView3 != null) {
                                            ImageView imageView4 = (ImageView) view.findViewById(R.id.iv_play_center);
                                            if (imageView4 != null) {
                                                CheckImageView checkImageView2 = (CheckImageView) view.findViewById(R.id.live_control);
                                                if (checkImageView2 != null) {
                                                    TextView textView3 = (TextView) view.findViewById(R.id.live_status);
                                                    if (textView3 != null) {
                                                        TextView textView4 = (TextView) view.findViewById(R.id.live_title);
                                                        if (textView4 != null) {
                                                            TextView textView5 = (TextView) view.findViewById(R.id.nowiff_play_tv);
                                                            if (textView5 != null) {
                                                                TextView textView6 = (TextView) view.findViewById(R.id.online_num_tv);
                                                                if (textView6 != null) {
                                                                    // The search starts at view itself, because
                                                                    // View.findViewById checks the receiving view's own
                                                                    // id before its children; the root therefore matches
                                                                    // here only if it carries this id.
                                                                    ConstraintLayout constraintLayout = (ConstraintLayout) view.findViewById(R.id.player_control_root_rl);
                                                                    if (constraintLayout != null) {
                                                                        ImageView imageView5 = (ImageView) view.findViewById(R.id.share_iv);
                                                                        if (imageView5 != null) {
                                                                            ImageView imageView6 = (ImageView) view.findViewById(R.id.switch_mode);
                                                                            if (imageView6 != null) {
                                                                                LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.top_view);
                                                                                if (linearLayout != null) {
                                                                                    ImageView imageView7 = (ImageView) view.findViewById(R.id.video_back);
                                                                                    if (imageView7 != null) {
                                                                                        ImageView imageView8 = (ImageView) view.findViewById(R.id.video_screenshot);
                                                                                        if (imageView8 != null) {
                                                                                            TextView textView7 = (TextView) view.findViewById(R.id.wifi_play_tips_tv);
                                                                                            if (textView7 != null) {
                                                                                                // Reached only when all 22 lookups have succeeded.
                                                                                                // The root cast happens here, so a root that is not
                                                                                                // a ConstraintLayout throws ClassCastException only
                                                                                                // after every child has been found.
                                                                                                return new ControlViewLayoutBinding((ConstraintLayout) view, imageView, findViewById, group, imageButton, imageView2, checkImageView, textView, textView2, imageView3, imageView4, checkImageView2, textView3, textView4, textView5, textView6, constraintLayout, imageView5, imageView6, linearLayout, imageView7, imageView8, textView7);
                                                                                            }
                                                                                            // Each else branch records the field name of the
                                                                                            // failing lookup. The string is a literal, so
                                                                                            // renaming a field without editing its string leaves
                                                                                            // the old name in the error.
                                                                                            str = "wifiPlayTipsTv";
                                                                                        } else {
                                                                                            str = "videoScreenshot";
                                                                                        }
                                                                                    } else {
                                                                                        str = "videoBack";
                                                                                    }
                                                                                } else {
                                                                                    str = "topView";
                                                                                }
                                                                            } else {
                                                                                str = "switchMode";
                                                                            }
                                                                        } else {
                                                                            str = "shareIv";
                                                                        }
                                                                    } else {
                                                                        str = "playerControlRootRl";
                                                                    }
                                                                } else {
                                                                    str = "onlineNumTv";
                                                                }
                                                            } else {
                                                                str = "nowiffPlayTv";
                                                            }
                                                        } else {
                                                            str = "liveTitle";
                                                        }
                                                    } else {
                                                        str = "liveStatus";
                                                    }
                                                } else {
                                                    str = "liveControl";
                                                }
                                            } else {
                                                str = "ivPlayCenter";
                                            }
                                        } else {
                                            str = "hotWordTv";
                                        }
                                    } else {
                                        str = "editFullscreenTv";
                                    }
                                } else {
                                    str = "defineTv";
                                }
                            } else {
                                str = "danmaSwitchIv";
                            }
                        } else {
                            str = "danmaSettingIv";
                        }
                    } else {
                        str = "btnLiveJubao";
                    }
                } else {
                    str = "bottomView";
                }
            } else {
                str = "bottomBg";
            }
        } else {
            str = "animLoading";
        }
        // Only the earliest missing view is reported. If both R.id.live_title and R.id.share_iv
        // are absent, liveStatus and every lookup before it pass, liveTitle fails, and the message
        // reads "Missing required view with ID: liveTitle".
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }
}
