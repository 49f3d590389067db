/*
 * Binds a layout of an image, an avatar in a RoundedImageView, a name text and a tips text inside
 * nested RelativeLayouts, giving callers typed handles to fill in. inflate creates the tree with
 * no parent, so it is not attached to any container. bind resolves the six children in order and
 * throws on the first missing one.
 */
package com.tencent.vesports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.vesports.R;

public final class BitmapPersonShareBinding implements ViewBinding {
    public final ImageView anchor;
    public final RelativeLayout rl;
    private final RelativeLayout rootView;
    public final RelativeLayout topTifleRl;
    /**
     * The lookup casts to RoundedImageView from the makeramen library, so the layout element must
     * be that class or a subclass.
     */
    public final RoundedImageView userAvgImageview;
    public final AppCompatTextView userTipsTv;
    /**
     * The error strings in bind are literal copies of these field names, so renaming a field means
     * editing its string by hand as well.
     */
    public final AppCompatTextView usreNameTv;

    private BitmapPersonShareBinding(RelativeLayout relativeLayout, ImageView imageView, RelativeLayout relativeLayout2, RelativeLayout relativeLayout3, RoundedImageView roundedImageView, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2) {
        this.rootView = relativeLayout;
        this.anchor = imageView;
        this.rl = relativeLayout2;
        this.topTifleRl = relativeLayout3;
        this.userAvgImageview = roundedImageView;
        this.userTipsTv = appCompatTextView;
        this.usreNameTv = appCompatTextView2;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    public static BitmapPersonShareBinding inflate(LayoutInflater layoutInflater) {
        return bind(layoutInflater.inflate(R.layout.bitmap_person_share, null, false));
    }

    public static BitmapPersonShareBinding bind(View view) {
        String str;
        ImageView imageView = (ImageView) view.findViewById(R.id.anchor);
        if (imageView != null) {
            RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.rl);
            if (relativeLayout != null) {
                RelativeLayout relativeLayout2 = (RelativeLayout) view.findViewById(R.id.top_tifle_rl);
                if (relativeLayout2 != null) {
                    RoundedImageView roundedImageView = (RoundedImageView) view.findViewById(R.id.user_avg_imageview);
                    if (roundedImageView != null) {
                        AppCompatTextView appCompatTextView = (AppCompatTextView) view.findViewById(R.id.user_tips_tv);
                        if (appCompatTextView != null) {
                            AppCompatTextView appCompatTextView2 = (AppCompatTextView) view.findViewById(R.id.usre_name_tv);
                            if (appCompatTextView2 != null) {
                                // Reached only after all six lookups succeed. The arguments are
                                // positional, and the two RelativeLayouts and the two
                                // AppCompatTextViews share types, so their order here decides
                                // which field gets which view.
                                return new BitmapPersonShareBinding((RelativeLayout) view, imageView, relativeLayout, relativeLayout2, roundedImageView, appCompatTextView, appCompatTextView2);
                            }
                            str = "usreNameTv";
                        } else {
                            str = "userTipsTv";
                        }
                    } else {
                        str = "userAvgImageview";
                    }
                } else {
                    str = "topTifleRl";
                }
            } else {
                str = "rl";
            }
        } else {
            str = "anchor";
        }
        // If user_tips_tv is missing, the user_avg_imageview check has already passed and the
        // message ends in "userTipsTv"; usre_name_tv is then never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }
}
