/*
 * Holds typed references to the views of the activity_about layout, whose root must be a
 * LinearLayout. inflate builds the layout without a parent and hands it to bind. bind looks up
 * each required child by ID and throws a NullPointerException naming the first absent one.
 * Otherwise it wraps them, with a nested TitleLayoutBinding for the included title layout. getRoot
 * returns the root view for the caller to place.
 */
package com.tencent.vesports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.tencent.vesports.R;
import com.tencent.vesports.business.setting.widget.SettingsItem;

public final class ActivityAboutBinding implements ViewBinding {
    /**
     * The child views are public so callers can read and set them directly; all are non-null once
     * bind succeeds.
     */
    public final ImageView aboutUsIcon;
    public final TextView aboutUsTitle;
    public final TextView aboutUsVersion;
    public final CardView cardAnchorAgreement;
    public final CardView cardMatchAgreement;
    public final SettingsItem itemAnchorAgreement;
    public final SettingsItem itemChildrenPrivacy;
    public final SettingsItem itemMatchAgreement;
    public final SettingsItem itemScore;
    public final SettingsItem itemUserAgreement;
    public final SettingsItem itemUserPrivacyPolicy;
    public final SettingsItem itemWelcome;
    /**
     * The view passed to bind, cast to LinearLayout and exposed only through getRoot.
     */
    private final LinearLayout rootView;
    /**
     * Built from the view with ID title_include; if that view is absent, the error names it
     * titleInclude, not titleLayout.
     */
    public final TitleLayoutBinding titleLayout;

    /**
     * Private, so instances come only from bind, which checks every argument for null first.
     */
    private ActivityAboutBinding(LinearLayout rootView, ImageView aboutUsIcon, TextView aboutUsTitle, TextView aboutUsVersion, CardView cardAnchorAgreement, CardView cardMatchAgreement, SettingsItem itemAnchorAgreement, SettingsItem itemChildrenPrivacy, SettingsItem itemMatchAgreement, SettingsItem itemScore, SettingsItem itemUserAgreement, SettingsItem itemUserPrivacyPolicy, SettingsItem itemWelcome, TitleLayoutBinding titleLayout) {
        this.rootView = rootView;
        this.aboutUsIcon = aboutUsIcon;
        this.aboutUsTitle = aboutUsTitle;
        this.aboutUsVersion = aboutUsVersion;
        this.cardAnchorAgreement = cardAnchorAgreement;
        this.cardMatchAgreement = cardMatchAgreement;
        this.itemAnchorAgreement = itemAnchorAgreement;
        this.itemChildrenPrivacy = itemChildrenPrivacy;
        this.itemMatchAgreement = itemMatchAgreement;
        this.itemScore = itemScore;
        this.itemUserAgreement = itemUserAgreement;
        this.itemUserPrivacyPolicy = itemUserPrivacyPolicy;
        this.itemWelcome = itemWelcome;
        this.titleLayout = titleLayout;
    }

    /**
     * The lookups run in a fixed order and stop at the first null, so only one missing view is
     * reported even if several are absent. The error names the binding field, not the XML ID.
     * Example: a layout lacking item_score but having the eight views before it yields "Missing
     * required view with ID: itemScore".
     */
    public static ActivityAboutBinding bind(View view) {
        String missingId;
        // findViewById searches the whole subtree, so a view nested inside a card is still found.
        // A view of another type under the same ID fails the cast with ClassCastException instead.
        ImageView aboutUsIcon = (ImageView) view.findViewById(R.id.about_us_icon);
        if (aboutUsIcon != null) {
            TextView aboutUsTitle = (TextView) view.findViewById(R.id.about_us_title);
            if (aboutUsTitle != null) {
                TextView aboutUsVersion = (TextView) view.findViewById(R.id.about_us_version);
                if (aboutUsVersion != null) {
                    CardView cardAnchorAgreement = (CardView) view.findViewById(R.id.card_anchor_agreement);
                    if (cardAnchorAgreement != null) {
                        CardView cardMatchAgreement = (CardView) view.findViewById(R.id.card_match_agreement);
                        if (cardMatchAgreement != null) {
                            SettingsItem itemAnchorAgreement = (SettingsItem) view.findViewById(R.id.item_anchor_agreement);
                            if (itemAnchorAgreement != null) {
                                SettingsItem itemChildrenPrivacy = (SettingsItem) view.findViewById(R.id.item_children_privacy);
                                if (itemChildrenPrivacy != null) {
                                    SettingsItem itemMatchAgreement = (SettingsItem) view.findViewById(R.id.item_match_agreement);
                                    if (itemMatchAgreement != null) {
                                        SettingsItem itemScore = (SettingsItem) view.findViewById(R.id.item_score);
                                        if (itemScore != null) {
                                            SettingsItem itemUserAgreement = (SettingsItem) view.findViewById(R.id.item_user_agreement);
                                            if (itemUserAgreement != null) {
                                                SettingsItem itemUserPrivacyPolicy = (SettingsItem) view.findViewById(R.id.item_user_privacy_policy);
                                                if (itemUserPrivacyPolicy != null) {
                                                    SettingsItem itemWelcome = (SettingsItem) view.findViewById(R.id.item_welcome);
                                                    if (itemWelcome != null) {
                                                        // Looked up as a plain View and passed to
                                                        // TitleLayoutBinding.bind, which resolves the
                                                        // included layout's own children.
                                                        View titleIncludeView = view.findViewById(R.id.title_include);
                                                        if (titleIncludeView != null) {
                                                            // The root is cast last, so a root that is not a
                                                            // LinearLayout throws ClassCastException only after
                                                            // all children have been found.
                                                            return new ActivityAboutBinding((LinearLayout) view, aboutUsIcon, aboutUsTitle, aboutUsVersion, cardAnchorAgreement, cardMatchAgreement, itemAnchorAgreement, itemChildrenPrivacy, itemMatchAgreement, itemScore, itemUserAgreement, itemUserPrivacyPolicy, itemWelcome, TitleLayoutBinding.bind(titleIncludeView));
                                                        }
                                                        missingId = "titleInclude";
                                                    } else {
                                                        missingId = "itemWelcome";
                                                    }
                                                } else {
                                                    missingId = "itemUserPrivacyPolicy";
                                                }
                                            } else {
                                                missingId = "itemUserAgreement";
                                            }
                                        } else {
                                            missingId = "itemScore";
                                        }
                                    } else {
                                        missingId = "itemMatchAgreement";
                                    }
                                } else {
                                    missingId = "itemChildrenPrivacy";
                                }
                            } else {
                                missingId = "itemAnchorAgreement";
                            }
                        } else {
                            missingId = "cardMatchAgreement";
                        }
                    } else {
                        missingId = "cardAnchorAgreement";
                    }
                } else {
                    missingId = "aboutUsVersion";
                }
            } else {
                missingId = "aboutUsTitle";
            }
        } else {
            missingId = "aboutUsIcon";
        }
        // Reached by every failure branch; concat joins the fixed prefix and the recorded name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ActivityAboutBinding inflate(LayoutInflater layoutInflater) {
        // With a null parent and attachToRoot false, the root's layout_ attributes are not turned
        // into layout params, and the caller must add the returned root to a container.
        return bind(layoutInflater.inflate(R.layout.activity_about, null, false));
    }

    @Override
    public final View getRoot() {
        // Returns the same view that was given to bind.
        return this.rootView;
    }
}
