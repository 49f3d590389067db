/*
 * Maps the activity_live_playing layout onto sixteen typed fields, several of them app-specific
 * view classes such as VideoPlayView, ControllerView, LiveBottomView and VolumeOrLightSetView.
 * inflate builds the layout with no parent and passes the root to bind. bind fetches each view by
 * id in field order and hands them to the private constructor, or throws at the first id it cannot
 * find. Because the casts name those exact classes, bind also depends on the layout declaring
 * compatible classes under the matching ids. getRoot returns the outer ConstraintLayout.
 */
package com.tencent.vesports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tencent.smtt.sdk.WebView;
import com.tencent.vesports.R;
import com.tencent.vesports.base.view.CodeEditText;
import com.tencent.vesports.business.live.bottom.LiveBottomView;
import com.tencent.vesports.business.live.control.ControllerView;
import com.tencent.vesports.business.live.player.VideoPlayView;
import com.tencent.vesports.business.live.view.VolumeOrLightSetView;

public final class ActivityLivePlayingBinding implements ViewBinding {
    /**
     * WebView from the com.tencent.smtt.sdk package, not android.webkit.WebView; bind casts to
     * this class, so the layout must use it under background_webview.
     */
    public final WebView backgroundWebview;
    public final ImageFilterView blurImg;
    public final ControllerView controllerView;
    public final TextView errorHint;
    public final CodeEditText keyInput;
    public final LiveBottomView liveBottom;
    /**
     * A nested ConstraintLayout found by id, distinct from rootView; tokenContainer is another
     * such child, while rootView is the view bind received.
     */
    public final ConstraintLayout liveContainer;
    public final TextView liveStatus;
    public final TextView onlineNumText;
    /**
     * Private root kept for getRoot; it is the view passed to bind, not one looked up by id.
     */
    private final ConstraintLayout rootView;
    public final ConstraintLayout tokenContainer;
    public final TextView tokenLiveTitle;
    public final TextView tokenTitle;
    public final ImageView tokenVideoBack;
    public final LinearLayout topView;
    public final VideoPlayView videoView;
    public final VolumeOrLightSetView volumeLightSetView;

    /**
     * Several TextView and ConstraintLayout parameters sit next to each other, so bind must pass
     * them in exactly this order; a swap compiles and binds the wrong view.
     */
    private ActivityLivePlayingBinding(ConstraintLayout rootView, WebView backgroundWebview, ImageFilterView blurImg, ControllerView controllerView, TextView errorHint, CodeEditText keyInput, LiveBottomView liveBottom, ConstraintLayout liveContainer, TextView liveStatus, TextView onlineNumText, ConstraintLayout tokenContainer, TextView tokenLiveTitle, TextView tokenTitle, ImageView tokenVideoBack, LinearLayout topView, VideoPlayView videoView, VolumeOrLightSetView volumeLightSetView) {
        this.rootView = rootView;
        this.backgroundWebview = backgroundWebview;
        this.blurImg = blurImg;
        this.controllerView = controllerView;
        this.errorHint = errorHint;
        this.keyInput = keyInput;
        this.liveBottom = liveBottom;
        this.liveContainer = liveContainer;
        this.liveStatus = liveStatus;
        this.onlineNumText = onlineNumText;
        this.tokenContainer = tokenContainer;
        this.tokenLiveTitle = tokenLiveTitle;
        this.tokenTitle = tokenTitle;
        this.tokenVideoBack = tokenVideoBack;
        this.topView = topView;
        this.videoView = videoView;
        this.volumeLightSetView = volumeLightSetView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    public static ActivityLivePlayingBinding inflate(LayoutInflater inflater) {
        // Inflates with a null parent and attachToRoot false, leaving the root for the caller to
        // attach.
        return bind(inflater.inflate(R.layout.activity_live_playing, null, false));
    }

    /**
     * Runs sixteen nested lookups in field order, and the first null stops the walk, so later ids
     * are not searched. Each cast runs before its null check, so an id bound to a view of an
     * incompatible class throws ClassCastException instead of the NullPointerException at the end.
     */
    public static ActivityLivePlayingBinding bind(View rootView) {
        String missingId;
        WebView background_webview = (WebView) rootView.findViewById(R.id.background_webview);
        if (background_webview != null) {
            ImageFilterView blur_img = (ImageFilterView) rootView.findViewById(R.id.blur_img);
            if (blur_img != null) {
                ControllerView controller_view = (ControllerView) rootView.findViewById(R.id.controller_view);
                if (controller_view != null) {
                    TextView error_hint = (TextView) rootView.findViewById(R.id.error_hint);
                    if (error_hint != null) {
                        // Same CodeEditText input class as in the identity privacy layout, found
                        // here under key_input.
                        CodeEditText key_input = (CodeEditText) rootView.findViewById(R.id.key_input);
                        if (key_input != null) {
                            LiveBottomView live_bottom = (LiveBottomView) rootView.findViewById(R.id.live_bottom);
                            if (live_bottom != null) {
                                // Searched from the root like every other id, so views nested
                                // inside this container are found directly by their own ids.
                                ConstraintLayout live_container = (ConstraintLayout) rootView.findViewById(R.id.live_container);
                                if (live_container != null) {
                                    TextView live_status = (TextView) rootView.findViewById(R.id.live_status);
                                    if (live_status != null) {
                                        TextView online_num_text = (TextView) rootView.findViewById(R.id.online_num_text);
                                        if (online_num_text != null) {
                                            ConstraintLayout token_container = (ConstraintLayout) rootView.findViewById(R.id.token_container);
                                            if (token_container != null) {
                                                TextView token_live_title = (TextView) rootView.findViewById(R.id.token_live_title);
                                                if (token_live_title != null) {
                                                    TextView token_title = (TextView) rootView.findViewById(R.id.token_title);
                                                    if (token_title != null) {
                                                        ImageView token_video_back = (ImageView) rootView.findViewById(R.id.token_video_back);
                                                        if (token_video_back != null) {
                                                            LinearLayout top_view = (LinearLayout) rootView.findViewById(R.id.top_view);
                                                            if (top_view != null) {
                                                                VideoPlayView video_view = (VideoPlayView) rootView.findViewById(R.id.video_view);
                                                                if (video_view != null) {
                                                                    VolumeOrLightSetView volume_light_set_view = (VolumeOrLightSetView) rootView.findViewById(R.id.volume_light_set_view);
                                                                    if (volume_light_set_view != null) {
                                                                        // Reached only after all sixteen views are non-null;
                                                                        // the root is then cast to ConstraintLayout, and
                                                                        // another root class throws ClassCastException.
                                                                        return new ActivityLivePlayingBinding((ConstraintLayout) rootView, background_webview, blur_img, controller_view, error_hint, key_input, live_bottom, live_container, live_status, online_num_text, token_container, token_live_title, token_title, token_video_back, top_view, video_view, volume_light_set_view);
                                                                    }
                                                                    // Reported names are the field-style forms of the
                                                                    // ids; for example, volume_light_set_view becomes
                                                                    // volumeLightSetView.
                                                                    missingId = "volumeLightSetView";
                                                                } else {
                                                                    missingId = "videoView";
                                                                }
                                                            } else {
                                                                missingId = "topView";
                                                            }
                                                        } else {
                                                            missingId = "tokenVideoBack";
                                                        }
                                                    } else {
                                                        missingId = "tokenTitle";
                                                    }
                                                } else {
                                                    missingId = "tokenLiveTitle";
                                                }
                                            } else {
                                                missingId = "tokenContainer";
                                            }
                                        } else {
                                            missingId = "onlineNumText";
                                        }
                                    } else {
                                        missingId = "liveStatus";
                                    }
                                } else {
                                    missingId = "liveContainer";
                                }
                            } else {
                                missingId = "liveBottom";
                            }
                        } else {
                            missingId = "keyInput";
                        }
                    } else {
                        missingId = "errorHint";
                    }
                } else {
                    missingId = "controllerView";
                }
            } else {
                missingId = "blurImg";
            }
        } else {
            missingId = "backgroundWebview";
        }
        // Example: a layout lacking both live_status and video_view fails with Missing required
        // view with ID: liveStatus, because live_status is checked first.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
