/*
 * Holds typed references to the sixteen child views of the control_view_layout_full layout, plus
 * its ConstraintLayout root, so callers can reach each view without their own lookups. A caller
 * either calls inflate, which builds the layout with no parent and passes it to bind, or calls
 * bind on a view tree it already has. bind looks up each required id in a fixed order and throws a
 * NullPointerException naming the first field it cannot fill. It reaches the private constructor
 * only when every lookup succeeds, so each public field of a returned instance is non-null.
 */
package com.tencent.vesports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.tencent.vesports.R;
import com.tencent.vesports.base.view.CheckImageView;

/**
 * Instances cannot change: every field is final and set once in the private constructor, and bind
 * or inflate are the only ways to create one.
 */
public final class ControlViewLayoutFullBinding implements ViewBinding {
    /**
     * The view passed to bind itself, not a child found by id; it is exposed only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * Held as a plain View: bind does not cast this lookup, so any widget type with the bottom_bg
     * id is accepted.
     */
    @NonNull
    public final View bottomBg;
    /**
     * A Group from the ConstraintLayout library, which applies its visibility to the views it
     * references; bind looks it up and requires it like any other child.
     */
    @NonNull
    public final Group bottomView;
    @NonNull
    public final ImageButton btnLiveJubao;
    @NonNull
    public final ImageView danmaSettingIv;
    /**
     * danmaSwitchIv and liveControl use the app's CheckImageView type. bind casts to that type, so
     * a different widget under these ids throws ClassCastException instead of the
     * NullPointerException used for absent views.
     */
    @NonNull
    public final CheckImageView danmaSwitchIv;
    @NonNull
    public final TextView defineTv;
    @NonNull
    public final TextView editFullscreenTv;
    @NonNull
    public final ImageView hotWordTv;
    @NonNull
    public final CheckImageView liveControl;
    @NonNull
    public final TextView liveStatus;
    @NonNull
    public final TextView liveTitle;
    /**
     * Found by id inside the tree, unlike rootView, which is the view handed to bind; the two are
     * separate fields even though both are ConstraintLayouts.
     */
    @NonNull
    public final ConstraintLayout playerControlRootRl;
    @NonNull
    public final ImageView shareIv;
    @NonNull
    public final ImageView switchMode;
    @NonNull
    public final LinearLayout topView;
    @NonNull
    public final ImageView videoBack;

    /**
     * Parameter order must match the call in bind. Several parameters share a type (five
     * ImageViews, four TextViews, two ConstraintLayouts, two CheckImageViews), so swapping two of
     * them still compiles but wires the wrong views.
     */
    private ControlViewLayoutFullBinding(@NonNull ConstraintLayout constraintLayout, @NonNull View view, @NonNull Group group, @NonNull ImageButton imageButton, @NonNull ImageView imageView, @NonNull CheckImageView checkImageView, @NonNull TextView textView, @NonNull TextView textView2, @NonNull ImageView imageView2, @NonNull CheckImageView checkImageView2, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull ConstraintLayout constraintLayout2, @NonNull ImageView imageView3, @NonNull ImageView imageView4, @NonNull LinearLayout linearLayout, @NonNull ImageView imageView5) {
        this.rootView = constraintLayout;
        this.bottomBg = view;
        this.bottomView = group;
        this.btnLiveJubao = imageButton;
        this.danmaSettingIv = imageView;
        this.danmaSwitchIv = checkImageView;
        this.defineTv = textView;
        this.editFullscreenTv = textView2;
        this.hotWordTv = imageView2;
        this.liveControl = checkImageView2;
        this.liveStatus = textView3;
        this.liveTitle = textView4;
        this.playerControlRootRl = constraintLayout2;
        this.shareIv = imageView3;
        this.switchMode = imageView4;
        this.topView = linearLayout;
        this.videoBack = imageView5;
    }

    /**
     * Returns the same object that was passed to bind, typed as View as the ViewBinding interface
     * requires.
     */
    @NonNull
    @Override
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ControlViewLayoutFullBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Because the parent is null and attachToRoot is false, the root's layout_ attributes have
        // no parent to build LayoutParams from. The returned root is not attached anywhere, so the
        // caller must add it to a window or container.
        return bind(layoutInflater.inflate(R.layout.control_view_layout_full, null, false));
    }

    @NonNull
    public static ControlViewLayoutFullBinding bind(@NonNull View view) {
        // Set by whichever else branch runs to the field name of the first failed lookup; control
        // then falls through to the single throw at the end.
        String str;
        // Each nested check runs only if the previous view was found, so the lookup order decides
        // which name the error reports. For example, if both top_view and video_back are absent,
        // the top_view check fails first and the message names topView.
        View findViewById = view.findViewById(R.id.bottom_bg);
        if (findViewById != null) {
            Group group = (Group) view.findViewById(R.id.bottom_view);
            if (group != null) {
                ImageButton imageButton = (ImageButton) view.findViewById(R.id.btn_live_jubao);
                if (imageButton != null) {
                    ImageView imageView = (ImageView) view.findViewById(R.id.danma_setting_iv);
                    if (imageView != null) {
                        CheckImageView checkImageView = (CheckImageView) view.findViewById(R.id.danma_switch_iv);
                        if (checkImageView != null) {
                            TextView textView = (TextView) view.findViewById(R.id.define_tv);
                            if (textView != null) {
                                TextView textView2 = (TextView) view.findViewById(R.id.edit_fullscreen_tv);
                                if (textView2 != null) {
                                    ImageView imageView2 = (ImageView) view.findViewById(R.id.hot_word_tv);
                                    if (imageView2 != null) {
                                        CheckImageView checkImageView2 = (CheckImageView) view.findViewById(R.id.live_control);
                                        if (checkImageView2 != null) {
                                            TextView textView3 = (TextView) view.findViewById(R.id.live_status);
                                            if (textView3 != null) {
                                                TextView textView4 = (TextView) view.findViewById(R.id.live_title);
                                                if (textView4 != null) {
                                                    ConstraintLayout constraintLayout = (ConstraintLayout) view.findViewById(R.id.player_control_root_rl);
                                                    if (constraintLayout != null) {
                                                        ImageView imageView3 = (ImageView) view.findViewById(R.id.share_iv);
                                                        if (imageView3 != null) {
                                                            ImageView imageView4 = (ImageView) view.findViewById(R.id.switch_mode);
                                                            if (imageView4 != null) {
                                                                LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.top_view);
                                                                if (linearLayout != null) {
                                                                    ImageView imageView5 = (ImageView) view.findViewById(R.id.video_back);
                                                                    if (imageView5 != null) {
                                                                        // The root cast needs the view passed to bind to be
                                                                        // a ConstraintLayout itself; otherwise it throws
                                                                        // ClassCastException even after all sixteen children
                                                                        // were found.
                                                                        return new ControlViewLayoutFullBinding((ConstraintLayout) view, findViewById, group, imageButton, imageView, checkImageView, textView, textView2, imageView2, checkImageView2, textView3, textView4, constraintLayout, imageView3, imageView4, linearLayout, imageView5);
                                                                    }
                                                                    // Reached only when all fifteen earlier lookups
                                                                    // succeeded and video_back alone is absent.
                                                                    str = "videoBack";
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
                                                    str = "liveTitle";
                                                }
                                            } else {
                                                str = "liveStatus";
                                            }
                                        } else {
                                            str = "liveControl";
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
        // The message carries the binding field name, such as "videoBack", not the snake_case id
        // used in R.id, such as video_back. Use the latter when searching the layout file.
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }
}
