/*
 * Binds the full danmu settings panel: two RadioGroups of three RadioButtons each, a SeekBar with
 * its label and value TextViews, three more label TextViews and an inner RelativeLayout, all under
 * a RelativeLayout root. inflate builds the tree with no parent and calls bind, which looks up
 * fifteen children by ID in a fixed order, one nested null check per lookup, and constructs the
 * binding only when every one is found. Any gap ends in a single NullPointerException naming the
 * first missing ID; callers then work with the controls through the public fields.
 */
package com.tencent.vesports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.tencent.vesports.R;

public final class TgaViewDanmuSettingFullLayoutBinding implements ViewBinding {
    /**
     * Field declaration order differs from constructor parameter order; the constructor assigns by
     * position, so a new view must go into the matching parameter slot in both the constructor and
     * the call in bind.
     */
    public final SeekBar alphaSeekBar;
    public final TextView alphaLabel;
    public final TextView alphaValue;
    /**
     * Holds whatever findViewById returns for root_view, while rootView is the view given to bind;
     * the two are the same object only if the top view itself carries that ID.
     */
    public final RelativeLayout contentRoot;
    public final RadioButton danmuPosition1;
    public final RadioButton danmuPosition2;
    public final RadioButton danmuPosition3;
    public final RadioButton danmuSize1;
    public final RadioButton danmuSize2;
    public final RadioButton danmuSize3;
    public final TextView lightLabel;
    public final TextView positionLabel;
    public final RadioGroup positionGroup;
    public final TextView sizeLabel;
    public final RadioGroup sizeGroup;
    private final RelativeLayout rootView;

    /**
     * Parameters follow bind's lookup order: six RadioButtons (three positions, then three sizes),
     * two RadioGroups (position, then size), the inner RelativeLayout, the SeekBar, then five
     * TextViews (alpha label, alpha value, position, size, light). Swapping two same-typed
     * arguments still compiles but wires the wrong widget to a field.
     */
    private TgaViewDanmuSettingFullLayoutBinding(RelativeLayout relativeLayout, RadioButton radioButton, RadioButton radioButton2, RadioButton radioButton3, RadioButton radioButton4, RadioButton radioButton5, RadioButton radioButton6, RadioGroup radioGroup, RadioGroup radioGroup2, RelativeLayout relativeLayout2, SeekBar seekBar, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5) {
        this.rootView = relativeLayout;
        this.danmuPosition1 = radioButton;
        this.danmuPosition2 = radioButton2;
        this.danmuPosition3 = radioButton3;
        this.danmuSize1 = radioButton4;
        this.danmuSize2 = radioButton5;
        this.danmuSize3 = radioButton6;
        this.positionGroup = radioGroup;
        this.sizeGroup = radioGroup2;
        this.contentRoot = relativeLayout2;
        this.alphaSeekBar = seekBar;
        this.alphaLabel = textView;
        this.alphaValue = textView2;
        this.positionLabel = textView3;
        this.sizeLabel = textView4;
        this.lightLabel = textView5;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    /**
     * Passes a null root, so the top RelativeLayout's layout attributes are not applied until it
     * is added to a container.
     */
    public static TgaViewDanmuSettingFullLayoutBinding inflate(LayoutInflater from) {
        return bind(from.inflate(R.layout.tga_view_danmu_setting_full_layout, null, false));
    }

    public static TgaViewDanmuSettingFullLayoutBinding bind(View view) {
        String str;
        // Each lookup runs only after the previous one succeeded; findViewById searches the whole
        // subtree, so the RadioButtons are found whether they are direct children of their groups
        // or nested deeper.
        RadioButton radioButton = (RadioButton) view.findViewById(R.id.danmu_setting_position1);
        if (radioButton != null) {
            RadioButton radioButton2 = (RadioButton) view.findViewById(R.id.danmu_setting_position2);
            if (radioButton2 != null) {
                RadioButton radioButton3 = (RadioButton) view.findViewById(R.id.danmu_setting_position3);
                if (radioButton3 != null) {
                    RadioButton radioButton4 = (RadioButton) view.findViewById(R.id.danmu_setting_size1);
                    if (radioButton4 != null) {
                        RadioButton radioButton5 = (RadioButton) view.findViewById(R.id.danmu_setting_size2);
                        if (radioButton5 != null) {
                            RadioButton radioButton6 = (RadioButton) view.findViewById(R.id.danmu_setting_size3);
                            if (radioButton6 != null) {
                                // The groups are looked up after their buttons, and the binding
                                // does not check that the buttons actually sit inside these
                                // groups.
                                RadioGroup radioGroup = (RadioGroup) view.findViewById(R.id.rg_dan_mu_position);
                                if (radioGroup != null) {
                                    RadioGroup radioGroup2 = (RadioGroup) view.findViewById(R.id.rg_dan_mu_size);
                                    if (radioGroup2 != null) {
                                        // The cast fixes root_view to RelativeLayout; a different
                                        // widget type there throws ClassCastException before the
                                        // remaining lookups run.
                                        RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.root_view);
                                        if (relativeLayout != null) {
                                            SeekBar seekBar = (SeekBar) view.findViewById(R.id.sb_dan_mu_alpha);
                                            if (seekBar != null) {
                                                TextView textView = (TextView) view.findViewById(R.id.tv_dan_mu_alpha);
                                                if (textView != null) {
                                                    TextView textView2 = (TextView) view.findViewById(R.id.tv_dan_mu_alpha_value);
                                                    if (textView2 != null) {
                                                        TextView textView3 = (TextView) view.findViewById(R.id.tv_dan_mu_position);
                                                        if (textView3 != null) {
                                                            TextView textView4 = (TextView) view.findViewById(R.id.tv_dan_mu_size);
                                                            if (textView4 != null) {
                                                                TextView textView5 = (TextView) view.findViewById(R.id.tv_light);
                                                                if (textView5 != null) {
                                                                    // The outer view is cast to RelativeLayout only
                                                                    // here, after all fifteen lookups succeed, so a
                                                                    // wrong root type shows up as ClassCastException
                                                                    // rather than a missing-ID error.
                                                                    return new TgaViewDanmuSettingFullLayoutBinding((RelativeLayout) view, radioButton, radioButton2, radioButton3, radioButton4, radioButton5, radioButton6, radioGroup, radioGroup2, relativeLayout, seekBar, textView, textView2, textView3, textView4, textView5);
                                                                }
                                                                str = "tvLight";
                                                            } else {
                                                                str = "tvDanMuSize";
                                                            }
                                                        } else {
                                                            str = "tvDanMuPosition";
                                                        }
                                                    } else {
                                                        str = "tvDanMuAlphaValue";
                                                    }
                                                } else {
                                                    str = "tvDanMuAlpha";
                                                }
                                            } else {
                                                str = "sbDanMuAlpha";
                                            }
                                        } else {
                                            // Names the root_view ID searched for contentRoot, not
                                            // the private rootView field.
                                            str = "rootView";
                                        }
                                    } else {
                                        str = "rgDanMuSize";
                                    }
                                } else {
                                    str = "rgDanMuPosition";
                                }
                            } else {
                                str = "danmuSettingSize3";
                            }
                        } else {
                            str = "danmuSettingSize2";
                        }
                    } else {
                        str = "danmuSettingSize1";
                    }
                } else {
                    str = "danmuSettingPosition3";
                }
            } else {
                str = "danmuSettingPosition2";
            }
        } else {
            str = "danmuSettingPosition1";
        }
        // The message holds exactly one name: if tv_dan_mu_alpha and tv_light are both missing,
        // lookups stop at the alpha label and the text ends in tvDanMuAlpha.
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }
}
