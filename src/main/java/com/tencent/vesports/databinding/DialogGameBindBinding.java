/*
 * Binds the dialog_game_bind layout: twelve required child views and its ConstraintLayout root are
 * looked up once and kept in final fields. inflate builds the layout with no parent and passes it
 * to bind. bind checks each id in a fixed nested order and throws a NullPointerException naming
 * the first field it cannot fill. Only when every lookup succeeds does it call the private
 * constructor, so each field of a returned instance is non-null.
 */
package com.tencent.vesports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tencent.vesports.R;

public final class DialogGameBindBinding implements ViewBinding {
    /**
     * clBg and clUserInfo are ConstraintLayouts found by id inside the tree. They are separate
     * from rootView, which is the view handed to bind.
     */
    @NonNull
    public final ConstraintLayout clBg;
    @NonNull
    public final ConstraintLayout clUserInfo;
    @NonNull
    public final ImageView ivAvatar;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final ImageView ivType;
    @NonNull
    public final LinearLayout llContent;
    /**
     * The view passed to bind, cast to ConstraintLayout, and the value getRoot returns.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView tvBind;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvCurBind;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvUserName;

    /**
     * The first of the three ConstraintLayout parameters is the root, the next two are clBg and
     * clUserInfo. With six TextViews and three ImageViews as well, reordering same-typed arguments
     * compiles but wires the wrong views.
     */
    private DialogGameBindBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout2, @NonNull ConstraintLayout constraintLayout3, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull LinearLayout linearLayout, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textView6) {
        this.rootView = constraintLayout;
        this.clBg = constraintLayout2;
        this.clUserInfo = constraintLayout3;
        this.ivAvatar = imageView;
        this.ivClose = imageView2;
        this.ivType = imageView3;
        this.llContent = linearLayout;
        this.tvBind = textView;
        this.tvCancel = textView2;
        this.tvContent = textView3;
        this.tvCurBind = textView4;
        this.tvTitle = textView5;
        this.tvUserName = textView6;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogGameBindBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With a null parent and attachToRoot false, the returned root is not attached and its
        // layout_ attributes are not applied; the caller must attach it.
        return bind(layoutInflater.inflate(R.layout.dialog_game_bind, null, false));
    }

    @NonNull
    public static DialogGameBindBinding bind(@NonNull View view) {
        // Set by the else branch of the first lookup that fails, then used in the single throw at
        // the end.
        String str;
        // Lookups nest in field order, and each runs only if all earlier ones succeeded. For
        // example, if iv_type and tv_bind are both absent, the iv_type check fails first, the
        // message names ivType, and the remaining six lookups are skipped.
        ConstraintLayout constraintLayout = (ConstraintLayout) view.findViewById(R.id.cl_bg);
        if (constraintLayout != null) {
            ConstraintLayout constraintLayout2 = (ConstraintLayout) view.findViewById(R.id.cl_user_info);
            if (constraintLayout2 != null) {
                ImageView imageView = (ImageView) view.findViewById(R.id.iv_avatar);
                if (imageView != null) {
                    ImageView imageView2 = (ImageView) view.findViewById(R.id.iv_close);
                    if (imageView2 != null) {
                        ImageView imageView3 = (ImageView) view.findViewById(R.id.iv_type);
                        if (imageView3 != null) {
                            LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.ll_content);
                            if (linearLayout != null) {
                                TextView textView = (TextView) view.findViewById(R.id.tv_bind);
                                if (textView != null) {
                                    TextView textView2 = (TextView) view.findViewById(R.id.tv_cancel);
                                    if (textView2 != null) {
                                        TextView textView3 = (TextView) view.findViewById(R.id.tv_content);
                                        if (textView3 != null) {
                                            TextView textView4 = (TextView) view.findViewById(R.id.tv_cur_bind);
                                            if (textView4 != null) {
                                                TextView textView5 = (TextView) view.findViewById(R.id.tv_title);
                                                if (textView5 != null) {
                                                    TextView textView6 = (TextView) view.findViewById(R.id.tv_user_name);
                                                    if (textView6 != null) {
                                                        // Throws ClassCastException if the view passed to
                                                        // bind is not a ConstraintLayout, even after all
                                                        // twelve children were found.
                                                        return new DialogGameBindBinding((ConstraintLayout) view, constraintLayout, constraintLayout2, imageView, imageView2, imageView3, linearLayout, textView, textView2, textView3, textView4, textView5, textView6);
                                                    }
                                                    // Reached only when all eleven earlier lookups
                                                    // succeeded and tv_user_name alone is absent.
                                                    str = "tvUserName";
                                                } else {
                                                    str = "tvTitle";
                                                }
                                            } else {
                                                str = "tvCurBind";
                                            }
                                        } else {
                                            str = "tvContent";
                                        }
                                    } else {
                                        str = "tvCancel";
                                    }
                                } else {
                                    str = "tvBind";
                                }
                            } else {
                                str = "llContent";
                            }
                        } else {
                            str = "ivType";
                        }
                    } else {
                        str = "ivClose";
                    }
                } else {
                    str = "ivAvatar";
                }
            } else {
                str = "clUserInfo";
            }
        } else {
            str = "clBg";
        }
        // The message names the camelCase field, such as "tvCurBind", rather than the snake_case
        // id, such as tv_cur_bind.
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }
}
