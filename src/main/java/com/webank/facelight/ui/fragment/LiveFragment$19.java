package com.webank.facelight.ui.fragment;

import com.webank.facelight.R;
import com.webank.facelight.ui.widget.ConfirmDialog;

/**
 * Shows the retry dialog. It is built only once and reused on later runs.
 */
final class LiveFragment$19 implements Runnable {

    final LiveFragment val$fragment;
    final String val$title;
    final String val$message;
    final String val$code;
    final String val$msg;
    final String val$extra;

    LiveFragment$19(LiveFragment fragment, String s, String s1, String s2, String s3, String s4) {
        val$fragment = fragment;
        val$title = s;
        val$message = s1;
        val$code = s2;
        val$msg = s3;
        val$extra = s4;
    }

    @Override
    public final void run() {
        // A dialog built earlier keeps the first call's title, message and codes; later arguments
        // are then ignored.
        if (val$fragment.retryDialog == null) {
            // Without an activity there is nothing to attach the dialog to.
            if (val$fragment.getActivity() == null) {
                return;
            }
            // The loading dialog is closed first so it does not stay over the retry prompt.
            if (val$fragment.loadingDialog != null) {
                val$fragment.loadingDialog.dismiss();
                LiveFragment.hideLoading(val$fragment);
            }
            val$fragment.retryDialog =
                    (new ConfirmDialog(val$fragment.getActivity())).setTitle(val$title)
                            .setMessage(val$message)
                            .setPositiveText(val$fragment.getStringRes(R.string.wbcf_try_again))
                            .setNegativeText(val$fragment.getStringRes(R.string.wbcf_no_try));
            val$fragment.retryDialog.getWindow()
                    .setBackgroundDrawableResource(R.color.wbcf_translucent_background);
            val$fragment.retryDialog.setButtonListener(new ConfirmDialog.ButtonListener() {
                @Override
                public final void onTryAgain() {
                    if (val$fragment.retryDialog != null) {
                        val$fragment.retryDialog.dismiss();
                    }
                    // On retry, state is reset and the flow goes back to step 1.
                    LiveFragment.resetAfterRetry(val$fragment);
                    val$fragment.flowController.setStep(1);
                }

                @Override
                public final void onNoTry() {
                    // On decline, the saved code, msg, message and extra are passed to
                    // retryUpload.
                    LiveFragment.retryUpload(val$fragment, val$code, val$msg, val$message, val$extra);
                }

            });
        }
        // The dialog is shown only while the activity exists and is not finishing.
        if (val$fragment.getActivity() != null && !val$fragment.getActivity().isFinishing()) {
            val$fragment.retryDialog.show();
        }
    }

}
