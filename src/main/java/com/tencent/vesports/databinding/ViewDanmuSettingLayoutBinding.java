/*
 * Holds typed references to the views of the view_danmu_setting_layout layout, so callers can
 * reach its radio buttons, radio groups, seek bars and labels without repeated lookups. A caller
 * either calls inflate, which builds the layout detached from any parent and passes it to bind, or
 * calls bind directly on a view tree it already has. bind resolves each required child by id in a
 * fixed order and stops at the first one that is absent, so a binding object exists only when all
 * twenty lookups succeeded. The references never change after construction, and getRoot returns
 * the top-level view the tree was bound from.
 */
package com.tencent.vesports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tencent.vesports.R;

/**
 * Implements ViewBinding, so code that only knows that interface can still get the layout's
 * top-level view through getRoot.
 */
public final class ViewDanmuSettingLayoutBinding implements ViewBinding {
    /**
     * The three position buttons and the three size buttons are each held individually, alongside
     * the groups in rgDanMuPosition and rgDanMuSize, so callers can address one option directly.
     */
    public final RadioButton danmuSettingPosition1;

    public final RadioButton danmuSettingPosition2;

    public final RadioButton danmuSettingPosition3;

    public final RadioButton danmuSettingSize1;

    public final RadioButton danmuSettingSize2;

    public final RadioButton danmuSettingSize3;

    /**
     * Kept as plain View with no widget subtype, because bind only requires that these ids
     * resolve.
     */
    public final View line1;

    public final View line2;

    public final View line3;

    /**
     * Found by id like the buttons; bind does not check that the radio buttons above are children
     * of these groups.
     */
    public final RadioGroup rgDanMuPosition;

    public final RadioGroup rgDanMuSize;

    /**
     * The view passed to bind, cast to ConstraintLayout; getRoot returns this field, not the
     * public rootView below.
     */
    private final ConstraintLayout root;

    /**
     * A separate lookup of the id root_view inside the tree. Because findViewById also tests the
     * view it is called on, this can be the same object as root when the top-level view carries
     * that id.
     */
    public final ConstraintLayout rootView;

    /**
     * bind sets no range, progress or listener on either seek bar, so those come from the layout
     * or from callers.
     */
    public final SeekBar sbDanMuAlpha;

    public final SeekBar sbLight;

    /**
     * bind only stores these six text views, so keeping tvDanMuAlphaValue or tvLightValue in step
     * with a seek bar's progress is left to callers.
     */
    public final TextView tvDanMuAlpha;

    public final TextView tvDanMuAlphaValue;

    public final TextView tvDanMuPosition;

    public final TextView tvDanMuSize;

    public final TextView tvLight;

    public final TextView tvLightValue;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null; the constructor just stores the references.
     */
    private ViewDanmuSettingLayoutBinding(ConstraintLayout root, RadioButton danmuSettingPosition1, RadioButton danmuSettingPosition2, RadioButton danmuSettingPosition3, RadioButton danmuSettingSize1, RadioButton danmuSettingSize2, RadioButton danmuSettingSize3, View line1, View line2, View line3, RadioGroup rgDanMuPosition, RadioGroup rgDanMuSize, ConstraintLayout rootView, SeekBar sbDanMuAlpha, SeekBar sbLight, TextView tvDanMuAlpha, TextView tvDanMuAlphaValue, TextView tvDanMuPosition, TextView tvDanMuSize, TextView tvLight, TextView tvLightValue) {
        this.root = root;
        this.danmuSettingPosition1 = danmuSettingPosition1;
        this.danmuSettingPosition2 = danmuSettingPosition2;
        this.danmuSettingPosition3 = danmuSettingPosition3;
        this.danmuSettingSize1 = danmuSettingSize1;
        this.danmuSettingSize2 = danmuSettingSize2;
        this.danmuSettingSize3 = danmuSettingSize3;
        this.line1 = line1;
        this.line2 = line2;
        this.line3 = line3;
        this.rgDanMuPosition = rgDanMuPosition;
        this.rgDanMuSize = rgDanMuSize;
        this.rootView = rootView;
        this.sbDanMuAlpha = sbDanMuAlpha;
        this.sbLight = sbLight;
        this.tvDanMuAlpha = tvDanMuAlpha;
        this.tvDanMuAlphaValue = tvDanMuAlphaValue;
        this.tvDanMuPosition = tvDanMuPosition;
        this.tvDanMuSize = tvDanMuSize;
        this.tvLight = tvLight;
        this.tvLightValue = tvLightValue;
    }

    /**
     * Looks the ids up in the order the fields are declared, with one nested null check per view.
     * The first lookup that returns null records that field's name in missingId and skips every
     * later lookup. For example, if every view down to tv_light exists but tv_light_value does
     * not, the innermost check fails and the call throws NullPointerException with the message
     * Missing required view with ID: tvLightValue. A null rootView argument fails at the first
     * findViewById call with a plain NullPointerException instead.
     */
    public static ViewDanmuSettingLayoutBinding bind(View rootView) {
        // Every failure branch assigns this before control falls through to the single throw at
        // the end.
        String missingId;
        RadioButton danmuSettingPosition1 = rootView.findViewById(R.id.danmu_setting_position1);
        if (danmuSettingPosition1 != null) {
            RadioButton danmuSettingPosition2 = rootView.findViewById(R.id.danmu_setting_position2);
            if (danmuSettingPosition2 != null) {
                RadioButton danmuSettingPosition3 = rootView.findViewById(R.id.danmu_setting_position3);
                if (danmuSettingPosition3 != null) {
                    RadioButton danmuSettingSize1 = rootView.findViewById(R.id.danmu_setting_size1);
                    if (danmuSettingSize1 != null) {
                        RadioButton danmuSettingSize2 = rootView.findViewById(R.id.danmu_setting_size2);
                        if (danmuSettingSize2 != null) {
                            RadioButton danmuSettingSize3 = rootView.findViewById(R.id.danmu_setting_size3);
                            if (danmuSettingSize3 != null) {
                                View line1 = rootView.findViewById(R.id.line_1);
                                if (line1 != null) {
                                    View line2 = rootView.findViewById(R.id.line_2);
                                    if (line2 != null) {
                                        View line3 = rootView.findViewById(R.id.line_3);
                                        if (line3 != null) {
                                            RadioGroup rgDanMuPosition = rootView.findViewById(R.id.rg_dan_mu_position);
                                            if (rgDanMuPosition != null) {
                                                RadioGroup rgDanMuSize = rootView.findViewById(R.id.rg_dan_mu_size);
                                                if (rgDanMuSize != null) {
                                                    // Named rootView2 because the parameter already uses
                                                    // the name rootView; its failure message at the
                                                    // matching else branch still reads rootView, and it
                                                    // refers to this lookup, not to the argument.
                                                    ConstraintLayout rootView2 = rootView.findViewById(R.id.root_view);
                                                    if (rootView2 != null) {
                                                        SeekBar sbDanMuAlpha = rootView.findViewById(R.id.sb_dan_mu_alpha);
                                                        if (sbDanMuAlpha != null) {
                                                            SeekBar sbLight = rootView.findViewById(R.id.sb_light);
                                                            if (sbLight != null) {
                                                                TextView tvDanMuAlpha = rootView.findViewById(R.id.tv_dan_mu_alpha);
                                                                if (tvDanMuAlpha != null) {
                                                                    TextView tvDanMuAlphaValue = rootView.findViewById(R.id.tv_dan_mu_alpha_value);
                                                                    if (tvDanMuAlphaValue != null) {
                                                                        TextView tvDanMuPosition = rootView.findViewById(R.id.tv_dan_mu_position);
                                                                        if (tvDanMuPosition != null) {
                                                                            TextView tvDanMuSize = rootView.findViewById(R.id.tv_dan_mu_size);
                                                                            if (tvDanMuSize != null) {
                                                                                TextView tvLight = rootView.findViewById(R.id.tv_light);
                                                                                if (tvLight != null) {
                                                                                    TextView tvLightValue = rootView.findViewById(R.id.tv_light_value);
                                                                                    if (tvLightValue != null) {
                                                                                        // Reached only when all twenty lookups succeeded;
                                                                                        // the cast of the argument to ConstraintLayout still
                                                                                        // throws ClassCastException if the top-level view is
                                                                                        // another type.
                                                                                        return new ViewDanmuSettingLayoutBinding((ConstraintLayout) rootView, danmuSettingPosition1, danmuSettingPosition2, danmuSettingPosition3, danmuSettingSize1, danmuSettingSize2, danmuSettingSize3, line1, line2, line3, rgDanMuPosition, rgDanMuSize, rootView2, sbDanMuAlpha, sbLight, tvDanMuAlpha, tvDanMuAlphaValue, tvDanMuPosition, tvDanMuSize, tvLight, tvLightValue);
                                                                                    }
                                                                                    missingId = "tvLightValue";
                                                                                } else {
                                                                                    missingId = "tvLight";
                                                                                }
                                                                            } else {
                                                                                missingId = "tvDanMuSize";
                                                                            }
                                                                        } else {
                                                                            missingId = "tvDanMuPosition";
                                                                        }
                                                                    } else {
                                                                        missingId = "tvDanMuAlphaValue";
                                                                    }
                                                                } else {
                                                                    missingId = "tvDanMuAlpha";
                                                                }
                                                            } else {
                                                                missingId = "sbLight";
                                                            }
                                                        } else {
                                                            missingId = "sbDanMuAlpha";
                                                        }
                                                    } else {
                                                        missingId = "rootView";
                                                    }
                                                } else {
                                                    missingId = "rgDanMuSize";
                                                }
                                            } else {
                                                missingId = "rgDanMuPosition";
                                            }
                                        } else {
                                            missingId = "line3";
                                        }
                                    } else {
                                        missingId = "line2";
                                    }
                                } else {
                                    missingId = "line1";
                                }
                            } else {
                                missingId = "danmuSettingSize3";
                            }
                        } else {
                            missingId = "danmuSettingSize2";
                        }
                    } else {
                        missingId = "danmuSettingSize1";
                    }
                } else {
                    missingId = "danmuSettingPosition3";
                }
            } else {
                missingId = "danmuSettingPosition2";
            }
        } else {
            missingId = "danmuSettingPosition1";
        }
        // The message names the Java field rather than the resource id, for example rgDanMuSize
        // rather than rg_dan_mu_size.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates with a null parent and attachToRoot false, so the tree comes back detached and the
     * layout attributes on its top-level element are not turned into layout parameters; the caller
     * must add getRoot to a container itself.
     */
    public static ViewDanmuSettingLayoutBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.view_danmu_setting_layout, null, false));
    }

    /**
     * Returns root, the view handed to bind, so code that attaches the layout should use this
     * rather than the public rootView field.
     */
    @Override
    public View getRoot() {
        return this.root;
    }
}
