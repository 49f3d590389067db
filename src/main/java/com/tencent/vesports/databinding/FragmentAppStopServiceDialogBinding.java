/*
 * Binds the fragment_app_stop_service_dialog layout, a FrameLayout root holding a background
 * ConstraintLayout, a close image, a download row with a DownloadProgressView, a ScrollView and
 * four text views. inflate forwards to inflateWithParent with no parent. inflateWithParent
 * inflates without attaching and hands the tree to bind. bind resolves nine children in a fixed
 * order and builds the instance only if every one exists, otherwise it throws naming the first
 * missing ID.
 */
package com.tencent.vesports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tencent.vesports.R;
import com.tencent.vesports.business.setting.version.widget.DownloadProgressView;

public final class FragmentAppStopServiceDialogBinding implements ViewBinding {
    public final ConstraintLayout backgroundLayout;
    public final TextView contentText;
    public final ImageView closeImage;
    public final LinearLayout downloadLayout;
    public final DownloadProgressView downloadProgress;
    public final ScrollView scrollContent;
    private final FrameLayout rootView;
    public final TextView okText;
    public final TextView titleText;
    public final TextView updatedText;

    /**
     * Arguments arrive in bind's lookup order. The four TextViews at the end map to contentText,
     * okText, titleText and updatedText, so a reordering among them would compile but swap labels.
     */
    private FragmentAppStopServiceDialogBinding(FrameLayout frameLayout, ConstraintLayout constraintLayout, ImageView imageView, LinearLayout linearLayout, DownloadProgressView downloadProgressView, ScrollView scrollView, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        this.rootView = frameLayout;
        this.backgroundLayout = constraintLayout;
        this.closeImage = imageView;
        this.downloadLayout = linearLayout;
        this.downloadProgress = downloadProgressView;
        this.scrollContent = scrollView;
        this.contentText = textView;
        this.okText = textView2;
        this.titleText = textView3;
        this.updatedText = textView4;
    }

    /**
     * Same object as getRoot, typed as FrameLayout so callers can use it without casting.
     */
    public final FrameLayout getRootLayout() {
        return this.rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    public static FragmentAppStopServiceDialogBinding inflate(LayoutInflater layoutInflater) {
        // Equivalent to inflateWithParent with a null parent. The result then has no layout params
        // derived from the root's layout_ attributes.
        return inflateWithParent(layoutInflater, null);
    }

    public static FragmentAppStopServiceDialogBinding inflateWithParent(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // attachToRoot is false, so viewGroup only lets the inflater build matching layout params
        // for the root and is never the root's parent. The caller still has to attach or return
        // the view, as a fragment does from its view creation.
        return bind(layoutInflater.inflate(R.layout.fragment_app_stop_service_dialog, viewGroup, false));
    }

    public static FragmentAppStopServiceDialogBinding bind(View view) {
        String str;
        ConstraintLayout constraintLayout = (ConstraintLayout) view.findViewById(R.id.cl_bg);
        if (constraintLayout != null) {
            ImageView imageView = (ImageView) view.findViewById(R.id.iv_close);
            if (imageView != null) {
                LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.ll_download);
                if (linearLayout != null) {
                    // The cast assumes pb_download is a DownloadProgressView or a subclass. Any
                    // other view class under that ID throws ClassCastException instead of the
                    // missing-view exception.
                    DownloadProgressView downloadProgressView = (DownloadProgressView) view.findViewById(R.id.pb_download);
                    if (downloadProgressView != null) {
                        ScrollView scrollView = (ScrollView) view.findViewById(R.id.sv_content);
                        if (scrollView != null) {
                            TextView textView = (TextView) view.findViewById(R.id.tv_content);
                            if (textView != null) {
                                TextView textView2 = (TextView) view.findViewById(R.id.tv_ok);
                                if (textView2 != null) {
                                    TextView textView3 = (TextView) view.findViewById(R.id.tv_title);
                                    if (textView3 != null) {
                                        TextView textView4 = (TextView) view.findViewById(R.id.tv_updated_text);
                                        if (textView4 != null) {
                                            // The root cast to FrameLayout runs only after all
                                            // nine lookups succeed.
                                            return new FragmentAppStopServiceDialogBinding((FrameLayout) view, constraintLayout, imageView, linearLayout, downloadProgressView, scrollView, textView, textView2, textView3, textView4);
                                        }
                                        str = "tvUpdatedText";
                                    } else {
                                        str = "tvTitle";
                                    }
                                } else {
                                    str = "tvOk";
                                }
                            } else {
                                str = "tvContent";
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
        // Only the first gap is reported. A layout missing both sv_content and tv_title ends with
        // "Missing required view with ID: svContent".
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }
}
