/*
 * Binds the item_my_match layout, whose root is a RelativeLayout, to nine typed child views: an
 * inner RelativeLayout, an icon and seven text views. inflate builds the tree without a parent and
 * passes it to bind. bind looks up the children by ID in a fixed order and throws on the first one
 * it cannot find. A successful bind yields an instance whose fields are all non-null and never
 * reassigned.
 */
package com.tencent.vesports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.tencent.vesports.R;

public final class ItemMyMatchBinding implements ViewBinding {
    public final RelativeLayout myMatchContentRllayout;
    public final ImageView myMatchIcon;
    public final TextView myMatchOnlineStatus;
    public final TextView myMatchStatus;
    public final TextView myMatchSubtitle1;
    public final TextView myMatchSubtitle2;
    public final TextView myMatchSubtitle3;
    public final TextView myMatchTime;
    public final TextView myMatchTitle;
    /**
     * Private and reachable only through getRoot, which widens it from RelativeLayout to View.
     */
    private final RelativeLayout rootView;

    /**
     * Receives the nine children in the order bind finds them; since seven are TextViews, the
     * argument order is the only thing that keeps each text view in its intended field.
     */
    private ItemMyMatchBinding(RelativeLayout rootView2, RelativeLayout myMatchContentRllayout2, ImageView myMatchIcon2, TextView myMatchOnlineStatus2, TextView myMatchStatus2, TextView myMatchSubtitle12, TextView myMatchSubtitle22, TextView myMatchSubtitle32, TextView myMatchTime2, TextView myMatchTitle2) {
        this.rootView = rootView2;
        this.myMatchContentRllayout = myMatchContentRllayout2;
        this.myMatchIcon = myMatchIcon2;
        this.myMatchOnlineStatus = myMatchOnlineStatus2;
        this.myMatchStatus = myMatchStatus2;
        this.myMatchSubtitle1 = myMatchSubtitle12;
        this.myMatchSubtitle2 = myMatchSubtitle22;
        this.myMatchSubtitle3 = myMatchSubtitle32;
        this.myMatchTime = myMatchTime2;
        this.myMatchTitle = myMatchTitle2;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent and without attaching, then binds; the caller is responsible for
     * adding getRoot() to a container.
     */
    public static ItemMyMatchBinding inflate(LayoutInflater inflater2) {
        return bind(inflater2.inflate(R.layout.item_my_match, null, false));
    }

    /**
     * Walks nine nested lookups. If all succeed it returns from the innermost branch; otherwise
     * the first null leaves missingId set, and control falls through to the single throw at the
     * end.
     */
    public static ItemMyMatchBinding bind(View rootView2) {
        String missingId;
        RelativeLayout myMatchContentRllayout2 = (RelativeLayout) rootView2.findViewById(R.id.my_match_content_rllayout);
        if (myMatchContentRllayout2 == null) {
            missingId = "myMatchContentRllayout";
        } else {
            ImageView myMatchIcon2 = (ImageView) rootView2.findViewById(R.id.my_match_icon);
            if (myMatchIcon2 == null) {
                missingId = "myMatchIcon";
            } else {
                TextView myMatchOnlineStatus2 = (TextView) rootView2.findViewById(R.id.my_match_online_status);
                if (myMatchOnlineStatus2 == null) {
                    missingId = "myMatchOnlineStatus";
                } else {
                    TextView myMatchStatus2 = (TextView) rootView2.findViewById(R.id.my_match_status);
                    if (myMatchStatus2 == null) {
                        missingId = "myMatchStatus";
                    } else {
                        // The layout ID carries an underscore before the digit, while the reported
                        // name "myMatchSubtitle1" does not; the same pattern holds for the next
                        // two subtitle lookups.
                        TextView myMatchSubtitle12 = (TextView) rootView2.findViewById(R.id.my_match_subtitle_1);
                        if (myMatchSubtitle12 == null) {
                            missingId = "myMatchSubtitle1";
                        } else {
                            TextView myMatchSubtitle22 = (TextView) rootView2.findViewById(R.id.my_match_subtitle_2);
                            if (myMatchSubtitle22 == null) {
                                missingId = "myMatchSubtitle2";
                            } else {
                                TextView myMatchSubtitle32 = (TextView) rootView2.findViewById(R.id.my_match_subtitle_3);
                                if (myMatchSubtitle32 == null) {
                                    missingId = "myMatchSubtitle3";
                                } else {
                                    TextView myMatchTime2 = (TextView) rootView2.findViewById(R.id.my_match_time);
                                    if (myMatchTime2 == null) {
                                        missingId = "myMatchTime";
                                    } else {
                                        TextView myMatchTitle2 = (TextView) rootView2.findViewById(R.id.my_match_title);
                                        if (myMatchTitle2 != null) {
                                            // Casting the root to RelativeLayout is the last step,
                                            // so a root of a different type fails with
                                            // ClassCastException only after every child lookup has
                                            // passed.
                                            return new ItemMyMatchBinding((RelativeLayout) rootView2, myMatchContentRllayout2, myMatchIcon2, myMatchOnlineStatus2, myMatchStatus2, myMatchSubtitle12, myMatchSubtitle22, myMatchSubtitle32, myMatchTime2, myMatchTitle2);
                                        }
                                        missingId = "myMatchTitle";
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Thrown as NullPointerException with the field-style name of the first absent view, for
        // example "Missing required view with ID: myMatchStatus".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
