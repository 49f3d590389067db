/*
 * Binds the version-update dialog layout: a FrameLayout root with a ConstraintLayout background
 * panel, a close icon, a scrollable content area, title and update-note texts, "later" and
 * "update" texts, and a download row that holds a DownloadProgressView. inflate builds the tree
 * without a parent and bind resolves all ten children in one pass. The dialog code then gets them
 * as final, non-null fields.
 */
package com.tencent.vesports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tencent.vesports.R;
import com.tencent.vesports.business.setting.version.widget.DownloadProgressView;

public final class FragmentVersionUpdateDialogBinding implements ViewBinding {
    /**
     * The panel inside the root; rootView is the outer FrameLayout around it, so sizing the dialog
     * and styling the panel act on different views.
     */
    public final ConstraintLayout clBg;
    public final ImageView ivClose;
    public final LinearLayout llDownload;
    /**
     * Typed as the app's DownloadProgressView, which bind casts to, so the layout element must be
     * that class.
     */
    public final DownloadProgressView pbDownload;
    private final FrameLayout rootView;
    /**
     * Held separately from tvUpdateContent, so callers can scroll the content area while setting
     * text on the TextView.
     */
    public final ScrollView svContent;
    public final TextView tvLater;
    public final TextView tvTitle;
    public final TextView tvUpdate;
    public final TextView tvUpdateContent;
    public final TextView tvUpdatedText;

    /**
     * Five TextView parameters in a row (later, title, update, update content, updated text); a
     * swapped pair would compile but bind the wrong view, so keep this order matched to the call
     * in bind.
     */
    private FragmentVersionUpdateDialogBinding(FrameLayout frameLayout, ConstraintLayout constraintLayout, ImageView imageView, LinearLayout linearLayout, DownloadProgressView downloadProgressView, ScrollView scrollView, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5) {
        this.rootView = frameLayout;
        this.clBg = constraintLayout;
        this.ivClose = imageView;
        this.llDownload = linearLayout;
        this.pbDownload = downloadProgressView;
        this.svContent = scrollView;
        this.tvLater = textView;
        this.tvTitle = textView2;
        this.tvUpdate = textView3;
        this.tvUpdateContent = textView4;
        this.tvUpdatedText = textView5;
    }

    /**
     * Returns plain View; the concrete root is a FrameLayout.
     */
    @Override
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * Inflated with a null parent and attachToRoot false, so the root's layout_ params are not
     * applied until the dialog places the view in its own container.
     */
    public static FragmentVersionUpdateDialogBinding inflate(LayoutInflater layoutInflater) {
        return bind(layoutInflater.inflate(R.layout.fragment_version_update_dialog, null, false));
    }

    /**
     * Lookups follow the constructor's parameter order and stop at the first missing id; e.g. a
     * missing pb_download yields a message ending in "pbDownload", and the scroll view and text
     * views are never searched.
     */
    public static FragmentVersionUpdateDialogBinding bind(View view) {
        String str;
        ConstraintLayout constraintLayout = (ConstraintLayout) view.findViewById(R.id.cl_bg);
        if (constraintLayout != null) {
            ImageView imageView = (ImageView) view.findViewById(R.id.iv_close);
            if (imageView != null) {
                LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.ll_download);
                if (linearLayout != null) {
                    DownloadProgressView downloadProgressView = (DownloadProgressView) view.findViewById(R.id.pb_download);
                    if (downloadProgressView != null) {
                        ScrollView scrollView = (ScrollView) view.findViewById(R.id.sv_content);
                        if (scrollView != null) {
                            TextView textView = (TextView) view.findViewById(R.id.tv_later);
                            if (textView != null) {
                                TextView textView2 = (TextView) view.findViewById(R.id.tv_title);
                                if (textView2 != null) {
                                    TextView textView3 = (TextView) view.findViewById(R.id.tv_update);
                                    if (textView3 != null) {
                                        TextView textView4 = (TextView) view.findViewById(R.id.tv_update_content);
                                        if (textView4 != null) {
                                            TextView textView5 = (TextView) view.findViewById(R.id.tv_updated_text);
                                            if (textView5 != null) {
                                                // Reached only when all ten lookups succeeded; the
                                                // root must also be a FrameLayout or this cast
                                                // throws.
                                                return new FragmentVersionUpdateDialogBinding((FrameLayout) view, constraintLayout, imageView, linearLayout, downloadProgressView, scrollView, textView, textView2, textView3, textView4, textView5);
                                            }
                                            str = "tvUpdatedText";
                                        } else {
                                            str = "tvUpdateContent";
                                        }
                                    } else {
                                        str = "tvUpdate";
                                    }
                                } else {
                                    str = "tvTitle";
                                }
                            } else {
                                str = "tvLater";
                            }
                        } else {
                            str = "svContent";
                        }
                    } else {
                        str = "pbDownload";
                    }
                } else {
                    str = "llDownload";
                }
            } else {
                str = "ivClose";
            }
        } else {
            str = "clBg";
        }
        // str is set in exactly one else branch, so the message names only the first id that bind
        // found missing.
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }
}
