/*
 * Shows the image from the imageUrl intent extra, with a back button that behaves like system
 * back.
 */
package com.tencent.vesports.business.main.personalCenter

import android.os.Bundle
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.tencent.vesports.R
import com.tencent.vesports.base.view.VesBaseCompatActivity

class PersonAvgActivity : VesBaseCompatActivity() {

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_person_avg)
        findViewById<ImageView>(R.id.btn_back).setOnClickListener {
            onBackPressed()
        }
        // If the extra is missing, the model is null; with no fallback set, Glide then shows
        // default_heard.
        Glide.with(this).load(intent.getStringExtra("imageUrl"))
            .error(R.drawable.default_heard)
            .fitCenter()
            .into(findViewById<ImageView>(R.id.iv_avg))
    }
}
