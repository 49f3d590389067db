/*
 * Binds the personal-centre layout: a LinearLayout root with a header ConstraintLayout, profile
 * texts and images, scan and settings buttons, shortcut texts, and a tab strip paired with a
 * ViewPager2. inflate builds the tree with no parent and hands it to bind. bind resolves all 15
 * children one after another and passes them to the private constructor in a single call. An
 * instance therefore exists only when every child was found with the expected type.
 */
package com.tencent.vesports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.tencent.vesports.R;
import com.tencent.vesports.base.view.RedDotImageView;

public final class FragmentPersonalCenterBinding implements ViewBinding {
    /**
     * The public fields are final and set once in the constructor; rebinding a new tree means
     * calling bind again rather than reassigning views.
     */
    public final TextView accountDetailTv;
    public final ImageButton btnScan;
    /**
     * Typed as the app's RedDotImageView rather than ImageView, so callers can use that class's
     * own methods without a cast; the layout element must be that class or the cast in bind fails.
     */
    public final RedDotImageView btnSetting;
    public final TextView helpTv;
    public final ImageView ivAvatar;
    public final ImageView ivPersonSex;
    public final TextView myBookTv;
    public final TextView myGameTv;
    public final TextView myMatchTv;
    /**
     * Tabs and pager come from the same layout and are exposed as a pair; linking them, such as
     * titles per page, is left to the caller.
     */
    public final TabLayout mySettingTabs;
    public final ViewPager2 mySettingViewPager;
    /**
     * Declared as ConstraintLayout whatever its id suggests; the cast in bind requires the layout
     * element to be a ConstraintLayout.
     */
    public final ConstraintLayout personFragmentHeadRl;
    private final LinearLayout rootView;
    public final TextView tvAccountUid;
    public final TextView tvAccountZone;
    public final TextView tvUsername;

    /**
     * Sixteen positional parameters, nine of them TextViews, so a reordered argument in bind still
     * compiles and silently puts a view in the wrong field; keep this order matched to the call in
     * bind.
     */
    private FragmentPersonalCenterBinding(LinearLayout linearLayout, TextView textView, ImageButton imageButton, RedDotImageView redDotImageView, TextView textView2, ImageView imageView, ImageView imageView2, TextView textView3, TextView textView4, TextView textView5, TabLayout tabLayout, ViewPager2 viewPager2, ConstraintLayout constraintLayout, TextView textView6, TextView textView7, TextView textView8) {
        this.rootView = linearLayout;
        this.accountDetailTv = textView;
        this.btnScan = imageButton;
        this.btnSetting = redDotImageView;
        this.helpTv = textView2;
        this.ivAvatar = imageView;
        this.ivPersonSex = imageView2;
        this.myBookTv = textView3;
        this.myGameTv = textView4;
        this.myMatchTv = textView5;
        this.mySettingTabs = tabLayout;
        this.mySettingViewPager = viewPager2;
        this.personFragmentHeadRl = constraintLayout;
        this.tvAccountUid = textView6;
        this.tvAccountZone = textView7;
        this.tvUsername = textView8;
    }

    /**
     * Returns the root as plain View; cast to LinearLayout if the concrete type is needed.
     */
    @Override
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * No parent-taking overload here: the tree is always inflated with a null parent and
     * attachToRoot false, so the root's layout_ params are dropped and the caller attaches
     * getRoot().
     */
    public static FragmentPersonalCenterBinding inflate(LayoutInflater layoutInflater) {
        return bind(layoutInflater.inflate(R.layout.fragment_personal_center, null, false));
    }

    /**
     * Searches the ids in the order of the constructor parameters and stops at the first miss;
     * e.g. if my_book_tv is absent, the later lookups (my_game_tv through tv_username) never run
     * and the message ends in "myBookTv". A view that exists but has another type throws
     * ClassCastException instead.
     */
    public static FragmentPersonalCenterBinding bind(View view) {
        String str;
        TextView textView = (TextView) view.findViewById(R.id.account_detail_tv);
        if (textView != null) {
            ImageButton imageButton = (ImageButton) view.findViewById(R.id.btn_scan);
            if (imageButton != null) {
                RedDotImageView redDotImageView = (RedDotImageView) view.findViewById(R.id.btn_setting);
                if (redDotImageView != null) {
                    TextView textView2 = (TextView) view.findViewById(R.id.help_tv);
                    if (textView2 != null) {
                        ImageView imageView = (ImageView) view.findViewById(R.id.iv_avatar);
                        if (imageView != null) {
                            ImageView imageView2 = (ImageView) view.findViewById(R.id.iv_person_sex);
                            if (imageView2 != null) {
                                TextView textView3 = (TextView) view.findViewById(R.id.my_book_tv);
                                if (textView3 != null) {
                                    TextView textView4 = (TextView) view.findViewById(R.id.my_game_tv);
                                    if (textView4 != null) {
                                        TextView textView5 = (TextView) view.findViewById(R.id.my_match_tv);
                                        if (textView5 != null) {
                                            TabLayout tabLayout = (TabLayout) view.findViewById(R.id.my_setting_tabs);
                                            if (tabLayout != null) {
                                                ViewPager2 viewPager2 = (ViewPager2) view.findViewById(R.id.my_setting_view_pager);
                                                if (viewPager2 != null) {
                                                    ConstraintLayout constraintLayout = (ConstraintLayout) view.findViewById(R.id.person_fragment_head_rl);
                                                    if (constraintLayout != null) {
                                                        TextView textView6 = (TextView) view.findViewById(R.id.tv_account_uid);
                                                        if (textView6 != null) {
                                                            TextView textView7 = (TextView) view.findViewById(R.id.tv_account_zone);
                                                            if (textView7 != null) {
                                                                TextView textView8 = (TextView) view.findViewById(R.id.tv_username);
                                                                if (textView8 != null) {
                                                                    // Every local is non-null here because each nested
                                                                    // check had to pass to reach this line; the root
                                                                    // cast to LinearLayout is the last check.
                                                                    return new FragmentPersonalCenterBinding((LinearLayout) view, textView, imageButton, redDotImageView, textView2, imageView, imageView2, textView3, textView4, textView5, tabLayout, viewPager2, constraintLayout, textView6, textView7, textView8);
                                                                }
                                                                str = "tvUsername";
                                                            } else {
                                                                str = "tvAccountZone";
                                                            }
                                                        } else {
                                                            str = "tvAccountUid";
                                                        }
                                                    } else {
                                                        str = "personFragmentHeadRl";
                                                    }
                                                } else {
                                                    str = "mySettingViewPager";
                                                }
                                            } else {
                                                str = "mySettingTabs";
                                            }
                                        } else {
                                            str = "myMatchTv";
                                        }
                                    } else {
                                        str = "myGameTv";
                                    }
                                } else {
                                    str = "myBookTv";
                                }
                            } else {
                                str = "ivPersonSex";
                            }
                        } else {
                            str = "ivAvatar";
                        }
                    } else {
                        str = "helpTv";
                    }
                } else {
                    str = "btnSetting";
                }
            } else {
                str = "btnScan";
            }
        } else {
            str = "accountDetailTv";
        }
        // Only one of the 15 else branches sets str, so the message always names a single missing
        // id.
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }
}
